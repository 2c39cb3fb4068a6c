/*
 * Edits process-wide settings that live as static fields on AppConfig and AppConfig.Flags.
 * initView copies the current values into five switches and two text fields, then attaches
 * listeners. Each listener writes its switch's new state back at once. The page size and the
 * config password are only read back in onDestroy, so they take effect when the screen is left.
 * Toggling the debug switch also resets ApiClient and re-initialises JPush in the new debug mode.
 */
package com.cyratro.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;

import api.ApiClient;
import app.config.AppConfig;
import app.ui.base.BasePresenter;

public class ConfigActivity extends BaseActivity {

    /**
     * These fields are filled by ConfigActivity_ViewBinding, so they must stay non-private and
     * keep these ids.
     */
    @BindView(R.id.config_psw)
    public EditText etModifyConfigPsw;
    @BindView(R.id.switch_fun_control)
    public Switch switchFunControl;
    @BindView(R.id.switch_launguage)
    public Switch switchLaunguage;
    @BindView(R.id.switch_debug_enable)
    public Switch switchDebugEnable;
    @BindView(R.id.et_page_size)
    public EditText etPageSize;
    @BindView(R.id.switch_policy)
    public Switch switchPolicy;
    @BindView(R.id.switch_log)
    public Switch switchLog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The text fields are read before super.onDestroy() so the base teardown runs after their
     * values have been saved.
     */
    @Override
    public void onDestroy() {
        // The text is expected to be a decimal int such as " 20 ", which trims to "20". The
        // page-size field feeds AppConfig.pageSize.
        try {
            // A value that parses, including zero or a negative number such as "-5", is stored
            // unchanged.
            AppConfig.pageSize = Integer.valueOf(etPageSize.getText().toString().trim());
        } catch (NumberFormatException e) {
            // Empty or non-numeric text keeps the current AppConfig.pageSize.
        }
        // Whitespace is trimmed, and blank input is stored as an empty string without any length
        // check.
        AppConfig.Flags.configPassword = etModifyConfigPsw.getText().toString().trim();
        super.onDestroy();
    }


    @Override
    public BasePresenter createPresenter() {
        // No presenter backs this screen.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_config;
    }

    @Override
    public void initData() {

    }

    @Override
    public String getTitleText() {
        return "参数配置";
    }

    @Override
    public void initView() {
        // The switch states are set before any listener is attached, so these setChecked calls do
        // not write back to AppConfig. They also do not trigger the ApiClient reset or the JPush
        // re-initialisation.
        switchPolicy.setChecked(AppConfig.Flags.policyEnabled);
        switchFunControl.setChecked(AppConfig.Flags.functionControl);
        switchLaunguage.setChecked(AppConfig.Flags.languageEnabled);
        switchLog.setChecked(AppConfig.Flags.logEnabled);
        switchDebugEnable.setChecked(AppConfig.Flags.debugEnabled);

        etPageSize.setText(String.valueOf(AppConfig.pageSize));
        etModifyConfigPsw.setText(AppConfig.Flags.configPassword);

        // The back arrow routes through onBackPressed, so leaving the screen this way still
        // reaches onDestroy and saves the text fields.
        ibtToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        switchFunControl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppConfig.Flags.functionControl = isChecked;
            }
        });
        switchLaunguage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppConfig.Flags.languageEnabled = isChecked;
            }
        });
        switchLog.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppConfig.Flags.logEnabled = isChecked;
            }
        });
        switchPolicy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppConfig.Flags.policyEnabled = isChecked;
            }
        });
        switchDebugEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Once the flag flips, ApiClient.reset() runs, so the client is rebuilt with the
                // new debug setting. JPush then has its debug mode set and is initialised again
                // with the application context.
                AppConfig.Flags.debugEnabled =isChecked;
                ApiClient.reset();
                JPushInterface.setDebugMode(isChecked);
                JPushInterface.init(App.appContext);
            }
        });
    }
}
