/*
 * Requests an SMS code for a phone number and checks it, then opens ModifyPswActivity with that
 * number. Both network calls are handled by observers bound to an AlarmDetailPresenter, which
 * reports back through setSwipeEnabled (code sent) and setSelectable (code valid). After a send, a
 * Handler-driven countdown disables the get button until the wait elapses.
 */
package com.cyratro.ui.activity.usercenter;

import app.common.SpUtils;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;

import app.alarm.view.SelectableView;

import filter.PhoneInputFilter;

import alarm.presenter.DeviceConfigObserver;
import alarm.presenter.SwitchObserver;
import alarm.presenter.AlarmDetailPresenter;

import api.ApiClient;

import app.ui.base.BasePresenter;

import app.common.ViewHelper;
import app.common.ToastUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GetVerifyCodeActivity extends BaseActivity implements SelectableView {

    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_verify_code)
    public EditText etVerifyCode;
    @BindView(R.id.bt_get)
    public Button btGet;

    public String phoneNum;

    /**
     * Seconds left before another code may be requested; reset to 60 on each successful send.
     */
    public int countdownSeconds = 60;

    /**
     * Message 100 is one tick: each tick decrements the counter and reposts itself 1000 ms later
     * until the count reaches zero.
     */
    public Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                // Trace: setSwipeEnabled shows 60 and posts a tick at once, which drops the count
                // to 59; each later tick lowers it by one, and when it reaches 0 the button is
                // re-enabled with its original label, about 59 s in all.
                if (--countdownSeconds <= 0) {
                    removeMessages(100);
                    btGet.setEnabled(true);
                    btGet.setText(App.appContext.getString(R.string.get));
                } else {
                    btGet.setText(App.appContext.getString(R.string.resend) + countdownSeconds);
                    sendEmptyMessageDelayed(100, 1000);
                }
            }
        }
    };

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // When no number is passed in but one is stored, the stored number is shown and the field
        // is locked; otherwise the field is editable.
        String phoneNumNew = getIntent().getStringExtra("phoneNum");
        String phoneNumOld = SpUtils.getString("phoneNum");
        if (TextUtils.isEmpty(phoneNumNew) && !TextUtils.isEmpty(phoneNumOld)) {
            this.phoneNum = phoneNumOld;
            etPhone.setEnabled(false);
        } else {
            etPhone.setEnabled(true);
        }
        etPhone.setText(phoneNum);
        InputFilter phoneInputFilter = new PhoneInputFilter();
        etPhone.setFilters(new InputFilter[]{phoneInputFilter});
    }

    @Override
    public String getTitleText() {
        return App.appContext.getString(R.string.get);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_verify_code;
    }

    @Override
    public BasePresenter createPresenter() {
        return new AlarmDetailPresenter();
    }

    @OnClick
    public void onViewClick(View v) {
        if (!ViewHelper.canClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ibt_toolbar_left: { //返回
                onBackPressed();
                break;
            }
            case R.id.btGet: {
                String phoneNum = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.showToast(App.appContext.getString(R.string.input_phone_num), Toast.LENGTH_SHORT);
                    return;
                }
                ViewHelper.showLoading(this, true);
                AlarmDetailPresenter verifyPresenter = (AlarmDetailPresenter) presenter;
                // The send runs on the io scheduler; the observer reports to the presenter on the
                // main thread, and the loading view stays up until a callback dismisses it.
                ApiClient.getService().sendSmsCode(phoneNum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DeviceConfigObserver(verifyPresenter));
                break;
            }
            case R.id.bt_next: {
                String phoneNum = etPhone.getText().toString().trim();
                String verifyCode = etVerifyCode.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.showToast(App.appContext.getString(R.string.input_phone_num), Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtils.showToast(App.appContext.getString(R.string.input_verify_code), Toast.LENGTH_SHORT);
                    return;
                }
                ViewHelper.showLoading(this, true);
                AlarmDetailPresenter verifyPresenter = (AlarmDetailPresenter) presenter;
                // Validation runs on the io scheduler; on success the presenter's observer ends in
                // setSelectable(true).
                ApiClient.getService().validateSmsCode(phoneNum, verifyCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SwitchObserver(verifyPresenter));
                break;
            }

        }

    }

    @Override
    public void setSelectable(boolean selected) {
        // Re-reads the field so the next screen gets the number that was actually validated.
        ViewHelper.dismissDialog();
        if (selected) {
            this.phoneNum = etPhone.getText().toString().trim();
            Intent intent = new Intent(GetVerifyCodeActivity.this, ModifyPswActivity.class);
            intent.putExtra("phoneNum", phoneNum);
            startActivity(intent);
        }
    }

    @Override
    public void setSwipeEnabled(boolean enabled) {
        ViewHelper.dismissDialog();
        if (enabled) {
            // Locks the button and starts the countdown only when the send succeeded; on failure
            // the button stays usable.
            btGet.setEnabled(false);
            countdownSeconds = 60;
            btGet.setText(App.appContext.getString(R.string.resend) + countdownSeconds);
            countdownHandler.sendEmptyMessage(100);
        }
    }


    @Override
    public void onDestroy() {
        // Pending ticks are removed so the handler does not touch the button after the screen is
        // gone.
        countdownHandler.removeMessages(100);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
