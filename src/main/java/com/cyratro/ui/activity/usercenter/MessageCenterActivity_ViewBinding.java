/*
 * Binds MessageCenterActivity's list, refresh layout, filter panel, button group, tab labels and
 * select-all box onto its public fields. It also sends clicks from nine views to the activity's
 * single onViewClick handler. Each view is looked up with a required lookup, so a layout without
 * any of these ids fails while the screen is being bound. Views that are both a field and a click
 * source are looked up once and used for both. Every click goes through a debouncing listener.
 */
package com.cyratro.ui.activity.usercenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class MessageCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View view) {
    // The superclass constructor runs before any of the fields below are assigned.
    super(target, view);

    // castView also checks that the found view is of the expected class, so a view of the wrong
    // type fails at bind time.
    target.recycler = Utils.castView(Utils.findRequiredView(view, 
        R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.layoutRefresh = Utils.castView(Utils.findRequiredView(view, 
        R.id.layoutRefresh, "field 'layoutRefresh'"), R.id.layoutRefresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    View layoutFilterView;
    layoutFilterView = Utils.findRequiredView(view, 
        R.id.layoutFilter, "field 'layoutFilter' and method 'onViewClick'");
    target.layoutFilter = Utils.castView(layoutFilterView, 
        R.id.layoutFilter, "field 'layoutFilter'", ViewGroup.class);
    // A tap on the filter panel itself reaches onViewClick, which hides the panel.
    layoutFilterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.groupBt = Utils.castView(Utils.findRequiredView(view, 
        R.id.groupBt, "field 'groupBt'"), R.id.groupBt, "field 'groupBt'", Group.class);
    View tvDeleteView;
    tvDeleteView = Utils.findRequiredView(view, 
        R.id.tvDelete, "field 'tvDelete' and method 'onViewClick'");
    // The field's type is plain View, so no cast is needed.
    target.tvDelete = tvDeleteView;
    tvDeleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The three filter tabs are stored for their checked state and labels, and also route clicks
    // to the handler.
    View tvAllView;
    tvAllView = Utils.findRequiredView(view, 
        R.id.tvAll, "field 'tvAll' and method 'onViewClick'");
    target.tvAll = Utils.castView(tvAllView, 
        R.id.tvAll, "field 'tvAll'", CheckedTextView.class);
    tvAllView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    View tvUnReadView;
    tvUnReadView = Utils.findRequiredView(view, 
        R.id.tvUnRead, "field 'tvUnRead' and method 'onViewClick'");
    target.tvUnRead = Utils.castView(tvUnReadView, 
        R.id.tvUnRead, "field 'tvUnRead'", CheckedTextView.class);
    tvUnReadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    View tvHasReadView;
    tvHasReadView = Utils.findRequiredView(view, 
        R.id.tvHasRead, "field 'tvHasRead' and method 'onViewClick'");
    target.tvHasRead = Utils.castView(tvHasReadView, 
        R.id.tvHasRead, "field 'tvHasRead'", CheckedTextView.class);
    tvHasReadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The select-all box is bound as a field only; the activity attaches its check listener
    // itself.
    target.cbSelectAll = Utils.castView(Utils.findRequiredView(view, 
        R.id.cbSelectAll, "field 'cbSelectAll'"), R.id.cbSelectAll, "field 'cbSelectAll'", CheckBox.class);
    // The toolbar back icon is bound for its click only, under the id ibt_toolbar_left.
    Utils.findRequiredView(view, 
        R.id.ibt_toolbar_left, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClick(v);
          }
        });
    // The toolbar text on the right opens and closes the filter panel through the handler.
    Utils.findRequiredView(view, 
        R.id.tv_toolbar_right, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClick(v);
          }
        });
    // The cancel and delete buttons inside the edit-mode group are bound for clicks only.
    Utils.findRequiredView(view, 
        R.id.btCancel, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClick(v);
          }
        });
    Utils.findRequiredView(view, 
        R.id.btDelete, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClick(v);
          }
        });
  }
}
