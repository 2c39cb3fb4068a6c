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

/**
 * Shows a rule text picked by the "permissionRule" extra. There is no presenter and no default
 * title, because each case sets its own title.
 */
public class PermissionRuleActivity extends BaseActivity {
    @BindView(2131297427)
    public TextView tvContent;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131492937;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ibtToobarRight.setVisibility(View.GONE);
        // A missing extra gives -1, which falls to default: a toast appears and the screen closes
        // at once.
        int permissionRule = getIntent().getIntExtra("permissionRule", -1);
        switch (permissionRule) {
            case 0:
                setToolbarTitle(App.appContext.getString(2131755498));
                String apply = App.appContext.getString(2131755499);
                String cause = App.appContext.getString(2131755502);
                // Every case puts the same shared text after its own case-specific text.
                tvContent.setText(apply + cause);
                break;
            case 1:
                setToolbarTitle(App.appContext.getString(2131755494));
                apply = App.appContext.getString(2131755495);
                cause = App.appContext.getString(2131755502);
                tvContent.setText(apply + cause);
                break;
            case 2:
                setToolbarTitle(App.appContext.getString(2131755500));
                apply = App.appContext.getString(2131755501);
                cause = App.appContext.getString(2131755502);
                tvContent.setText(apply + cause);
                break;
            case 3:
                setToolbarTitle(App.appContext.getString(2131755496));
                apply = App.appContext.getString(2131755497);
                cause = App.appContext.getString(2131755502);
                tvContent.setText(apply + cause);
                break;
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
