/*
 * Handles a tap on an add-photo slot and refuses once the adapter's photoList holds four or more
 * entries. Otherwise it records the tapped position in the activity's photoIndex. It then launches
 * the camera when camera permission is granted, requests the permission with code 10 when it is
 * not, or only shows advice when the stored hasDeniedCamera flag is "1".
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.cyratro.R;
import com.cyratro.app.App;

import app.common.ToastUtils;
import app.common.ViewHelper;
import com.blankj.utilcode.constant.PermissionConstants;
import app.common.SpUtils;

/**
 * 添加照片点击监听器
 */
public class PatrolPlanCameraListener implements View.OnClickListener {

    public final PatrolPlanInfoActivity.PhotoTagAdapter owner;
    public final int position;
    
    public PatrolPlanCameraListener(PatrolPlanInfoActivity.PhotoTagAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        if(owner.photoList.size() >= 4) {
            ToastUtils.showToast(App.appContext.getString(R.string.photo_limit), Toast.LENGTH_SHORT);
            return;
        }

        //保存所点击的位置
        owner.owner.photoIndex = position;

        //判断是否有camera的权限
        if(!com.blankj.utilcode.util.PermissionUtils.isGranted(PermissionConstants.getPermissions("CAMERA"))) {
            // Any value other than "1" leads to a permission request, including the default "0"
            // used when nothing is stored.
            String cameraD=SpUtils.getString("hasDeniedCamera", "0");
            if("1".equals(cameraD)) {
                ToastUtils.showToast(ViewHelper.getStringById(R.string.camera_denied_advice), Toast.LENGTH_LONG);
            } else {
                owner.owner.requestPermission(10, "CAMERA");
            }
        } else {
            PatrolPlanInfoActivity.launchCamera(owner.owner);
        }
    }
}
