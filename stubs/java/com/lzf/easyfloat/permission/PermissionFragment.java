// Stand-in for EasyFloat (not served here): a headless fragment that opens the overlay permission
// screen and reports the outcome to listener.
package com.lzf.easyfloat.permission;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.lzf.easyfloat.interfaces.OnPermissionResult;

public class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 199;
    public static OnPermissionResult listener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getActivity().getPackageName()));
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (listener != null) {
            // EasyFloat waits about half a second after the settings screen returns before it
            // checks the permission; this stub checks at once.
            listener.permissionResult(PermissionUtils.checkPermission(getActivity()));
            listener = null;
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
