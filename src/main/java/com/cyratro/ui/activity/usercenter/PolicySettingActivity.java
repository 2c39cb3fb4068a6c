/*
 * Shows whether location, camera, storage and notifications are allowed for the app, refreshing
 * each row's text and colour every time the screen resumes. Tapping any of those four rows opens
 * the system app-details settings page. Returning from that page runs onResume again, so a change
 * made there shows at once. Four other rows open PermissionRuleActivity, each with a different
 * permissionRule int. Views and click routing come from PolicySettingActivity_ViewBinding.
 */
package com.cyratro.ui.activity.usercenter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.BasePresenter;
import app.ui.callbacks.TextColorUtils;
import com.blankj.utilcode.constant.PermissionConstants;

import com.blankj.utilcode.util.PermissionUtils;
import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;

import app.common.ViewHelper;

/**
 * 权限与隐私
 */
public class PolicySettingActivity extends BaseActivity {

    /**
     * The four state TextViews double as the clickable rows that open app settings, since the
     * binding attaches click listeners to these same views.
     */
    @BindView(R.id.tvLocationSetting)
    public TextView tvLocationState;
    @BindView(R.id.tvCameraSetting)
    public TextView tvCameraState;
    @BindView(R.id.tvStorageSetting)
    public TextView tvStorageState;
    @BindView(R.id.tvNotificationSetting)
    public TextView tvNotificationState;

    @Override
    public String getTitleText() {
        return App.appContext.getString(R.string.permission_and_privacy);
    }

    @Override
    public void initView() {
    }

    @Override
    public BasePresenter createPresenter() {
        // Returning null means this screen has no presenter; all its work is done in the activity
        // itself.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_permission_privacy;
    }

    @Override
    public void initData() {

    }


    @Override
    public void onResume() {
        // State is re-read on every resume rather than once in initData, because the user can
        // change permissions in system settings and then come back.
        super.onResume();
        // Each group name expands to its permission list through PermissionConstants; isGranted is
        // true only when all of them are granted.
        boolean cameraGranted = PermissionUtils.isGranted(PermissionConstants.getPermissions("CAMERA"));
        boolean storageGranted = PermissionUtils.isGranted(PermissionConstants.getPermissions("STORAGE"));
        // Location counts as authorised only when both fine and coarse location are granted. With
        // coarse alone, the row shows the R.string.not_fill_in text in black73.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            tvLocationState.setText(App.appContext.getString(R.string.already_authorized));
            TextColorUtils.setTextColorRes(App.appContext, R.color.mainBottomTextSelect, tvLocationState);
        } else {
            tvLocationState.setText(App.appContext.getString(R.string.not_fill_in));
            TextColorUtils.setTextColorRes(App.appContext, R.color.black73, tvLocationState);
        }
        if (cameraGranted) {
            tvCameraState.setText(App.appContext.getString(R.string.already_authorized));
            TextColorUtils.setTextColorRes(App.appContext, R.color.mainBottomTextSelect, tvCameraState);
        } else {
            tvCameraState.setText(App.appContext.getString(R.string.not_fill_in));
            TextColorUtils.setTextColorRes(App.appContext, R.color.black73, tvCameraState);
        }
        if (storageGranted) {
            tvStorageState.setText(App.appContext.getString(R.string.already_authorized));
            TextColorUtils.setTextColorRes(App.appContext, R.color.mainBottomTextSelect, tvStorageState);
        } else {
            tvStorageState.setText(App.appContext.getString(R.string.not_fill_in));
            TextColorUtils.setTextColorRes(App.appContext, R.color.black73, tvStorageState);
        }
        // Notification state comes from NotificationManagerCompat, which reports whether the app's
        // notifications are enabled, not from PermissionUtils.
        boolean notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (notificationsEnabled) {
            tvNotificationState.setText(App.appContext.getString(R.string.already_authorized));
            TextColorUtils.setTextColorRes(App.appContext, R.color.mainBottomTextSelect, tvNotificationState);
        } else {
            tvNotificationState.setText(App.appContext.getString(R.string.not_fill_in));
            TextColorUtils.setTextColorRes(App.appContext, R.color.black73, tvNotificationState);
        }
    }

    @OnClick
    public void onViewClick(View view) {


        // Returns early when ViewHelper.canClick() reports false, so such a click starts nothing.
        if (!ViewHelper.canClick()) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.tvLocationSetting:
            case R.id.tvCameraSetting:
            case R.id.tvStorageSetting:
            case R.id.tvNotificationSetting:
                // All four state rows lead to the same place: the system details page for this
                // package, addressed by a "package:" URI.
                intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                break;
            case R.id.ibtToolbarLeft:
                onBackPressed();
                break;
            // Each rule row starts PermissionRuleActivity with its own permissionRule value, from
            // 0 for layoutAboutous to 3 for layoutStorageRule. The receiving screen must use the
            // same numbering.
            case R.id.layoutAboutous:
                intent = new Intent(this, PermissionRuleActivity.class);
                intent.putExtra("permissionRule", 0);
                startActivity(intent);
                break;
            case R.id.layoutLocationRule:
                intent = new Intent(this, PermissionRuleActivity.class);
                intent.putExtra("permissionRule", 1);
                startActivity(intent);
                break;
            case R.id.layoutCameraRuleRule:
                intent = new Intent(this, PermissionRuleActivity.class);
                intent.putExtra("permissionRule", 2);
                startActivity(intent);
                break;
            case R.id.layoutStorageRule:
                intent = new Intent(this, PermissionRuleActivity.class);
                intent.putExtra("permissionRule", 3);
                startActivity(intent);
                break;
        }
    }


}
