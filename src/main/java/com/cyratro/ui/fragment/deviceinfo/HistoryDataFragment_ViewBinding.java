/*
 * Binds HistoryDataFragment's annotated fields to views found by id in the given root view. Each
 * lookup uses ButterKnife's Utils helpers, which throw with the quoted field description when a
 * view is missing or has the wrong type. The fullscreen icon also gets a debouncing click listener
 * that forwards to onViewClick. unbind does nothing, so the fields and the listener stay set after
 * it is called.
 */
package com.cyratro.ui.fragment.deviceinfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.cyratro.R;
import com.cyratro.ui.view.SelectDialogInPage;
import com.cyratro.ui.view.chart.MyLineChart;
import com.young.think.RecyclerTableView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HistoryDataFragment_ViewBinding implements Unbinder {

  @UiThread
  public HistoryDataFragment_ViewBinding(final HistoryDataFragment target, View source) {

    // Holds the fullscreen view, which is needed both for its field and for attaching the click
    // listener.
    View view;
    target.recyclerChartDesc = Utils.castView(Utils.findRequiredView(source,
        R.id.recycler_chart_desc, "field 'recyclerChartDesc'"), R.id.recycler_chart_desc,
        "field 'recyclerChartDesc'", RecyclerView.class);

    target.chart = Utils.castView(Utils.findRequiredView(source, R.id.chart,
        "field 'chart'"), R.id.chart, "field 'chart'", MyLineChart.class);

    target.groupChart = Utils.castView(Utils.findRequiredView(source, R.id.group_chart,
        "field 'groupChart'"), R.id.group_chart, "field 'groupChart'", Group.class);

    target.layoutContent = Utils.castView(Utils.findRequiredView(source, R.id.layout_content,
        "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'",
        ViewGroup.class);

    target.selectDialog = Utils.castView(Utils.findRequiredView(source, R.id.select_dialog,
        "field 'selectDialog'"), R.id.select_dialog, "field 'selectDialog'", SelectDialogInPage.class);

    // Assigned without castView because the field is a plain View.
    target.typeClickView = Utils.findRequiredView(source, R.id.type_click_view,
        "field 'typeClickView'");

    target.tvCurrSelect = Utils.castView(Utils.findRequiredView(source, R.id.tv_curr_select,
        "field 'tvCurrSelect'"), R.id.tv_curr_select, "field 'tvCurrSelect'", TextView.class);

    target.ivTriangle = Utils.castView(Utils.findRequiredView(source, R.id.iv_triangle,
        "field 'ivTriangle'"), R.id.iv_triangle, "field 'ivTriangle'", ImageView.class);

    target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scroll_view,
        "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'",
        NestedScrollView.class);

    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager,
        "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager2.class);

    target.indicator = Utils.castView(Utils.findRequiredView(source, R.id.indicator,
        "field 'indicator'"), R.id.indicator, "field 'indicator'",
        MagicIndicator.class);

    view = Utils.findRequiredView(source, R.id.iv_fullscreen,
        "field 'ivFullscreen' and method 'onViewClick'");
    target.ivFullscreen = Utils.castView(view, R.id.iv_fullscreen, "field 'ivFullscreen'",
        ImageView.class);

    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been dispatched, so rapid taps open the fullscreen chart only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });

    target.recyclerTable = Utils.castView(Utils.findRequiredView(source, R.id.recycler_table,
        "field 'recyclerTable'"), R.id.recycler_table, "field 'recyclerTable'",
        RecyclerTableView.class);

    target.groupSelectData = Utils.castView(Utils.findRequiredView(source, R.id.group_select_data,
        "field 'groupSelectData'"), R.id.group_select_data, "field 'groupSelectData'",
        Group.class);
  }

  /**
   * Empty body: the fields and the click listener set in the constructor are not cleared here.
   */
  @CallSuper
  @Override
  public void unbind() {
  }
}
