/*
 * Permission result handler for the work text screen, keyed by a permission label given at
 * construction. A granted LOCATION starts location; a granted CAMERA either starts the camera or
 * opens the QR capture screen, chosen by the request code. A denied LOCATION, while fine or coarse
 * location is still not granted, posts a dialog offering the app's system settings page; a denied
 * CAMERA stores a hasDeniedCamera flag. Any other label does nothing.
 */
package app.ui.callbacks;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;

import app.common.EnergyLog;
import app.common.ViewHelper;
import com.blankj.utilcode.util.PermissionUtils;
import com.cyratro.R;
import com.cyratro.ui.activity.WorkTextInfoActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import dialogs.ConfirmDialog;
import app.common.SpUtils;

import java.util.List;

public class WorkTextInfoPermissionListener implements PermissionUtils.FullCallback {

  public final WorkTextInfoActivity activity;
  /**
   * Only "LOCATION" and "CAMERA" have an effect; the match is case-sensitive, and a null label
   * throws when a result arrives, since switching on a null string fails.
   */
  public final String permission;
  public final int requestCode;

  public WorkTextInfoPermissionListener(WorkTextInfoActivity activity, String permission, int requestCode) {
    this.activity = activity;
    this.permission = permission;
    this.requestCode = requestCode;
  }

  @Override
  public void onGranted(@NonNull List<String> permissionsGranted) {
    switch (permission) {
      case "LOCATION":
        activity.startLocation();
        break;
      case "CAMERA":
        // 10: take a photo, otherwise scan a QR code (result code 11)
        if (requestCode == 10) {
          WorkTextInfoActivity.startCamera(activity);
        } else {
          Intent intent = new Intent(activity, CaptureActivity.class);
          activity.startActivityForResult(intent, 11);
        }
        break;
    }
  }

  @Override
  public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
    EnergyLog.logError("AppPermission---onDenied---deniedForever:" + permissionsDeniedForever);
    EnergyLog.logError("AppPermission---onDenied---denied:" + permissionsDenied);
    switch (permission) {
      case "LOCATION":
        // Checking both location permissions together means the dialog is offered unless both are
        // granted.
        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
          // Posting through a view of the activity shows the dialog on the UI thread after this
          // callback returns.
          activity.ivLocationRefresh.post(new Runnable() {
            @Override
            public void run() {
              new ConfirmDialog(activity, ViewHelper.getStringById(R.string.permission_forever_get),
                  new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                      Intent intent = new Intent();
                      intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                      // The package URI makes the settings screen open on this app's own details
                      // page.
                      Uri uri = Uri.parse("package:" + activity.getPackageName());
                      intent.setData(uri);
                      activity.startActivity(intent);
                    }

                    @Override
                    public void onCancel() {

                    }
                  }).show();
            }
          });
        }
        break;
      case "CAMERA":
        SpUtils.put("hasDeniedCamera", "1");
        break;
    }
  }
}
