package com.cyratro.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class EventHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public EventHistoryActivity_ViewBinding(EventHistoryActivity target, View source) {
    super(target, source);

    target.recycler = Utils.castView(Utils.findRequiredView(source, 2131297081, "field 'recycler'"), 2131297081, "field 'recycler'", RecyclerView.class);
    target.tvStartTime = Utils.castView(Utils.findRequiredView(source, 2131297732, "field 'tvStartTime'"), 2131297732, "field 'tvStartTime'", TextView.class);
    target.layoutStartTime = Utils.castView(Utils.findRequiredView(source, 2131296850, "field 'layoutStartTime'"), 2131296850, "field 'layoutStartTime'", ViewGroup.class);
    target.tvEndTime = Utils.castView(Utils.findRequiredView(source, 2131297532, "field 'tvEndTime'"), 2131297532, "field 'tvEndTime'", TextView.class);
    target.layoutEndTime = Utils.castView(Utils.findRequiredView(source, 2131296783, "field 'layoutEndTime'"), 2131296783, "field 'layoutEndTime'", ViewGroup.class);
    target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, 2131296837, "field 'layoutRefresh'"), 2131296837, "field 'layoutRefresh'", SmartRefreshLayout.class);
  }
}
