/*
 * Assigns the pay dialog's pay button, custom amount field, preset and pay type radio buttons, and
 * amount group from the bound view. ButterKnife.bind in PayDialog.onCreate creates it with the
 * decor view as source. No listeners are set here; PayDialog attaches its own right after binding.
 * findRequiredView throws when an id is missing from the layout, and castView throws when a view
 * has another type.
 */
package com.cyratro.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratro.R;

/**
 * 选择支付金额和支付方式弹窗的视图绑定
 */
public class PayDialog_ViewBinding implements Unbinder {
    @UiThread
    public PayDialog_ViewBinding(final PayDialog target, View source) {
        // Every field must be assigned here, because PayDialog.onCreate uses them right after
        // binding returns.
        target.btPay = Utils.castView(Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay'"),
            R.id.bt_pay, "field 'btPay'", Button.class);

        target.etCustom = Utils.castView(
            Utils.findRequiredView(source, R.id.et_custom, "field 'etCustom'"),
            R.id.et_custom, "field 'etCustom'", EditText.class);

        // The three preset buttons are bound one by one, because PayDialog checks and styles each
        // of them directly.
        target.rb50 = Utils.castView(Utils.findRequiredView(source, R.id.rb_50, "field 'rb50'"),
            R.id.rb_50, "field 'rb50'", RadioButton.class);

        target.rb100 = Utils
            .castView(Utils.findRequiredView(source, R.id.rb_100, "field 'rb100'"),
                R.id.rb_100, "field 'rb100'", RadioButton.class);

        target.rb200 = Utils
            .castView(Utils.findRequiredView(source, R.id.rb_200, "field 'rb200'"),
                R.id.rb_200, "field 'rb200'", RadioButton.class);

        // The two pay type buttons are bound separately; PayDialog decides the pay type from
        // rbWeixin.isChecked() alone.
        target.rbWeixin = Utils
            .castView(Utils.findRequiredView(source, R.id.rb_weixin, "field 'rbWeixin'"),
                R.id.rb_weixin, "field 'rbWeixin'", RadioButton.class);

        target.rbZhifubao = Utils
            .castView(Utils.findRequiredView(source, R.id.rb_zhifubao, "field 'rbZhifubao'"),
                R.id.rb_zhifubao, "field 'rbZhifubao'", RadioButton.class);

        // The amount group is where PayDialog attaches, detaches and reattaches its checked
        // listener.
        target.rgChargeMoney = Utils
            .castView(Utils.findRequiredView(source, R.id.rg_charge_money, "field 'rgChargeMoney'"),
                R.id.rg_charge_money, "field 'rgChargeMoney'", RadioGroup.class);
    }

    /**
     * Nothing is released here: the fields stay assigned after unbind.
     */
    @Override
    public void unbind() {}
}
