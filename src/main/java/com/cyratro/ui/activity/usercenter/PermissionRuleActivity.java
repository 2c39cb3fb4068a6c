/*
 * Shows the explanation for one permission, chosen by the "permissionRule" int extra: 0, 1, 2 or 3
 * selects the device, location, camera or storage title and text. The body is the chosen text
 * followed by a common text shared by all four cases. Any other value, including a missing extra,
 * which reads as -1, shows a short toast and finishes the screen. The toolbar back button goes
 * back.
 */
package com.cyratro.ui.activity.usercenter;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;

import app.ui.base.BasePresenter;

import app.common.ToastUtils;

public class PermissionRuleActivity extends BaseActivity {
    @BindView(2131297427)
    public TextView tvContent;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_permission_rule;
    }

    @Override
    public String getTitleText() {
        // No title comes from here; initView sets one for each valid case.
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ibtToobarRight.setVisibility(View.GONE);
        int permissionRule = getIntent().getIntExtra("permissionRule", -1);
        switch (permissionRule) {
            case 0:
                setToolbarTitle(App.appContext.getString(R.string.rule_device_title));
                String apply = App.appContext.getString(R.string.rule_device_text);
                String cause = App.appContext.getString(R.string.rule_common_text);
                // The specific text is joined directly to the common text, with no separator
                // added.
                tvContent.setText(apply + cause);
                break;
            case 1:
                setToolbarTitle(App.appContext.getString(R.string.rule_location_title));
                // apply and cause are declared in case 0 and only reassigned here, since all cases
                // share the scope of the switch.
                apply = App.appContext.getString(R.string.rule_location_text);
                cause = App.appContext.getString(R.string.rule_common_text);
                tvContent.setText(apply + cause);
                break;
            case 2:
                setToolbarTitle(App.appContext.getString(R.string.rule_camera_title));
                apply = App.appContext.getString(R.string.rule_camera_text);
                cause = App.appContext.getString(R.string.rule_common_text);
                tvContent.setText(apply + cause);
                break;
            case 3:
                setToolbarTitle(App.appContext.getString(R.string.rule_storage_title));
                apply = App.appContext.getString(R.string.rule_storage_text);
                cause = App.appContext.getString(R.string.rule_common_text);
                tvContent.setText(apply + cause);
                break;
            // Closing right away keeps the screen from showing with an empty body and no title.
            default:
                ToastUtils.showToast("null", Toast.LENGTH_SHORT);
                finish();
                break;
        }
    }

    @OnClick({R.id.ibtToolbarLeft})
    public void onViewClick(View view) {
        if (view.getId() == R.id.ibtToolbarLeft) {
            onBackPressed();
        }
    }
}
