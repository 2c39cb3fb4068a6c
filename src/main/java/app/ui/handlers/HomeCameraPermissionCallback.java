/*
 * Receives the home page's camera permission result. A grant opens the QR capture screen only for
 * the fragment's scan request code, and a denial stores a "hasDeniedCamera" flag through SpUtils.
 */
package app.ui.handlers;

import android.content.Intent;

import app.common.SpUtils;

import com.blankj.utilcode.util.PermissionUtils;
import com.cyratro.ui.fragment.HomeFragment;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

public class HomeCameraPermissionCallback implements PermissionUtils.SimpleCallback {
    public final HomeFragment fragment;
    public final int requestCode;

    public HomeCameraPermissionCallback(HomeFragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public void onGranted() {
        // Any other request code does nothing on grant.
        if (requestCode == fragment.scanRequestCode) {
            Intent intent = new Intent(fragment.getActivity(), CaptureActivity.class);
            // The result comes back to the fragment's onActivityResult under the same scan code.
            fragment.startActivityForResult(intent, fragment.scanRequestCode);
        }
    }

    @Override
    public void onDenied() {
        // Stored as the text "1"; onGranted never clears it.
        SpUtils.put("hasDeniedCamera", "1");
    }
}
