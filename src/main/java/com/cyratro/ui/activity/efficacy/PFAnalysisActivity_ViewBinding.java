/*
 * Binds the power-factor screen's widgets to the public fields of PFAnalysisActivity and wires its
 * full-screen button to onViewClick. Views whose fields need a specific widget type are looked up
 * by id and then cast. layoutStartTime, layoutEndTime, groupLineChartContent and groupTable are
 * plain Views, so they are only looked up. A missing id or a wrong widget type fails when binding,
 * with the quoted description in the error, so a layout change that drops one of these ids breaks
 * the screen at startup.
 */
package com.cyratro.ui.activity.efficacy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.cyratro.ui.view.MyProgressClock;
import com.cyratro.ui.view.chart.MyLineChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.young.think.RecyclerTableView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PFAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
	/**
	 * Must run on the UI thread after the layout is inflated into source.
	 */
	@UiThread
	public PFAnalysisActivity_ViewBinding(final PFAnalysisActivity target, View source) {
		super(target, source);
		// findRequiredView locates the id in source and castView checks it against the field's
		// class; the description string only labels errors.
		target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'"), R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
		target.scrollview = Utils.castView(Utils.findRequiredView(source, R.id.scrollview, "field 'scrollview'"), R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
		target.clock = Utils.castView(Utils.findRequiredView(source, R.id.clock, "field 'clock'"), R.id.clock, "field 'clock'", MyProgressClock.class);
		target.tvPfValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_pf_value, "field 'tvPfValue'"), R.id.tv_pf_value, "field 'tvPfValue'", TextView.class);
		target.tvPfValueDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_pf_value_desc, "field 'tvPfValueDesc'"), R.id.tv_pf_value_desc, "field 'tvPfValueDesc'", TextView.class);
		target.tvFeeValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_fee_value, "field 'tvFeeValue'"), R.id.tv_fee_value, "field 'tvFeeValue'", TextView.class);
		target.tvFeeValueDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_fee_value_desc, "field 'tvFeeValueDesc'"), R.id.tv_fee_value_desc, "field 'tvFeeValueDesc'", TextView.class);
		// The advice field is bound to the tv_advice_pf id, so it is that id, not the field name,
		// that must exist in the layout.
		target.tvAdvice = Utils.castView(Utils.findRequiredView(source, R.id.tv_advice_pf, "field 'tvAdvice'"), R.id.tv_advice_pf, "field 'tvAdvice'", TextView.class);
		target.tvStartTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'"), R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
		target.tvEndTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'"), R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
		// These fields are declared as View in the activity, so no cast is needed and any widget
		// type is accepted for these ids.
		target.layoutEndTime = Utils.findRequiredView(source, R.id.layout_end_time, "field 'layoutEndTime'");
		target.layoutStartTime = Utils.findRequiredView(source, R.id.layout_start_time, "field 'layoutStartTime'");
		target.recyclerChartDesc = Utils.castView(Utils.findRequiredView(source, R.id.recycler_chart_desc, "field 'recyclerChartDesc'"), R.id.recycler_chart_desc, "field 'recyclerChartDesc'", RecyclerView.class);
		target.groupLineChartContent = Utils.findRequiredView(source, R.id.group_line_chart_content, "field 'groupLineChartContent'");
		target.chartLine = Utils.castView(Utils.findRequiredView(source, R.id.chart_line, "field 'chartLine'"), R.id.chart_line, "field 'chartLine'", MyLineChart.class);
		// The no-data hint comes from tv_nodata_pf_chart; showPfData and setNoDataVisible switch
		// it against groupLineChartContent.
		target.tvNodataInChart = Utils.castView(Utils.findRequiredView(source, R.id.tv_nodata_pf_chart, "field 'tvNodataInChart'"), R.id.tv_nodata_pf_chart, "field 'tvNodataInChart'", TextView.class);
		target.layoutPopContainerLine = Utils.castView(Utils.findRequiredView(source, R.id.layout_pop_container_line, "field 'layoutPopContainerLine'"), R.id.layout_pop_container_line, "field 'layoutPopContainerLine'", ViewGroup.class);
		// groupTable is bound to group_table_content, the container whose visibility showPfData
		// and setNoDataVisible control.
		target.groupTable = Utils.findRequiredView(source, R.id.group_table_content, "field 'groupTable'");
		target.recyclerTable = Utils.castView(Utils.findRequiredView(source, R.id.recycler_pf_table, "field 'recyclerTable'"), R.id.recycler_pf_table, "field 'recyclerTable'", RecyclerTableView.class);
		View view;
		// Looked up with a method description, so a missing id names onViewClick in the error.
		view = Utils.findRequiredView(source, R.id.tvCommonFullScreen, "method 'onViewClick'");
		// The debouncing listener drops clicks that arrive before the previous one has been
		// handled, so a quick double tap does not start the full-screen activity twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				// Forwards the clicked view so onViewClick can switch on its id.
				target.onViewClick(clickedView);
			}
		});
	}
}
