/*
 * Binds the verify-code screen's two input fields and its get-code button onto the activity's
 * fields, and sends clicks from the button, the toolbar back icon and the next button to one
 * handler.
 */
package com.cyratro.ui.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class GetVerifyCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public GetVerifyCodeActivity_ViewBinding(final GetVerifyCodeActivity target, View view) {
    super(target, view);

    // Each lookup is required, so a layout without one of these ids fails while the screen is
    // being bound, with the quoted text naming the field.
    target.etPhone = Utils.castView(Utils.findRequiredView(view, 
        R.id.etPhone, "field 'etPhone'"), R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etVerifyCode = Utils.castView(Utils.findRequiredView(view, 
        R.id.etVerifyCode, "field 'etVerifyCode'"), R.id.etVerifyCode, "field 'etVerifyCode'", EditText.class);
    View btGetView;
    // The get-code button is looked up once and used both as the stored field and as a click
    // source.
    btGetView = Utils.findRequiredView(view, 
        R.id.btGet, "field 'btGet' and method 'onViewClick'");
    target.btGet = Utils.castView(btGetView, 
        R.id.btGet, "field 'btGet'", Button.class);
    // All three click sources call the same onViewClick, so the handler must tell them apart by
    // view id.
    btGetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    Utils.findRequiredView(view, 
        R.id.ibt_toolbar_left, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClick(v);
          }
        });
    Utils.findRequiredView(view, 
        R.id.bt_next, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClick(v);
          }
        });
  }
}
