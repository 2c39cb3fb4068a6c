/*
 * Binds the CapacityAnalysisActivity layout's views to the activity's fields and connects the
 * search button to the activity's click handler. The constructor lets the base binding run first.
 * It then looks up each id in the source view, checks that the view exists and has the expected
 * type, and assigns it to the target. ButterKnife's lookup throws an exception naming the field
 * when a view is missing or has the wrong type, so a layout that drops or retypes one of these ids
 * fails as soon as the page binds. The search button is only held in a local variable and is not
 * stored on the target.
 */
package com.cyratro.ui.activity.efficacy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.cyratro.ui.view.chart.MyCombinedChart;
import com.cyratro.ui.view.chart.MyLineChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class CapacityAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Must run on the main thread, and source must contain every id used below. The target's fields
   * are assigned directly, so none of them can be private.
   */
  @UiThread
  public CapacityAnalysisActivity_ViewBinding(CapacityAnalysisActivity target, View source) {
    super(target, source);

    target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.layoutRefresh, "field 'layoutRefresh'"), R.id.layoutRefresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    target.scrollview = Utils.castView(Utils.findRequiredView(source, R.id.scrollview, "field 'scrollview'"), R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.tvStartTime = Utils.castView(Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'"), R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.castView(Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'"), R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    // These two time rows are fetched as plain View with no cast, so any view type under these ids
    // is accepted.
    target.layoutEndTime = Utils.findRequiredView(source, R.id.layoutEndTime, "field 'layoutEndTime'");
    target.layoutStartTime = Utils.findRequiredView(source, R.id.layoutStartTime, "field 'layoutStartTime'");
    target.chartHalfYear = Utils.castView(Utils.findRequiredView(source, R.id.chartHalfYear, "field 'chartHalfYear'"), R.id.chartHalfYear, "field 'chartHalfYear'", MyLineChart.class);
    target.chart10Day = Utils.castView(Utils.findRequiredView(source, R.id.chart10Day, "field 'chart10Day'"), R.id.chart10Day, "field 'chart10Day'", MyLineChart.class);
    target.groupMixChart = Utils.castView(Utils.findRequiredView(source, R.id.groupMixChart, "field 'groupMixChart'"), R.id.groupMixChart, "field 'groupMixChart'", Group.class);
    target.chartMix = Utils.castView(Utils.findRequiredView(source, R.id.chartMix, "field 'chartMix'"), R.id.chartMix, "field 'chartMix'", MyCombinedChart.class);
    // This is the same RecyclerView class as the imported one, written with its full package name.
    target.recyclerChartDesc = Utils.castView(Utils.findRequiredView(source, R.id.recyclerChartDesc, "field 'recyclerChartDesc'"), R.id.recyclerChartDesc, "field 'recyclerChartDesc'", androidx.recyclerview.widget.RecyclerView.class);
    target.tvNodataInChart = Utils.castView(Utils.findRequiredView(source, R.id.tvNodataInChart, "field 'tvNodataInChart'"), R.id.tvNodataInChart, "field 'tvNodataInChart'", TextView.class);
    target.recyclerTable = Utils.castView(Utils.findRequiredView(source, R.id.recyclerTable, "field 'recyclerTable'"), R.id.recyclerTable, "field 'recyclerTable'", androidx.recyclerview.widget.RecyclerView.class);
    target.groupTrend = Utils.castView(Utils.findRequiredView(source, R.id.groupTrend, "field 'groupTrend'"), R.id.groupTrend, "field 'groupTrend'", Group.class);
    target.layoutMixChart = Utils.castView(Utils.findRequiredView(source, R.id.layoutMixChart, "field 'layoutMixChart'"), R.id.layoutMixChart, "field 'layoutMixChart'", ViewGroup.class);
    target.tvAdvice = Utils.castView(Utils.findRequiredView(source, R.id.tvAdvice, "field 'tvAdvice'"), R.id.tvAdvice, "field 'tvAdvice'", TextView.class);
    target.groupTableContent = Utils.castView(Utils.findRequiredView(source, R.id.groupTableContent, "field 'groupTableContent'"), R.id.groupTableContent, "field 'groupTableContent'", Group.class);
    target.layout10PopContainer = Utils.castView(Utils.findRequiredView(source, R.id.layout10PopContainer, "field 'layout10PopContainer'"), R.id.layout10PopContainer, "field 'layout10PopContainer'", ViewGroup.class);
    target.layoutYearPopContainer = Utils.castView(Utils.findRequiredView(source, R.id.layoutYearPopContainer, "field 'layoutYearPopContainer'"), R.id.layoutYearPopContainer, "field 'layoutYearPopContainer'", ViewGroup.class);
    target.layoutMixPopContainer = Utils.castView(Utils.findRequiredView(source, R.id.layoutMixPopContainer, "field 'layoutMixPopContainer'"), R.id.layoutMixPopContainer, "field 'layoutMixPopContainer'", ViewGroup.class);
    target.tvHalfYearTrendTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvHalfYearTrendTitle, "field 'tvHalfYearTrendTitle'"), R.id.tvHalfYearTrendTitle, "field 'tvHalfYearTrendTitle'", TextView.class);
    target.tvTenDayTrendTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTenDayTrendTitle, "field 'tvTenDayTrendTitle'"), R.id.tvTenDayTrendTitle, "field 'tvTenDayTrendTitle'", TextView.class);

    // The button is bound only for its click. onViewClick receives the clicked view, so it can
    // tell the search button by that argument.
    View view;
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onViewClick'");
    // The debouncing listener ignores further clicks until it resets on the main thread, so a
    // quick double tap starts a single search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }
}
