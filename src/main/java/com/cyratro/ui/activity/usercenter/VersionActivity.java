/*
 * Shows the installed app version and lets the user start an update check. initView hides the
 * shared toolbar and wires the layout's own back button. It also wires a second view that clears a
 * stored date, shows a loading dialog and starts UpdateService. showUpdateDialog passes its data
 * to the base class, dismisses that loading dialog, and then shows a toast in two of its cases.
 */
package com.cyratro.ui.activity.usercenter;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import app.common.SpUtils;
import app.ui.base.BasePresenter;

import com.blankj.utilcode.util.Utils;
import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.UpdateRespnnse;
import com.cyratro.service.UpdateService;

import app.common.ToastUtils;
import app.common.ViewHelper;

//版本更新
public class VersionActivity extends BaseActivity {

    @BindView(R.id.tvAppVersion)
    public TextView tvAppVersion;

    @Override
    public String getTitleText() {
        return App.appContext.getString(R.string.app_version);
    }

    @Override
    public void initView() {
        // The layout has its own back button, ibVersiontoolbarleft, so the shared toolbar is
        // hidden.
        showToolbar(false);
        findViewById(R.id.ibVersiontoolbarleft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        View view = findViewById(R.id.viewTestTolog);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clears the stored lastShowUpdateDialogDate value to 0 before the check starts.
                SpUtils.putLong("lastShowUpdateDialogDate", 0L);
                // The loading dialog stays up until showUpdateDialog calls
                // ViewHelper.dismissDialog.
                ViewHelper.showLoading(VersionActivity.this, true);
                Intent intent = new Intent(VersionActivity.this, UpdateService.class);
                startService(intent);

            }
        });
        // The version name comes from the package manager for this app's package. A
        // NameNotFoundException or a null PackageInfo also gives an empty string, and the label
        // then shows the R.string.version text alone.
        String packageName = Utils.getApp().getPackageName();
        String versionName;
        // a blank package name yields an empty version
        if (!com.blankj.utilcode.util.StringUtils.isSpace(packageName)) {
            try {
                PackageInfo packageInfo = Utils.getApp().getPackageManager().getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    versionName = packageInfo.versionName;
                } else {
                    versionName = "";
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionName = "";
            }
        } else {
            versionName = "";
        }
        // The version string is concatenated directly after the label text, with no separator
        // added here.
        tvAppVersion.setText(App.appContext.getString(R.string.version) + versionName);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_version;
    }

    @Override
    public void initData() {

    }


    @Override
    public void showUpdateDialog(UpdateRespnnse.Data data, boolean isClick) {
        // super runs first with the same arguments, so the base class's own handling happens
        // before the loading dialog is dismissed.
        super.showUpdateDialog(data, isClick);
        ViewHelper.dismissDialog();
        // There are three cases. isClick with null data toasts that this is the latest version;
        // isClick with data adds nothing here; isClick false toasts that the check failed.
        if (isClick) {
            if (data == null) {

                ToastUtils.showToast(App.appContext.getString(R.string.latest_version_alread), Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtils.showToast(App.appContext.getString(R.string.check_version_failure), Toast.LENGTH_SHORT);
        }
    }
}
