/*
 * Shows one image from the "picUrl" extra full screen with zoom and lets the user save it as a PNG
 * in the app's external "pic" folder. onCreate removes the status bar before the base setup,
 * initData derives the file name and loads the image into the PhotoView, and the save button
 * checks the storage permission before saveImage writes the displayed bitmap. A single tap closes
 * the viewer and a double tap toggles between the largest and smallest zoom.
 */
package com.cyratro.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.github.chrisbanes.photoview.PhotoView;

import app.ui.callbacks.PhotoViewPermissionListener;
import com.blankj.utilcode.util.BarUtils;
import app.common.SpUtils;
import com.blankj.utilcode.constant.PermissionConstants;
import image.ImageLoader;
import app.ui.base.BasePresenter;
import app.common.ToastUtils;
import app.common.ViewHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 图片浏览
 *
 */
public class PhotoViewActivity extends BaseActivity implements CancelAdapt {

    public static final int DEFAULT_VALUE = 0;
    public String imageUrl;//当前图片url
    @BindView(R.id.photo_view)
    public PhotoView photoView;//图片
    @BindView(R.id.tv_save)
    public TextView tvSave;
    public String fileName;//文件名称

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_photo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The full-screen flag and status-bar views are adjusted before super.onCreate runs.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Views are found by tag on the decor view; each step is skipped when its tag is not
        // present.
        View statusBar = ((ViewGroup) window.getDecorView()).findViewWithTag("TAG_STATUS_BAR");
        if (statusBar != null) {
            statusBar.setVisibility(View.GONE);
        }
        View statusBarOffset = window.getDecorView().findViewWithTag("TAG_OFFSET");
        if (statusBarOffset != null) {
            // When tag -123 is true, the status bar height is taken off the top margin and the tag
            // set to false, so running this again never subtracts twice.
            Object hasSet = statusBarOffset.getTag(-123);
            if (hasSet != null && (boolean) hasSet) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) statusBarOffset.getLayoutParams();
                marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin - BarUtils.getStatusBarHeight(), marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                statusBarOffset.setTag(-123, false);
            }
        }
        super.onCreate(savedInstanceState);
    }

    @OnClick(value = {R.id.tv_save})
    public void onViewClick(View source) {
        int id = source.getId();
        if (id == R.id.tv_save) {
            // Only a loaded BitmapDrawable can be saved; no drawable yet, or any other drawable
            // type, gives the failure toast.
            if (photoView.getDrawable() != null && photoView.getDrawable() instanceof BitmapDrawable) {
                if (PermissionUtils.isGranted(
                        PermissionConstants.getPermissions("STORAGE"))) {
                    saveImage();
                } else if ("1".equals(SpUtils.getString("hasDeniedStorage",
                        "0"))) {
                    // When the preference hasDeniedStorage reads "1" no new request is made and
                    // only a toast is shown; an unset value reads as "0" and leads to a request.
                    ToastUtils.showToast(ViewHelper.getStringById(R.string.authorization_permission_failed), Toast.LENGTH_LONG);
                } else {
                    String[] permissions = PermissionConstants.getPermissions("STORAGE");
                    PermissionUtils permissionUtils = PermissionUtils.permission(permissions);
                    // The request result goes to PhotoViewPermissionListener, which holds this
                    // activity.
                    permissionUtils.callback(new PhotoViewPermissionListener(this));
                    permissionUtils.request();
                }
            } else {
                ToastUtils.showToast(App.appContext.getResources().getString(R.string.view_photo_save_failed), Toast.LENGTH_SHORT);
            }
        }
    }

    public final void saveImage() {
        // Checks the drawable again because saveImage is public and can be reached outside the
        // click path.
        if (photoView.getDrawable() != null && photoView.getDrawable() instanceof BitmapDrawable) {
            Bitmap bmp = ((BitmapDrawable) photoView.getDrawable()).getBitmap();
            // 首先保存图片
            File appDir = new File(App.appContext.getExternalFilesDir("pic"), fileName);
            // An existing file with the same name is deleted and recreated, so a repeat save
            // overwrites it.
            if (appDir.exists()) {
                appDir.delete();
            }
            try {
                appDir.createNewFile();
                FileOutputStream fos = new FileOutputStream(appDir);
                // PNG is lossless, so the quality value 90 is ignored by Android.
                bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
                fos.close();
                ToastUtils.showToast(App.appContext.getResources().getString(R.string.view_photo_save_success), Toast.LENGTH_SHORT);
            } catch (FileNotFoundException e) {
                // Write failures are logged and a failure toast is shown.
                e.printStackTrace();
                ToastUtils.showToast(App.appContext.getResources().getString(R.string.view_photo_save_failed), Toast.LENGTH_SHORT);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showToast(App.appContext.getResources().getString(R.string.view_photo_save_failed), Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtils.showToast(App.appContext.getResources().getString(R.string.view_photo_save_failed), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void initData() {
        imageUrl = getIntent().getStringExtra("picUrl");
        // With no URL the error toast is shown and the screen stays open without an image.
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtils.showToast(App.appContext.getResources().getString(R.string.view_photo_destroyed), Toast.LENGTH_SHORT);
            return;
        }
        if (imageUrl.contains("/")) {
            fileName = imageUrl.substring(imageUrl.lastIndexOf("/"));
        }
        if (TextUtils.isEmpty(fileName)) {
            ToastUtils.showToast(App.appContext.getResources().getString(R.string.view_photo_destroyed), Toast.LENGTH_SHORT);
            return;
        }
        ImageLoader.load(App.appContext, imageUrl,
                photoView);
    }

    @Override
    public void initView() {
        showToolbar(false);
        // Single tap closes the viewer; double tap zooms to the maximum scale around the tap
        // point, or back to the minimum once already at the maximum.
        photoView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                finish();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float x = e.getX();
                float y = e.getY();
                if (photoView.getScale() < photoView.getMaximumScale()) {
                    photoView.setScale(photoView.getMaximumScale(), x, y, true);
                } else {
                    photoView.setScale(photoView.getMinimumScale(), x, y, true);
                }
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                // Returning false marks the events inside a double tap as not handled here.
                return false;
            }
        });
    }

    @Override
    public String getTitleText() {
        // No title and no presenter: initView hides the toolbar and the image is loaded directly
        // in initData.
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
