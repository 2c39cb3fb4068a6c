/*
 * Storage permission callback for the photo viewer: a grant posts the image save onto the photo
 * view's message queue, a denial stores a hasDeniedStorage flag through SpUtils.
 */
package app.ui.callbacks;

import com.blankj.utilcode.util.PermissionUtils;
import com.cyratro.ui.activity.PhotoViewActivity;

import app.common.SpUtils;

public class PhotoViewPermissionListener implements PermissionUtils.SimpleCallback {

  public final PhotoViewActivity activity;

  public PhotoViewPermissionListener(PhotoViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGranted() {
    // Posting defers the save until the current callback has returned and runs it on the view's UI
    // thread.
    activity.photoView.post(new Runnable() {
      @Override
      public void run() {
        activity.saveImage();
      }
    });
  }

  @Override
  public void onDenied() {
    SpUtils.put("hasDeniedStorage", "1");
  }
}
