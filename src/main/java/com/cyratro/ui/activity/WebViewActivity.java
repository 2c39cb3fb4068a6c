/*
 * Shows either an HTML string or a URL, both read from the launching intent, in a WebView with
 * JavaScript, a wide viewport and pinch zoom enabled. The title comes from the intent's "title"
 * extra. The screen closes when the toolbar's left button is tapped. There is no presenter, and
 * initData does nothing.
 */
package com.cyratro.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.base.BaseActivity;

import app.ui.callbacks.InfoWebViewClient;
import app.common.EnergyLog;
import app.ui.base.BasePresenter;

public class WebViewActivity extends BaseActivity{

    @BindView(R.id.webView)
    public WebView webView;

    /**
     * Clicks are routed here from the left toolbar button by the binding class; clicks on any
     * other id are ignored.
     */
    @OnClick
    public void onViewClick(View view){
        if(view.getId() == R.id.ibt_toolbar_left){
            finish();
        }
    }

    @Override
    public String getTitleText(){
        return getIntent().getStringExtra("title");
    }

    @Override
    public int getLayoutId(){
        return R.layout.activity_webview;
    }

    @Override
    public void initView(){
        ibtToolbarLeft.setImageResource(R.mipmap.ic_back_white);
        ibtToobarRight.setVisibility(View.GONE);

        String content=getIntent().getStringExtra("htmlContent");
        String url = getIntent().getStringExtra("webviewUrl");

        EnergyLog.logInfo("WebViewActivity---content:"+content);
        EnergyLog.logInfo("WebViewActivity---url:"+url);

        webView.setWebViewClient(new InfoWebViewClient(this));
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);// 关键点
        webSetting.setSupportZoom(true); // 支持缩放
        webSetting.setBuiltInZoomControls(true); // 显示放大缩小
        webSetting.setDisplayZoomControls(false);
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // The page starts at 100 percent scale.
        webView.setInitialScale(100);
        // Non-empty htmlContent takes priority and is loaded as UTF-8 HTML with a null base URL.
        // webviewUrl is loaded only when htmlContent is null or empty.
        if(!TextUtils.isEmpty(content)){
            webView.loadDataWithBaseURL(null,content, "text/html","utf-8",null);
        }else{
            webView.loadUrl(url);
        }
    }

    @Override
    public void initData(){

    }

    @Override
    public BasePresenter createPresenter(){
        return null;
    }
    
}
