/*
 * Wires FeedbackActivity's fields to the views of its layout on top of the base binding. Each
 * lookup fails with the field description if the view is missing or has the wrong type. The submit
 * and back buttons both route clicks to onViewClick.
 */
package com.cyratro.ui.activity.usercenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    // The base binding runs first, so shared views such as the toolbar are bound before this
    // layout's fields.
    super(target, source);

    target.flowLayoutType = Utils.findRequiredViewAsType(source, R.id.flowLayout_type, "field 'flowLayoutType'", TagFlowLayout.class);
    target.flowLayoutImageList = Utils.findRequiredViewAsType(source, R.id.flowLayout_image_list, "field 'flowLayoutImageList'", TagFlowLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    View view;
    // A single lookup serves both the btSubmit field and its click listener.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, in addition to ViewHelper.canClick inside onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", ViewGroup.class);
    target.layoutConsult = Utils.findRequiredViewAsType(source, R.id.layout_consult, "field 'layoutConsult'", ViewGroup.class);
    target.recyclerConsult = Utils.findRequiredViewAsType(source, R.id.recycler_consult, "field 'recyclerConsult'", RecyclerView.class);
    // The back button has no field of its own; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.ibt_toolbar_left, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }
}
