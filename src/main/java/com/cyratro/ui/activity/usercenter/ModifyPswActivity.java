/*
 * Lets the user set a new password for the phone number passed in by the launching screen, and
 * sends it to the server. Two checkboxes toggle whether each password field shows its text. The
 * submit click validates both fields, shows a loading dialog, builds a JSON body and runs the
 * request on the io scheduler, observing the result on the main thread through the presenter
 * created here. setProgressVisible closes the dialog. When it is called with true, it also drops
 * the saved password and opens login in a fresh task.
 */
package com.cyratro.ui.activity.usercenter;

import app.common.SpUtils;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.ui.activity.LoginActivity;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import okhttp3.internal.Util;

import contract.DeviceModifyView;
import app.presenter.MediaTypeUtils;
import app.rx.scheduler.MainThreadSchedulers;
import app.ui.base.BasePresenter;

import alarm.presenter.NotificationPresenter;
import alarm.presenter.ToastResultObserver;

import api.ApiClient;

import io.reactivex.schedulers.Schedulers;

import com.google.gson.Gson;

import app.common.ToastUtils;
import app.common.ViewHelper;

import java.nio.charset.StandardCharsets;

import java.nio.charset.Charset;
import java.util.HashMap;

public class ModifyPswActivity extends BaseActivity implements DeviceModifyView {
    @BindView(2131296539)
    public EditText etConfirmPsw;
    @BindView(2131296548)
    public EditText etNewPsw;
    @BindView(2131296417)
    public CheckBox cbNewPsw;
    @BindView(2131296416)
    public CheckBox cbConfirmPsw;

    /**
     * Set in initView from the launching intent's "phoneNum" extra and may be null; the submit
     * click refuses a null or empty value with a toast.
     */
    public String phoneNum;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_psw;
    }

    @Override
    public BasePresenter createPresenter() {
        return new NotificationPresenter();
    }

    @Override
    public String getTitleText() {
        return App.appContext.getString(R.string.modify_password);
    }

    @Override
    public void initView() {
        phoneNum = getIntent().getStringExtra("phoneNum");

        //切换明文  //显示密码//隐藏密码
        //输入框切换密码类型
        cbNewPsw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {//true显示密码
                    etNewPsw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    // Unchecking restores masked input; the text class flag is combined with the
                    // password variation so the field stays a text field.
                    etNewPsw.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                etNewPsw.setSelection(etNewPsw.getText().toString().length());//光标重新定位到文本末尾
            }
        });
        cbConfirmPsw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {//true显示密码
                    etConfirmPsw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etConfirmPsw.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                etConfirmPsw.setSelection(etConfirmPsw.getText().toString().length());//光标重新定位到文本末尾
            }
        });
    }

    @OnClick({R.id.ibtToolbarLeft, R.id.btn})
    public void onViewClick(View view) {
        // Returns early whenever ViewHelper.canClick reports false, before either button is
        // handled.
        if (!ViewHelper.canClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.ibtToolbarLeft:
                onBackPressed();
                break;

            case R.id.btn:
                // Checked before the fields, so with no phone number no field validation message
                // appears.
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.showToast(App.appContext.getString(R.string.phone_missing), Toast.LENGTH_SHORT);
                    return;
                }
                // Both values are trimmed, so surrounding spaces neither count toward the minimum
                // length nor are sent. For example, "  abc12  " becomes "abc12" and fails at
                // length 5.
                String etNewPswContext = etNewPsw.getText().toString().trim();
                String etConfirmContext = etConfirmPsw.getText().toString().trim();
                // Checks run in order and only the first failing one shows a toast: empty new,
                // empty confirm, mismatch, then length under six. For example, "abc123" in both
                // fields passes every check.
                if (TextUtils.isEmpty(etNewPswContext)) {
                    ToastUtils.showToast(App.appContext.getString(R.string.input_new_psw), Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(etConfirmContext)) {
                    ToastUtils.showToast(App.appContext.getString(R.string.input_confirm_psw), Toast.LENGTH_SHORT);
                } else if (!etNewPswContext.equals(etConfirmContext)) {
                    ToastUtils.showToast(App.appContext.getString(R.string.psw_not_same), Toast.LENGTH_SHORT);
                } else if (etNewPswContext.length() < 6) {
                    ToastUtils.showToast(App.appContext.getString(R.string.psw_too_short), Toast.LENGTH_SHORT);
                } else if (etConfirmContext.length() < 6) {
                    ToastUtils.showToast(App.appContext.getString(R.string.psw_too_short), Toast.LENGTH_SHORT);
                } else {
                    ViewHelper.showLoading(this, true);//耗时操作展示loading界面
                    // The cast holds because createPresenter returns a NotificationPresenter.
                    NotificationPresenter modifyPresenter = (NotificationPresenter) presenter;
                    HashMap<String, String> params = new HashMap<>();
                    params.put("phone", phoneNum);
                    params.put("password", etNewPswContext);
                    // Produces a JSON object with the keys phone and password, such as
                    // {"phone":"…","password":"abc123"}; the order of keys follows the HashMap.
                    String json = new Gson().toJson(params);
                    MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                    Charset charset = StandardCharsets.UTF_8;
                    // The body charset comes from the media type when it names one. Otherwise
                    // UTF-8 is kept and the charset parameter is appended through MediaTypeUtils,
                    // so the header and the bytes agree.
                    if (mediaType != null) {
                        Charset contentCharset = mediaType.charset(null);
                        if (contentCharset == null) {
                            //未指定编码时补上utf-8
                            mediaType = MediaTypeUtils.appendCharset(mediaType, "; charset=utf-8");
                        } else {
                            charset = contentCharset;
                        }
                    }
                    byte[] bytes = json.getBytes(charset);
                    int length = bytes.length;
                    Util.checkOffsetAndCount(bytes.length, 0, length);
                    // The body covers the whole array, from offset 0 for length bytes.
                    RequestBody requestBody = RequestBody.create(mediaType, bytes, 0, length);
                    // The loading dialog shown above is dismissed in this class only by
                    // setProgressVisible.
                    ApiClient.getApi().resetWxPassword(requestBody).subscribeOn(Schedulers.io()).observeOn(MainThreadSchedulers.mainThread()).subscribe(new ToastResultObserver(modifyPresenter));
                }
                break;
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // The dialog is dismissed for both outcomes; only true goes on to the logout steps.
        ViewHelper.dismissDialog();//耗时操作返回时关闭进入loading界面
        if (visible) {
            ToastUtils.showToast(App.appContext.getString(R.string.psw_modified), Toast.LENGTH_SHORT);
            // Removes the stored "password" entry before login is opened.
            SpUtils.remove("password");
            Intent intent = new Intent(this, LoginActivity.class);
            // CLEAR_TASK together with NEW_TASK starts login as the root of a new task, so back
            // cannot return to this screen or the others in the old task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            currentActivity.startActivity(intent);
        }
    }
}
