/*
 * Settings menu. initView sets up the toolbar, shows or hides the language row, and labels the
 * current language from a stored int. onViewClick routes taps to the language, privacy and
 * password screens, or goes back. SettingActivity_ViewBinding supplies the two row fields and the
 * click wiring.
 */
package com.cyratro.ui.activity.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.config.AppConfig;
import app.ui.base.BasePresenter;
import app.common.SpUtils;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;

import app.common.ViewHelper;

public class SettingActivity extends BaseActivity {

    /**
     * Kept as a field so initView can hide it.
     */
    @BindView(R.id.layoutLaunguage)
    public View layoutLaunguage;

    @BindView(R.id.layoutModifyPsw)
    public View layoutModifyPsw;

    @Override
    public String getTitleText() {
        return App.appContext.getString(R.string.setting);
    }

    @Override
    public void initView() {
        // ibtToolbarLeft and ibtToobarRight come from BaseActivity; here only the back button is
        // shown.
        ibtToolbarLeft.setVisibility(View.VISIBLE);
        ibtToolbarLeft.setImageResource(R.mipmap.back);
        ibtToobarRight.setVisibility(View.GONE);
        // The language row is shown only while AppConfig.Flags.languageEnabled is set.
        layoutLaunguage.setVisibility(AppConfig.Flags.languageEnabled ? View.VISIBLE : View.GONE);
        // The password row is set visible whatever the layout's default is.
        layoutModifyPsw.setVisibility(View.VISIBLE);
        TextView tvCurrLanguage = findViewById(R.id.tvCurrLanguage);
        // currSetLanguage is read with -1 as the missing-key default. For example, a stored 2
        // shows english, while -1 or any value outside 0 to 2 falls to the default label, the same
        // simplified Chinese as 0.
        int localiztionType = SpUtils.getInstance().preferences.getInt("currSetLanguage", -1);
        switch (localiztionType) {
            case 0:
                tvCurrLanguage.setText(R.string.simple_chinese);
                break;
            case 1:
                tvCurrLanguage.setText(R.string.traditional_chinese);
                break;
            case 2:
                tvCurrLanguage.setText(R.string.english);
                break;
            default:
                tvCurrLanguage.setText(R.string.simple_chinese);
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {

    }

    @OnClick
    public void onViewClick(View view) {
        // Returns early when ViewHelper.canClick() reports false.
        if (!ViewHelper.canClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.ibtToolbarLeft:
                onBackPressed();
                break;
            case R.id.layoutLaunguage:
                startActivity(new Intent(this, LanguageSettingActivity.class));
                break;
            case R.id.layoutPermissonAndPrivay:
                startActivity(new Intent(this, PolicySettingActivity.class));
                break;
            // Changing the password starts with GetVerifyCodeActivity, not with a password form.
            case R.id.layoutModifyPsw:
                startActivity(new Intent(this, GetVerifyCodeActivity.class));
                break;
        }
    }
}
