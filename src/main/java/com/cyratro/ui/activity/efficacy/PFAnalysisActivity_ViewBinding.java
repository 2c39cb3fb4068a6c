package com.cyratro.ui.activity.efficacy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.base.BaseActivity_ViewBinding;
import com.cyratro.ui.view.MyProgressClock;
import com.cyratro.ui.view.chart.MyLineChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.young.think.RecyclerTableView;

import viewbinding.ButterKnifeUtils;
import viewbinding.ClickListener;

/**
 * Binds the view fields of PFAnalysisActivity and wires its single click handler. Every id must be
 * present in the inflated layout.
 */
public class PFAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
	@UiThread
	public PFAnalysisActivity_ViewBinding(final PFAnalysisActivity target, View source) {
		super(target, source);
		// layoutRefresh, scrollview and chartLine use the same ids as in
		// LossAnalysisActivity_ViewBinding.
		target.layoutRefresh = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131296837, "field 'layoutRefresh'"), 2131296837, "field 'layoutRefresh'", SmartRefreshLayout.class);
		target.scrollview = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131297160, "field 'scrollview'"), 2131297160, "field 'scrollview'", NestedScrollView.class);
		target.clock = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131296452, "field 'clock'"), 2131296452, "field 'clock'", MyProgressClock.class);
		target.tvPfValue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131297676, "field 'tvPfValue'"), 2131297676, "field 'tvPfValue'", TextView.class);
		target.tvPfValueDesc = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131297677, "field 'tvPfValueDesc'"), 2131297677, "field 'tvPfValueDesc'", TextView.class);
		target.tvFeeValue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131297555, "field 'tvFeeValue'"), 2131297555, "field 'tvFeeValue'", TextView.class);
		target.tvFeeValueDesc = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131297673, "field 'tvFeeValueDesc'"), 2131297673, "field 'tvFeeValueDesc'", TextView.class);
		target.tvAdvice = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131297343, "field 'tvAdvice'"), 2131297343, "field 'tvAdvice'", TextView.class);
		target.tvStartTime = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131297732, "field 'tvStartTime'"), 2131297732, "field 'tvStartTime'", TextView.class);
		target.tvEndTime = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131297532, "field 'tvEndTime'"), 2131297532, "field 'tvEndTime'", TextView.class);
		// These views, groupLineChartContent and groupTable are bound as plain View with no cast,
		// so any widget type in the layout works.
		target.layoutEndTime = ButterKnifeUtils.findRequiredView(source, 2131296783, "field 'layoutEndTime'");
		target.layoutStartTime = ButterKnifeUtils.findRequiredView(source, 2131296850, "field 'layoutStartTime'");
		target.recyclerChartDesc = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131297086, "field 'recyclerChartDesc'"), 2131297086, "field 'recyclerChartDesc'", RecyclerView.class);
		target.groupLineChartContent = ButterKnifeUtils.findRequiredView(source, 2131296617, "field 'groupLineChartContent'");
		target.chartLine = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131296432, "field 'chartLine'"), 2131296432, "field 'chartLine'", MyLineChart.class);
		target.tvNodataInChart = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131297625, "field 'tvNodataInChart'"), 2131297625, "field 'tvNodataInChart'", TextView.class);
		target.layoutPopContainerLine = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131296835, "field 'layoutPopContainerLine'"), 2131296835, "field 'layoutPopContainerLine'", ViewGroup.class);
		target.groupTable = ButterKnifeUtils.findRequiredView(source, 2131296635, "field 'groupTable'");
		target.recyclerTable = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131296855, "field 'recyclerTable'"), 2131296855, "field 'recyclerTable'", RecyclerTableView.class);
		View view;
		// onViewClick only acts when the clicked view's id equals R.id.tvCommonFullScreen. This id
		// and that constant must refer to the same view, or the click does nothing.
		view = ButterKnifeUtils.findRequiredView(source, 2131296659, "method 'onViewClick'");
		view.setOnClickListener(new ClickListener() {
			@Override
			public void doClick(View clickedView) {
				// The clicked view is passed through so onViewClick can dispatch on its id.
				target.onViewClick(clickedView);
			}
		});
	}
}
