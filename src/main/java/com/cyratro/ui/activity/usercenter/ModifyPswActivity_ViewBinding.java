/*
 * Binds the two password fields and their visibility checkboxes onto the activity, and routes
 * clicks on the toolbar back button and the submit button to onViewClick. Each lookup fails,
 * naming the field or method, if the view is missing from the source or has another type. Butter
 * Knife's DebouncingOnClickListener filters rapid repeat clicks before calling through.
 */
package com.cyratro.ui.activity.usercenter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.UiThread;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ModifyPswActivity_ViewBinding extends BaseActivity_ViewBinding {
    @UiThread
    public ModifyPswActivity_ViewBinding(final ModifyPswActivity target, View source) {
        super(target, source);

        target.cbNewPsw = Utils.castView(Utils.findRequiredView(source, R.id.cb_new_psw, "field 'cbNewPsw'"), R.id.cb_new_psw, "field 'cbNewPsw'", CheckBox.class);
        target.cbConfirmPsw = Utils.castView(Utils.findRequiredView(source, R.id.cb_confirm_psw, "field 'cbConfirmPsw'"), R.id.cb_confirm_psw, "field 'cbConfirmPsw'", CheckBox.class);
        target.etNewPsw = Utils.castView(Utils.findRequiredView(source, R.id.et_new_psw, "field 'etNewPsw'"), R.id.et_new_psw, "field 'etNewPsw'", EditText.class);
        target.etConfirmPsw = Utils.castView(Utils.findRequiredView(source, R.id.et_confirm_psw, "field 'etConfirmPsw'"), R.id.et_confirm_psw, "field 'etConfirmPsw'", EditText.class);
        // One local reference is reused for each click target; both listeners pass the clicked
        // view on, so onViewClick can switch on its id.
        View view;
        view = Utils.findRequiredView(source, R.id.ibt_toolbar_left, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The submit button shares onViewClick with the back button.
        view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }
}
