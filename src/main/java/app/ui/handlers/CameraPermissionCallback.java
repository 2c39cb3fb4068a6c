/*
 * Handles the camera permission result for the device fragment. When permission is granted, it
 * opens the QR capture screen for a result, but only if this callback's request code equals the
 * fragment's scan code. When permission is denied, it stores a flag in shared preferences.
 */
package app.ui.handlers;

import android.content.Intent;

import app.common.SpUtils;

import com.blankj.utilcode.util.PermissionUtils;
import com.cyratro.ui.fragment.DeviceFragmentNew;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

public class CameraPermissionCallback implements PermissionUtils.SimpleCallback {
    public final DeviceFragmentNew fragment;
    public final int requestCode;

    public CameraPermissionCallback(DeviceFragmentNew fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public void onGranted() {
        if (requestCode == fragment.scanRequestCode) {
            Intent intent = new Intent(fragment.getActivity(), CaptureActivity.class);
            fragment.startActivityForResult(intent, fragment.scanRequestCode);
        }
    }

    @Override
    public void onDenied() {
        // Stores the string "1" under hasDeniedCamera.
        SpUtils.put("hasDeniedCamera", "1");
    }
}
