/*
 * Lets the user pick the app language from three radio buttons and apply it. The stored preference
 * "currSetLanguage" decides which button starts checked. The same codes come back out of the check
 * listener: 0 for rbChinese, 1 for rbChineseT, 2 for rbEnglish. The toolbar save button stays
 * hidden until the user changes the choice. Pressing it passes the chosen code to
 * LocaleUtils.applyLanguage.
 */
package com.cyratro.ui.activity.usercenter;

import app.common.SpUtils;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;

import app.ui.base.BasePresenter;
import app.common.LocaleUtils;
import language.LanguageChangeListener;

public class LanguageSettingActivity extends BaseActivity{
    public Button btSave;
    /**
     * Only the check listener changes this value, and the save button only appears after that
     * listener has run. Any value that gets saved therefore comes from a check change made on this
     * screen.
     */
    public int selectedLanguage=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_language_setting;
    }

    @Override
    public void initData() {
    }

    /**
     * 获取标题
     */
    @Override
    public String getTitleText() {
        return App.appContext.getString(R.string.sgc_language_set);
    }

    @Override
    public void initView() {
        ibtToolbarLeft.setVisibility(View.VISIBLE);
        ibtToolbarLeft.setImageResource(R.drawable.selector_fp_back);
        ibtToobarRight.setVisibility(View.GONE);

        // The save button is found in the toolbar layout, not in the content view, and starts
        // hidden.
        btSave=(Button) toolbarLayout.findViewById(R.id.btSelect);
        btSave.setVisibility(View.GONE);
        RadioGroup radioGroup=(RadioGroup)findViewById(R.id.rgLanguage);
        // The getInt default of -1 means nothing is stored yet; that case goes to default and
        // leaves no button checked.
        int currLanguage= SpUtils.getInstance().preferences.getInt("currSetLanguage",-1);
        switch (currLanguage){
            case 0:
                //中文
                radioGroup.check(R.id.rbChinese);
                break;
            case 1:
                //繁体
                radioGroup.check(R.id.rbChineseT);
                break;
            case 2:
                //英文
                radioGroup.check(R.id.rbEnglish);
                break;
            default:
                break;
        }

        // The listener is attached only after the stored language has been checked, so restoring
        // the saved choice does not reveal the save button.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                btSave.setVisibility(View.VISIBLE);
                // A check on an id that is not listed here keeps the last selectedLanguage.
                switch (i){
                    case R.id.rbEnglish:
                        //英文
                        selectedLanguage=2;
                        break;
                    case R.id.rbChineseT:
                        //繁体
                        selectedLanguage=1;
                        break;
                    case R.id.rbChinese:
                        //中文
                        selectedLanguage=0;
                        break;
                }
            }
        });
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocaleUtils.applyLanguage(LanguageSettingActivity.this, selectedLanguage, 0,
                        new LanguageChangeListener(LanguageSettingActivity.this));
            }
        });

        // The back icon closes the screen without applying anything.
        ibtToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * This screen has no presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
