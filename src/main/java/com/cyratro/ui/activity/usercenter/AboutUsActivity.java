/*
 * Runs the about-us screen. BaseActivity takes the layout and title from getLayoutId and
 * getTitleText, and initView sets up the toolbar and the policy row. Clicks reach onViewClick
 * through the matching view binding, which routes back, policy and version taps.
 */
package com.cyratro.ui.activity.usercenter;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;

import app.common.ViewHelper;
import app.config.AppConfig;
import app.ui.base.BasePresenter;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.layout_policy)
    public View layoutPolicy;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public String getTitleText() {
        return App.appContext.getString(R.string.about_us);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Only the left toolbar button is used here. Its clicks arrive through the binding, not
        // through a listener set in this method.
        ibtToolbarLeft.setVisibility(View.VISIBLE);
        ibtToobarRight.setVisibility(View.GONE);
        // The policy row is shown only when AppConfig.Flags.policyEnabled is set. Otherwise it is
        // GONE, so its click case below is never reached.
        layoutPolicy.setVisibility(AppConfig.Flags.policyEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter, so it returns null.
        return null;
    }

    @OnClick({R.id.ibt_toolbar_left, R.id.layout_policy, R.id.btn_version})
    public void onViewClick(View view) {
        // ViewHelper.canClick gates every tap. When it returns false the tap is dropped before any
        // navigation runs.
        if (!ViewHelper.canClick())
            return;
        switch (view.getId()) {
            case R.id.ibt_toolbar_left:
                onBackPressed();
                break;
            case R.id.layout_policy:
                startActivity(new Intent(this, PolicyActivity.class));
                break;
            case R.id.btn_version:
                startActivity(new Intent(this, VersionActivity.class));
                break;
        }
    }
}
