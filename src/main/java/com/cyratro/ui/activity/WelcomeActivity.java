/*
 * Runs the startup screen, which either shows a policy dialog or goes straight to initAndNavigate.
 * When the dialog is shown, its WelcomeListener callback takes over. initAndNavigate initialises
 * JPush, applies the saved locale and starts AppInitService. After a three-second delay it opens
 * MainActivity when a login token is stored, or LoginActivity otherwise, then starts UpdateService
 * and finishes.
 */
package com.cyratro.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.service.AppInitService;
import com.cyratro.service.UpdateService;

import app.ui.callbacks.WelcomeListener;
import app.common.LocaleUtils;
import app.config.AppConfig;
import dialogs.PolicyDialog;
import app.ui.base.BasePresenter;
import app.common.SpUtils;

public class WelcomeActivity extends BaseActivity{

    public static final int DEFAULT_VALUE = 0;

    @Override
    public BasePresenter createPresenter(){
        return null;
    }

    @Override
    public int getLayoutId(){
        return R.layout.activity_welcome;
    }

    @Override
    public String getTitleText(){
        return null;
    }

    @Override
    public void initView(){
        showToolbar(false);

        boolean isAgreePolicy = SpUtils.getInstance().sharedPreferences.getBoolean("isAgreePolicy", false);
        // The policy dialog appears only when policyEnabled is on and no consent is stored; in
        // every other case initialisation starts right away.
        if(AppConfig.Flags.policyEnabled&&!isAgreePolicy){
            // currentActivity is filled only when it is empty, so an existing value is kept while
            // the dialog is shown.
            if(BaseActivity.currentActivity == null){
                BaseActivity.currentActivity = this;
            }
            PolicyDialog dialog=new PolicyDialog(this);
            dialog.callback = new WelcomeListener(this);
            dialog.show();
        }else{
            initAndNavigate();
        }
    }

    @Override
    public void initData(){

    }

    /**
     * The locale is applied and AppInitService is started before the delayed navigation is posted,
     * so both are under way before the next screen opens.
     */
    public final void initAndNavigate(){
        //可以不用设置debug模式
        JPushInterface.setDebugMode(false);
        JPushInterface.init(App.appContext);

        //设置国际化
        LocaleUtils.setAppLocale(this, LocaleUtils.getSavedLocale(this));
        startService(new Intent(this,AppInitService.class));
        (new Handler()).postDelayed(new Runnable(){
            @Override
            public void run(){
                // The token is read again from storage at this point and cached in App.loginToken.
                // A missing or empty token sends the user to LoginActivity instead of
                // MainActivity.
                App.loginToken = SpUtils.getString("loginToken");
                if(!TextUtils.isEmpty(App.loginToken)){
                    Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                // UpdateService is started after the navigation intent in both branches. finish
                // then removes the welcome screen so the user cannot go back to it.
                startService(new Intent(WelcomeActivity.this, UpdateService.class));
                finish();
            }
        },3000L);
    }

}
