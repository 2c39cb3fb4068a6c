/*
 * Bottom dialog for choosing a top-up amount, either a preset of 50, 100 or 200 or a custom
 * decimal, and a pay type, then starting the order request. The presets and the custom field
 * exclude each other: checking a preset clears the field, and typing text unchecks every preset.
 * On pay, the amount is taken from the field or the checked preset, an empty or zero amount is
 * rejected with a toast, and a zhifubao or weixin order request is built from the PayInfoActivity
 * held in payView. The request is subscribed on the io scheduler and its result is delivered on
 * the main thread to AlipayOrderCallback or WeixinPayCallback.
 */
package com.cyratro.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import text.StringBuilderUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.ui.activity.PayInfoActivity;

import app.datepicker.DecimalInputFilter;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.view.PayView;

import app.presenter.AlipayOrderCallback;
import app.presenter.PayPresenter;
import app.presenter.RequestMapBuilder;
import app.presenter.WeixinPayCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.common.ToastUtils;
import app.common.ViewHelper;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import maps.MapBuilder;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;

/**
 * 选择支付金额和支付方式的弹窗
 */
public class PayDialog extends AppCompatDialog {
    /**
     * Assigned by PayDialog_ViewBinding during onCreate, before the listeners below are attached.
     */
    @BindView(2131296401 /* bt_pay */)
    public Button btPay;
    @BindView(2131296541 /* et_custom */)
    public EditText etCustom;
    @BindView(2131297057 /* rb_50 */)
    public RadioButton rb50;
    @BindView(2131297054 /* rb_100 */)
    public RadioButton rb100;
    @BindView(2131297055 /* rb_200 */)
    public RadioButton rb200;
    @BindView(2131297071 /* rb_weixin */)
    public RadioButton rbWeixin;
    @BindView(2131297073 /* rb_zhifubao */)
    public RadioButton rbZhifubao;
    @BindView(2131297124 /* rg_charge_money */)
    public RadioGroup rgChargeMoney;

    /**
     * Must be set before pay is pressed, or the press does nothing; it is later cast to
     * PayInfoActivity.
     */
    public PayView payView;

    /**
     * Kept in a field so the text watcher can detach it while it unchecks the presets and then
     * attach it again.
     */
    public RadioGroup.OnCheckedChangeListener checkedListener;

    public PayDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        ButterKnife.bind(this, getWindow().getDecorView());

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);

        // 设置单位
        rb50.setText(StringBuilderUtils.create("50")
            .append(App.appContext.getString(R.string.pay_unit_yuan))
            .toString());
        // Each preset label is its number followed by pay_unit_yuan; the amount sent later is the
        // bare number chosen in the click handler, not this label.
        rb100.setText(StringBuilderUtils.create("100")
            .append(App.appContext.getString(R.string.pay_unit_yuan))
            .toString());
        rb200.setText(StringBuilderUtils.create("200")
            .append(App.appContext.getString(R.string.pay_unit_yuan))
            .toString());

        // setFilters replaces the whole filter array, so any filters set by the layout on this
        // field are dropped.
        InputFilter decimalInputFilter = new DecimalInputFilter(2, 10, 7);
        InputFilter[] decimalInputFilterArray = new InputFilter[]{decimalInputFilter};
        etCustom.setFilters(decimalInputFilterArray);

        checkedListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group,
                int checkedId) {
                // Checking a preset clears the custom amount; the resulting empty-text event is
                // ignored by the watcher, so the two listeners do not call each other in a loop.
                // Then only the checked preset is drawn bold.
                etCustom.setText("");
                // 选中后加粗显示
                if (rb50.isChecked()) {
                    rb50.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    rb100.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    rb200.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else if (rb100.isChecked()) {
                    rb50.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    rb100.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    rb200.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else if (rb200.isChecked()) {
                    rb50.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    rb100.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    rb200.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        };
        rgChargeMoney.setOnCheckedChangeListener(checkedListener);

        etCustom.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start,
                int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // Without detaching, unchecking a preset would fire checkedListener, which
                    // clears the very text being typed.
                    rgChargeMoney.setOnCheckedChangeListener(null);
                    // 取消选中，并用默认的字体显示
                    if (rb50.isChecked()) {
                        rb50.setChecked(false);
                    }
                    if (rb100.isChecked()) {
                        rb100.setChecked(false);
                    }
                    if (rb200.isChecked()) {
                        rb200.setChecked(false);
                    }
                    // All three presets are set back to the normal font, since none is checked
                    // now.
                    rb50.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    rb100.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    rb200.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    // Reattached so a later tap on a preset again clears the custom field and sets
                    // the bold style.
                    rgChargeMoney.setOnCheckedChangeListener(checkedListener);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        btPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(payView!=null) {  //调用充值的方法
                    String customValue = etCustom.getText().toString().trim();
                    // Custom text wins over a preset: "12.5" in the field gives "12.5", and an
                    // empty field with the 200 preset checked gives "200".
                    if (TextUtils.isEmpty(customValue)) {
                        if (rb50.isChecked()) {
                            customValue = "50";
                        } else if (rb100.isChecked()) {
                            customValue = "100";
                        } else if (rb200.isChecked()) {
                            customValue = "200";
                        } else {
                            customValue = "";
                        }
                    }
                    if (TextUtils.isEmpty(customValue)) {
                        ToastUtils
                                .showToast(App.appContext.getString(R.string.pay_choose_amount), Toast.LENGTH_SHORT);
                    } else {
                        // 如果金额为0不予充值
                        if ("0".equals(customValue) || "0.0".equals(customValue) || "0.00".equals(customValue)) {
                            // Only the exact spellings "0", "0.0" and "0.00" reach this toast;
                            // blanking the amount then makes the check below return.
                            ToastUtils.showToast(App.appContext.getString(R.string.pay_amount_zero), Toast.LENGTH_SHORT);
                            customValue = "";
                        }
                    }
                    // Returning here covers both toasts above. Past this point the pay type is
                    // "weixin" only when rbWeixin is checked and "zhifubao" otherwise, including
                    // when neither pay button is checked.
                    if(TextUtils.isEmpty(customValue)){
                        return;
                    }

                    // 支付类型
                    String  payType = rbWeixin.isChecked() ? "weixin" : "zhifubao";

                    // Throws ClassCastException unless payView is a PayInfoActivity, and
                    // activity.presenter must be a PayPresenter. With no payInfo, nothing is
                    // sent and no message is shown.
                    PayInfoActivity activity = (PayInfoActivity) payView;
                    if (activity.payInfo != null) {
                        // The loading overlay is shown on the activity before the request is
                        // built.
                        ViewHelper.showLoading(activity, true);
                        PayPresenter payPresenter = (PayPresenter) activity.presenter;
                        String deviceId = activity.deviceId;
                        String unit = activity.payInfo.getUnit();
                        // The retry count is reset to 0 and the view reference renewed before each
                        // order request.
                        payPresenter.retryCount = 0;
                        payPresenter.activityRef = new WeakReference<>(activity);
                        // Both branches start from a map holding the amount string exactly as
                        // entered and the activity's deviceId.
                        if ("zhifubao".equals(payType)) {
                            // zhifubao branch: amount and deviceId go into the map. unit and an
                            // empty desc are passed with it to addParamsAndGetService before createAliPayOrder.
                            HashMap map = MapBuilder.of("amount", customValue, "deviceId", deviceId);
                            // subscribeOn(io) runs the network request off the main thread.
                            Single single = RequestMapBuilder.addParamsAndGetService(map, "unit", unit, "desc", "")
                                    .createAliPayOrder(map).subscribeOn(Schedulers.io());
                            // observeOn(mainThread) delivers the result to the callback on the UI
                            // thread.
                            Scheduler scheduler = AndroidSchedulers.mainThread();
                            AlipayOrderCallback callback = new AlipayOrderCallback(payPresenter, activity);
                            try {
                                // A NullPointerException passes through unchanged. Any other
                                // throwable is first handed to Exceptions.throwIfFatal, then rethrown as a
                                // NullPointerException with it as the cause.
                                single.observeOn(scheduler).subscribe(callback);
                            } catch (NullPointerException e) {
                                throw e;
                            } catch (Throwable e) {
                                // Exceptions.throwIfFatal rethrows JVM-fatal errors such as
                                // VirtualMachineError directly, so they are never wrapped.
                                Exceptions.throwIfFatal(e);
                                NullPointerException npe = new NullPointerException("subscribeActual failed");
                                npe.initCause(e);
                                throw npe;
                            }
                        } else if ("weixin".equals(payType)) {
                            // weixin branch: unit is put into the map directly, and desc is empty
                            // and type is "0" through addParamsAndGetService.
                            HashMap map = MapBuilder.of("amount", customValue, "deviceId", deviceId);
                            // Unlike the zhifubao branch, unit goes into the map here before
                            // addParamsAndGetService is called.
                            map.put("unit", unit);
                            Single single = RequestMapBuilder.addParamsAndGetService(map, "desc", "", "type", "0")
                                    .createWeixinPay(map).subscribeOn(Schedulers.io());
                            Scheduler scheduler = AndroidSchedulers.mainThread();
                            // The weixin result is handled by WeixinPayCallback, again with the
                            // presenter and activity.
                            WeixinPayCallback callback = new WeixinPayCallback(payPresenter, activity);
                            try {
                                // This subscribe is wrapped the same way as the zhifubao one: a
                                // NullPointerException passes through and other throwables are
                                // wrapped after the fatal check.
                                single.observeOn(scheduler).subscribe(callback);
                            } catch (NullPointerException e) {
                                throw e;
                            } catch (Throwable e) {
                                Exceptions.throwIfFatal(e);
                                NullPointerException npe = new NullPointerException("subscribeActual failed");
                                npe.initCause(e);
                                throw npe;
                            }
                        }
                    }
                }
            }
        });
    }
}
