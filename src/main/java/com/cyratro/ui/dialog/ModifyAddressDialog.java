/*
 * Lets the user enter a server address and port, either in one free-text field or as four IP
 * segments, and checks that the server answers before the address is accepted. onCreate binds the
 * views, applies the mode stored under "isUseIpMode", then fills the fields from the stored
 * "ipAddress" and "port". switchMode swaps the field contents with the four saved-string fields,
 * so each mode keeps its own draft across toggles. On confirm, onViewClick checks for an empty
 * address, segment range and port range, builds a version-check URL and enqueues an OkHttp GET
 * whose result goes to an IpSaveCallback holding this dialog.
 */
package com.cyratro.ui.dialog;

import app.common.SpUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.ui.activity.LoginActivity;
import com.cyratro.ui.view.IPEditText;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import text.UrlUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import app.common.EnergyLog;
import app.common.ToastUtils;
import app.common.ViewHelper;

import dialogs.IpSaveCallback;

/**
 * 修改后台地址(服务器地址和端口号)的弹窗
 */
public class ModifyAddressDialog  extends Dialog {

    /**
     * These views are assigned by ModifyAddressDialog_ViewBinding during onCreate and are null
     * before it, so switchMode and onViewClick must not run earlier.
     */
    @BindView(2131296545 /* et_ip_address */)
    public IPEditText etIpAddress;
    @BindView(2131296554 /* et_port */)
    public EditText etPort;
    @BindView(2131296910 /* layout_switch */)
    public ViewGroup layoutSwitch;
    @BindView(2131297746 /* tv_switch */)
    public TextView tvSwitch;
    @BindView(2131297766 /* tv_title */)
    public TextView tvTitle;
    @BindView(2131297572 /* tv_ip_address_desc */)
    public TextView tvIpAddressDesc;

    /**
     * 使用IP模式还是域名模式
     */
    public boolean useIpMode = false;
    /**
     * Drafts kept by switchMode: savedIpAddress and savedPort hold what was typed in segment mode,
     * and savedDomain and savedDomainPort hold what was typed in single-field mode.
     */
    public String savedIpAddress = "";
    public String savedPort = "";
    public String savedDomain = "";
    public String savedDomainPort = "";
    /**
     * Held weakly so the dialog does not keep the login screen alive; get() returns null once the
     * activity has been collected.
     */
    public WeakReference<LoginActivity> activityRef;


    public ModifyAddressDialog(@NonNull LoginActivity context, int themeResId) {
        super(context, themeResId);
        activityRef = new WeakReference<>(context);
    }

    /**
     * 切换输入模式，并暂存当前输入的内容
     */
    public final void switchMode(boolean useIpMode){
        String ip = etIpAddress.getText();
        String port = etPort.getText().toString().trim();
        // A true flag puts the IPEditText into single-field mode (setMutiMode(false)); a false
        // flag puts it into four-segment mode.
        if (useIpMode) {
            etIpAddress.setMutiMode(false);
            etIpAddress.setText(savedDomain);
            etPort.setText(savedDomainPort);
            savedIpAddress = ip;
            savedPort = port;
            tvSwitch.setText(App.appContext.getString(R.string.switch_to_segments_mode));
            tvTitle.setText(App.appContext.getString(R.string.address_title_single));
            tvIpAddressDesc.setText(App.appContext.getString(R.string.address_desc_single));
        } else {
            etIpAddress.setMutiMode(true);
            etIpAddress.setText(savedIpAddress);
            etPort.setText(savedPort);
            savedDomain = ip;
            savedDomainPort = port;
            tvSwitch.setText(App.appContext.getString(R.string.switch_to_single_mode));
            tvTitle.setText(App.appContext.getString(R.string.address_title_segments));
            tvIpAddressDesc.setText(App.appContext.getString(R.string.address_desc_segments));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_modify_address);
        ButterKnife.bind(this, getWindow().getDecorView());
        setCanceledOnTouchOutside(false);

        //获取当前应该显示的模式
        useIpMode = SpUtils.getInstance().preferences.getBoolean("isUseIpMode", false);
        // The flag defaults to false, so without a stored preference the dialog opens in segment
        // mode.
        switchMode(useIpMode);

        // switchMode has just stashed the freshly inflated, empty field text into one draft pair;
        // clearing here makes both drafts start empty, and the stored address then goes straight
        // into the active mode's fields.
        savedIpAddress = "";
        savedPort = "";
        savedDomain = "";
        savedDomainPort = "";
        etIpAddress.setText(SpUtils.getString("ipAddress"));
        etPort.setText(SpUtils.getString("port"));
    }

    /**
     * One handler serves the switch row, confirm and cancel; ModifyAddressDialog_ViewBinding
     * attaches it to these three views.
     */
    @OnClick({2131296910 /* layout_switch */, 2131296383 /* btn_confirm */, 2131296371 /* btn_cancel */})


    public void onViewClick(View view) {
        final String newIpOrDomain;
        final String newPort;
        String  url;
        int id = view.getId();
        if (id == R.id.btn_cancel) {//点击取消按钮
            dismiss();
        }else if (id == R.id.btn_confirm) {//点击确定按钮
            // Both values are trimmed, so surrounding spaces are never part of the URL built
            // below.
            newIpOrDomain = etIpAddress.getText().trim();
            newPort = etPort.getText().toString().trim();
            /**
             * 点击确定后要先校验是否合法，如果不合法，不能提交
             * 校验包括：IP地址或域名为空、IP格式不合法、端口号为空、端口号为非数字、端口号非法
             */
            boolean isEmpty;
            // In segment mode the address counts as empty only when all four segments are blank;
            // "10" in the first box alone passes here and is rejected by the segment check below.
            if (etIpAddress.multiMode) {
                isEmpty = TextUtils.isEmpty(etIpAddress.firstEdit.getText().toString().trim())
                        && TextUtils.isEmpty(etIpAddress.secondEdit.getText().toString().trim())
                        && TextUtils.isEmpty(etIpAddress.thirdEdit.getText().toString().trim())
                        && TextUtils.isEmpty(etIpAddress.fourthEdit.getText().toString().trim());
            } else {
                isEmpty = TextUtils.isEmpty(etIpAddress.singleEdit.getText().toString().trim());
            }
            if (isEmpty) {
                // The empty-address toast text is chosen by useIpMode, while the emptiness test
                // itself follows the IPEditText's multiMode.
                if(useIpMode) {
                    ToastUtils.showToast(App.appContext.getString(R.string.address_empty_single), Toast.LENGTH_SHORT);
                }else {
                    ToastUtils.showToast(App.appContext.getString(R.string.address_empty_segments), Toast.LENGTH_SHORT);
                }
                return;
            }
            //Ip或者域名的格式检查，每段IP不能大于255
            boolean isValid;
            // In single-field mode the text has already passed the emptiness check, so it is
            // accepted without further format checks.
            if (!etIpAddress.multiMode) {
                isValid = !TextUtils.isEmpty(etIpAddress.singleEdit.getText().toString().trim());
            } else if (TextUtils.isEmpty(etIpAddress.firstSegment) || TextUtils.isEmpty(etIpAddress.secondSegment)
                    || TextUtils.isEmpty(etIpAddress.thirdSegment) || TextUtils.isEmpty(etIpAddress.fourthSegment)) {
                isValid = false;
            } else {
                // Every segment must parse as an int no greater than 255; "192","168","1","300"
                // fails on the last one, and text that does not parse throws and is caught as
                // invalid.
                try {
                    isValid = Integer.parseInt(etIpAddress.firstSegment) <= 255
                            && Integer.parseInt(etIpAddress.secondSegment) <= 255
                            && Integer.parseInt(etIpAddress.thirdSegment) <= 255
                            && Integer.parseInt(etIpAddress.fourthSegment) <= 255;
                } catch (Exception e) {
                    isValid = false;
                }
            }
            if (!isValid) {
                ToastUtils.showToast(App.appContext.getString(R.string.ip_format_error), Toast.LENGTH_SHORT);
                return;
            }
            //端口的格式检查
            try {
                // The port must be a whole number from 1 to 65535: "0" and "70000" fail the range
                // test, "80a" fails to parse, and both show the same port_error toast.
                int intPort = Integer.parseInt(newPort);
                if (intPort < 1 || intPort > 65535) {
                    ToastUtils.showToast(App.appContext.getString(R.string.port_error), Toast.LENGTH_SHORT);
                    return;
                }
            } catch (Exception e) {
                ToastUtils.showToast(App.appContext.getString(R.string.port_error), Toast.LENGTH_SHORT);
                return;
            }
            url = newIpOrDomain;
            if(!url.startsWith("http://")){
                url = UrlUtils.concat("http://",url);
            }
            url =  url + ":" + newPort + "/energy-service-ucenter/interface/appVersionRemind?appType=01&bundleIdentifier=com.cyratro";
            if(!TextUtils.isEmpty(url)) {
                EnergyLog.logInfo("checkIp---new Url:" + url);
                String finalUrl = url;
                // The loading overlay is shown on the login activity, not on this dialog.
                ViewHelper.showLoading(activityRef.get(), false);
                // A new client is built on each confirm with a 10-second connect timeout.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.connectTimeout(10L, TimeUnit.SECONDS);
                OkHttpClient mOkHttpClient = builder.build();
                Request requestUrl;
                // Request.Builder.url throws for a URL that OkHttp cannot parse; the overlay is
                // dismissed before the toast so it is not left on screen.
                try {
                    requestUrl = new Request.Builder().url(finalUrl).build();
                }catch (Exception e){
                    ViewHelper.dismissDialog();
                    if(useIpMode) {
                        ToastUtils.showToast(App.appContext.getString(R.string.address_error_single), Toast.LENGTH_SHORT);
                    }else {
                        ToastUtils.showToast(App.appContext.getString(R.string.address_error_segments), Toast.LENGTH_SHORT);
                    }
                    return;
                }
                // enqueue returns at once and the call runs on an OkHttp worker thread; this
                // method does not dismiss the dialog.
                mOkHttpClient.newCall(requestUrl).enqueue(new IpSaveCallback(ModifyAddressDialog.this));
            }else {
                ToastUtils.showToast(App.appContext.getString(R.string.address_empty), Toast.LENGTH_SHORT);
            }
        } else if (id == R.id.layout_switch) {//点击切换到（域名/ip）配置
            // Each tap flips the mode and swaps the field contents with the other mode's draft.
            useIpMode = !useIpMode;
            //切换模式
            switchMode(useIpMode);
        }
    }

}
