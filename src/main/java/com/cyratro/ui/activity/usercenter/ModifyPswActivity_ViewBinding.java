package com.cyratro.ui.activity.usercenter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.UiThread;

import com.cyratro.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds both password boxes and their toggles, and routes two clicks to onViewClick. That method
 * switches on the view id, so each id wired here needs a case there or the click does nothing.
 */
public class ModifyPswActivity_ViewBinding extends BaseActivity_ViewBinding {
    @UiThread
    public ModifyPswActivity_ViewBinding(final ModifyPswActivity target, View source) {
        super(target, source);

        target.cbNewPsw = Utils.castView(Utils.findRequiredView(source, 2131296417, "field 'cbNewPsw'"), 2131296417, "field 'cbNewPsw'", CheckBox.class);
        target.cbConfirmPsw = Utils.castView(Utils.findRequiredView(source, 2131296416, "field 'cbConfirmPsw'"), 2131296416, "field 'cbConfirmPsw'", CheckBox.class);
        target.etNewPsw = Utils.castView(Utils.findRequiredView(source, 2131296548, "field 'etNewPsw'"), 2131296548, "field 'etNewPsw'", EditText.class);
        target.etConfirmPsw = Utils.castView(Utils.findRequiredView(source, 2131296539, "field 'etConfirmPsw'"), 2131296539, "field 'etConfirmPsw'", EditText.class);
        View view;
        // Both views share one handler. v is passed through so the target can tell them apart.
        view = Utils.findRequiredView(source, 2131296666, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131296380, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }
}
