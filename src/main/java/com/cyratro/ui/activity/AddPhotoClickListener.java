/*
 * Handles a tap on a photo slot of WorkTextInfoActivity. Taps are ignored while the activity is
 * not editable, and once four photos are held only a toast appears. Otherwise the tapped position
 * is stored in the activity's imageIndex. The camera then opens at once, or, without camera
 * permission, a permission request is made unless an earlier refusal was stored.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.widget.Toast;

import app.ui.callbacks.WorkTextInfoPermissionListener;

import com.blankj.utilcode.util.PermissionUtils;
import com.cyratro.R;
import com.cyratro.app.App;

import app.common.ToastUtils;
import app.common.ViewHelper;

import com.blankj.utilcode.constant.PermissionConstants;

import app.common.SpUtils;

/**
 * @description: 图片添加按钮的点击事件监听器
 */

public class AddPhotoClickListener implements View.OnClickListener {
    public final WorkTextInfoActivity.PhotoAdapterHolder owner;

    public final int position;

    public AddPhotoClickListener(WorkTextInfoActivity.PhotoAdapterHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!owner.activity.editable) {
            return;
        }
        if (owner.photos.size() >= 4) {
            ToastUtils.showToast(App.appContext.getString(R.string.work_can_not_upload_photo), Toast.LENGTH_SHORT);
            return;
        }
        // Stored before the permission check, so every path below leaves imageIndex at this slot.
        owner.activity.imageIndex = position;
        if (!PermissionUtils.isGranted(PermissionConstants.getPermissions("CAMERA"))) {
            // A stored value of "1" gives only a long toast and no new request; any other value,
            // including the default "0", asks again.
            String hasDeniedCamera = SpUtils.getString("hasDeniedCamera", "0");
            if ("1".equals(hasDeniedCamera)) {
                ToastUtils.showToast(ViewHelper.getStringById(R.string.work_camera_denied), Toast.LENGTH_LONG);
            } else {
                WorkTextInfoActivity activity = owner.activity;
                PermissionUtils permissionUtils = PermissionUtils.permission(PermissionConstants.getPermissions("CAMERA"));
                permissionUtils.callback(new WorkTextInfoPermissionListener(activity, "CAMERA", 10));
                permissionUtils.request();
            }
        } else {
            WorkTextInfoActivity.startCamera(owner.activity);
        }
    }
}
