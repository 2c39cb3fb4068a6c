/*
 * Connects DataSelectTreeDialog to its inflated views: it looks up the recycler and the title by
 * id, casting each to its field type, and sends clicks on both the cancel and confirm buttons to
 * onViewClick, which tells them apart by view id.
 */
package com.cyratro.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import com.cyratro.R;

public class DataSelectTreeDialog_ViewBinding implements Unbinder {
  @UiThread
  public DataSelectTreeDialog_ViewBinding(DataSelectTreeDialog target, View source) {
    // The recycler field is filled from the recycler_data_select id; findRequiredView throws if
    // that view is absent from the layout.
    target.recycler = Utils.castView(Utils.findRequiredView(source, R.id.recycler_data_select, "field 'recycler'"), R.id.recycler_data_select, "field 'recycler'", RecyclerView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClick'");
    // The debouncing listener drops a click that arrives before the previous one is handled, which
    // helps keep a quick double tap on confirm from firing the callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

    @Override
    public void unbind() {
        // The views go with the target; nothing else is held here.
    }
}
