package com.cyratro.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife.bind finds this class by the target's class name plus _ViewBinding and calls this
 * (target, View) constructor. The class name and the constructor signature must stay as they are.
 */
public class DataSelectTreeDialog_ViewBinding implements Unbinder {
  @UiThread
  public DataSelectTreeDialog_ViewBinding(DataSelectTreeDialog target, View source) {
    target.recycler = Utils.castView(Utils.findRequiredView(source, 2131297101, "field 'recycler'"), 2131297101, "field 'recycler'", RecyclerView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, 2131297766, "field 'tvTitle'"), 2131297766, "field 'tvTitle'", TextView.class);
    // Both click views call the same onViewClick, which picks its branch by the clicked view's id.
    View view = Utils.findRequiredView(source, 2131296371, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296383, "method 'onViewClick'");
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
