/*
 * Binds FullScreenChartActivity's chart and legend views from the inflated layout and routes taps
 * on iv_fullscreen to onViewClick. Each findRequired* call throws if its id is missing, and the
 * quoted text names the field or method in the error.
 */
package com.cyratro.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.cyratro.ui.view.chart.MyLineChart;

public class FullScreenChartActivity_ViewBinding extends BaseActivity_ViewBinding {

  @UiThread
  public FullScreenChartActivity_ViewBinding(final FullScreenChartActivity target, View source) {
    super(target, source);

    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", MyLineChart.class);
    target.recyclerChartDesc = Utils.findRequiredViewAsType(source, R.id.recyclerChartDesc, "field 'recyclerChartDesc'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_fullscreen, "method 'onViewClick'");
    // DebouncingOnClickListener ignores a tap that arrives before the listener re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }
}
