/*
 * Shows the privacy policy in a WebView, in English when the "isEnglishSystem" extra is 1 and
 * otherwise in the app's saved language. initView applies the chosen app locale, sets up a
 * wide-viewport WebView without zoom that keeps navigation inside itself, and loads one of two
 * policy pages. onStop puts the saved locale back, so forcing English here does not last after the
 * screen is left.
 */
package com.cyratro.ui.activity.usercenter;

import android.content.res.Configuration;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;

import app.ui.base.BasePresenter;

import app.common.LocaleUtils;

import java.util.Locale;

public class PolicyActivity extends BaseActivity {

    @BindView(2131297845)
    public WebView webView;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onStop() {
        //恢复应用保存的语言设置
        LocaleUtils.setAppLocale(this, LocaleUtils.getSavedLocale(this));
        super.onStop();
    }

    @Override
    public String getTitleText() {
        return App.appContext.getString(R.string.privacy_policy);
    }

    @Override
    public void initView() {
        ibtToobarRight.setVisibility(View.GONE);

        int isEnglishSystem = getIntent().getIntExtra("isEnglishSystem", -1);
        // Only an extra of 1 forces English; a missing extra reads as -1 and follows the saved
        // locale.
        if (isEnglishSystem == 1) {
            LocaleUtils.setAppLocale(this, Locale.ENGLISH);
            // The title is read again after the locale change, so this activity's getString
            // returns the English text.
            setToolbarTitle(getString(R.string.privacy_policy));
        } else {
            LocaleUtils.setAppLocale(this, LocaleUtils.getSavedLocale(this));
        }

        findViewById(R.id.ibt_toolbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        WebSettings webSetting = webView.getSettings();
        //使用宽视口
        webSetting.setUseWideViewPort(true);
        //禁止webview缩放
        webSetting.setSupportZoom(false);
        //隐藏webview缩放按钮
        webSetting.setDisplayZoomControls(false);
        //设置打开web页面时使用本页面显示
        webView.setWebViewClient(new WebViewClient());
        //初始缩放比例设为100%
        webView.setInitialScale(100);

        if (isEnglishSystem == 1) {
            webView.loadUrl("https://www.vendor.example/yszcen");
        } else {
            // The page then follows the configuration's language: Chinese gets one page, and any
            // other language gets the same page as the forced-English case.
            Configuration configuration = getResources().getConfiguration();
            Locale locale = LocaleUtils.getConfigLocale(configuration);
            String language = locale.getLanguage();
            if (Locale.CHINESE.getLanguage().equals(language)) {
                webView.loadUrl("https://www.vendor.example/yszc");
            } else {
                webView.loadUrl("https://www.vendor.example/yszcen");
            }
        }

    }

}
