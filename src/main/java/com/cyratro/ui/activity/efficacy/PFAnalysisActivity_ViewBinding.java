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

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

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
		target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, 2131296837, "field 'layoutRefresh'"), 2131296837, "field 'layoutRefresh'", SmartRefreshLayout.class);
		target.scrollview = Utils.castView(Utils.findRequiredView(source, 2131297160, "field 'scrollview'"), 2131297160, "field 'scrollview'", NestedScrollView.class);
		target.clock = Utils.castView(Utils.findRequiredView(source, 2131296452, "field 'clock'"), 2131296452, "field 'clock'", MyProgressClock.class);
		target.tvPfValue = Utils.castView(Utils.findRequiredView(source, 2131297676, "field 'tvPfValue'"), 2131297676, "field 'tvPfValue'", TextView.class);
		target.tvPfValueDesc = Utils.castView(Utils.findRequiredView(source, 2131297677, "field 'tvPfValueDesc'"), 2131297677, "field 'tvPfValueDesc'", TextView.class);
		target.tvFeeValue = Utils.castView(Utils.findRequiredView(source, 2131297555, "field 'tvFeeValue'"), 2131297555, "field 'tvFeeValue'", TextView.class);
		target.tvFeeValueDesc = Utils.castView(Utils.findRequiredView(source, 2131297673, "field 'tvFeeValueDesc'"), 2131297673, "field 'tvFeeValueDesc'", TextView.class);
		target.tvAdvice = Utils.castView(Utils.findRequiredView(source, 2131297343, "field 'tvAdvice'"), 2131297343, "field 'tvAdvice'", TextView.class);
		target.tvStartTime = Utils.castView(Utils.findRequiredView(source, 2131297732, "field 'tvStartTime'"), 2131297732, "field 'tvStartTime'", TextView.class);
		target.tvEndTime = Utils.castView(Utils.findRequiredView(source, 2131297532, "field 'tvEndTime'"), 2131297532, "field 'tvEndTime'", TextView.class);
		// These views, groupLineChartContent and groupTable are bound as plain View with no cast,
		// so any widget type in the layout works.
		target.layoutEndTime = Utils.findRequiredView(source, 2131296783, "field 'layoutEndTime'");
		target.layoutStartTime = Utils.findRequiredView(source, 2131296850, "field 'layoutStartTime'");
		target.recyclerChartDesc = Utils.castView(Utils.findRequiredView(source, 2131297086, "field 'recyclerChartDesc'"), 2131297086, "field 'recyclerChartDesc'", RecyclerView.class);
		target.groupLineChartContent = Utils.findRequiredView(source, 2131296617, "field 'groupLineChartContent'");
		target.chartLine = Utils.castView(Utils.findRequiredView(source, 2131296432, "field 'chartLine'"), 2131296432, "field 'chartLine'", MyLineChart.class);
		target.tvNodataInChart = Utils.castView(Utils.findRequiredView(source, 2131297625, "field 'tvNodataInChart'"), 2131297625, "field 'tvNodataInChart'", TextView.class);
		target.layoutPopContainerLine = Utils.castView(Utils.findRequiredView(source, 2131296835, "field 'layoutPopContainerLine'"), 2131296835, "field 'layoutPopContainerLine'", ViewGroup.class);
		target.groupTable = Utils.findRequiredView(source, 2131296635, "field 'groupTable'");
		target.recyclerTable = Utils.castView(Utils.findRequiredView(source, 2131296855, "field 'recyclerTable'"), 2131296855, "field 'recyclerTable'", RecyclerTableView.class);
		View view;
		// onViewClick only acts when the clicked view's id equals R.id.tvCommonFullScreen. This id
		// and that constant must refer to the same view, or the click does nothing.
		view = Utils.findRequiredView(source, 2131296659, "method 'onViewClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				// The clicked view is passed through so onViewClick can dispatch on its id.
				target.onViewClick(clickedView);
			}
		});
	}
}
