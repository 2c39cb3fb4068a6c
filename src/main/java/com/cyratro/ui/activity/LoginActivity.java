/*
 * Login screen. initView clears the push alias, restores the saved account, and refills the
 * password field by hex-decoding and AES-decrypting the stored value. onViewClick handles every
 * wired tap. Its login case validates and trims the input, posts it as JSON through ApiClient on
 * the io scheduler and observes on the main thread. onLoginResult, the LoginView callback,
 * receives the outcome, and on success opens MainActivity with the permitted menus. A back press
 * must be repeated within 2 seconds to leave.
 */
package com.cyratro.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.StringUtils;
import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.login.UserPermissionResponse;
import com.cyratro.ui.activity.usercenter.GetVerifyCodeActivity;
import com.cyratro.ui.dialog.ModifyAddressDialog;
import com.cyratro.ui.dialog.RegisterDialog;

import api.ApiClient;
import app.ui.callbacks.LoginPswTextWatcher;
import app.ui.callbacks.LoginUserTextWatcher;
import app.common.ToastUtils;
import app.common.ViewHelper;
import app.config.AppConfig;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import login.LoginCallback;
import login.LoginPresenter;
import app.ui.base.BasePresenter;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.blankj.utilcode.util.EncryptUtils;
import json.JsonUtils;
import app.common.SpUtils;
import views.LoginView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class LoginActivity extends BaseActivity implements LoginView {
    /**
     * Longest gap, in milliseconds, allowed between taps on the address-switch views before the
     * tap sequence starts over.
     */
    private static final int SECRET_MAX_INTERVAL = 2000;
    @BindView(R.id.et_user)
    public EditText etUser;
    @BindView(R.id.et_psw)
    public EditText etPsw;
    @BindView(R.id.bt_login)
    public Button btLogin;
    @BindView(R.id.tv_modify_address)
    public TextView tvModifyAddress;
    @BindView(R.id.tv_register)
    public TextView tvRegister;
    @BindView(R.id.bt_delete_user)
    public ImageButton btDeleteUser;
    @BindView(R.id.bt_delete_psw)
    public ImageButton btDeletePsw;
    @BindView(R.id.layout_modify_psw)
    public View layoutModifyPsw;

    /**
     * Time of the last back press that showed the exit warning; it is 0 until the first press.
     */
    public long lastBackPressTime;
    public long lastSecretTapTime;
    public String secretTapBuffer = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // Removes the alias registered with JPush for this device whenever the login screen is set
        // up.
        JPushInterface.deleteAlias(App.appContext, 1);
        showToolbar(false);
        layoutModifyPsw.setVisibility(View.VISIBLE);
        String userAccount = SpUtils.getString("userAccount");
        String password = SpUtils.getString("password");

        if (!TextUtils.isEmpty(userAccount)) {
            etUser.setText(userAccount);
            etUser.setSelection(userAccount.length());
            btDeleteUser.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(password)) {
            // The saved password is a hex string of AES-encrypted bytes
            String decoded = "";
            byte[] cipherBytes;
            // StringUtils.isSpace is true for null or whitespace-only text, and such a value gives
            // an empty cipher array.
            if (StringUtils.isSpace(password)) {
                cipherBytes = new byte[0];
            } else {
                int length = password.length();
                if (length % 2 != 0) {
                    password = "" + password;
                    length++;
                }
                char[] hexChars = password.toUpperCase().toCharArray();
                cipherBytes = new byte[length >> 1];
                for (int i = 0; i < length; i += 2) {
                    // Each pair of hex digits forms one byte, high nibble first: "3F" gives 3 << 4
                    // | 15 = 63, so a 32-character string yields 16 bytes.
                    cipherBytes[i >> 1] = (byte) (Character.digit(hexChars[i], 16) << 4 | Character.digit(hexChars[i + 1], 16));
                }
            }
            // Decrypts with AES/ECB/PKCS5Padding and the key from ViewHelper.getPswKey(). If the
            // result is null, decoded stays empty, yet the clear button below is still shown.
            byte[] plainBytes = EncryptUtils.decryptAES(cipherBytes, ViewHelper.getPswKey().getBytes(), "AES/ECB/PKCS5Padding", null);
            if (plainBytes != null) {
                decoded = new String(plainBytes);
            }
            etPsw.setText(decoded);
            etPsw.setSelection(decoded.length());
            btDeletePsw.setVisibility(View.VISIBLE);
        }
        // The watchers are added after the saved values are filled in, so restoring those values
        // does not reach them.
        etUser.addTextChangedListener(new LoginUserTextWatcher(this));
        etPsw.addTextChangedListener(new LoginPswTextWatcher(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void setToolbarTitle(String title) {

    }

    /**
     * 布局中的事件
     *
     * @param view
     */
    @OnClick
    public void onViewClick(View view) {
        // Every tap first passes ViewHelper's shared click gate; a refused tap does nothing.
        if (!ViewHelper.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_login:
                String userName = etUser.getText().toString();
                String password = etPsw.getText().toString();
                // Empty raw input gets the untest_input message. Whitespace-only input such as "
                // " passes this check and is caught after trimming, with save_blank_warming.
                if (userName == null || password == null || userName.length() == 0 || password.length() == 0) {
                    ToastUtils.showToast(App.appContext.getResources().getString(R.string.untest_input), Toast.LENGTH_SHORT);
                    return;
                }
                userName = userName.trim();
                password = password.trim();
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                    ToastUtils.showToast(App.appContext.getResources().getString(R.string.save_blank_warming), Toast.LENGTH_SHORT);
                    return;
                }
                // The cast expects presenter to be the LoginPresenter that createPresenter
                // returns.
                LoginPresenter loginPresenter = (LoginPresenter) presenter;
                HashMap<String, String> params = new HashMap<>();
                params.put("username", userName);
                params.put("password", password);
                // The body is JSON holding the trimmed fields, for example
                // {"username":"a","password":"b"}, sent as application/json.
                String json = JsonUtils.toJson(params);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                ViewHelper.showLoading((Activity) loginPresenter.getView(), true);
                ApiClient.getApi().login(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LoginCallback(loginPresenter, userName, password));
                break;
            case R.id.tv_modify_address:
                //修改地址
                new ModifyAddressDialog(this, R.style.wy_dialog).show();
                break;
            case R.id.tv_register:
                //注册
                new RegisterDialog(this, R.style.wy_dialog).show();
                break;
            case R.id.bt_delete_user:
                etUser.setText("");
                etUser.requestFocus();
                break;
            case R.id.bt_delete_psw:
                etPsw.setText("");
                etPsw.requestFocus();
                break;
            case R.id.tv_phone_login:
                Intent intent = new Intent(LoginActivity.this, GetVerifyCodeActivity.class);
                intent.putExtra("phoneNum", "110");
                startActivity(intent);
                break;
            case R.id.tv_switch_address_1:
            case R.id.tv_switch_address_2: {
                ViewHelper.lastClickTime = 0;
                long currentTime = System.currentTimeMillis();
                // A tap more than SECRET_MAX_INTERVAL after the previous one restarts the
                // sequence. Taps closer together are compared against
                // AppConfig.Flags.configPassword, and a match opens ConfigActivity.
                // lastSecretTapTime is updated on every tap either way.
                if (currentTime - lastSecretTapTime > SECRET_MAX_INTERVAL) {
                    secretTapBuffer = "";
                } else {
                    secretTapBuffer += "";
                    if (TextUtils.equals(secretTapBuffer, AppConfig.Flags.configPassword)) {
                        startActivity(new Intent(this, ConfigActivity.class));
                    }
                }
                lastSecretTapTime = currentTime;
                break;
            }
        }
    }

    @Override
    public void onLoginResult(boolean isSuccess, List<UserPermissionResponse.Data> menus) {
        // The loading dialog is dismissed for success and failure alike; a failure gets no further
        // handling here.
        ViewHelper.dismissDialog();
        if (isSuccess) {
            // With AppConfig.Flags.functionControl on, a login that yields null or empty menus is
            // refused with a toast, and the user stays on this screen.
            if (AppConfig.Flags.functionControl && (menus == null || menus.size() == 0)) {
                ToastUtils.showToast(App.appContext.getString(R.string.no_permitted_login), Toast.LENGTH_SHORT);
                return;
            }
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("menuList", (Serializable) menus);
            // finish removes the login screen, so Back from MainActivity does not return here.
            startActivity(intent);
            finish();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new LoginPresenter();
    }


    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. A press at t=0 shows the warning and one at t=1500
        // finishes, while one at t=2500 would warn again and restart the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showToast(App.appContext.getString(R.string.back_press_warning), Toast.LENGTH_SHORT);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
