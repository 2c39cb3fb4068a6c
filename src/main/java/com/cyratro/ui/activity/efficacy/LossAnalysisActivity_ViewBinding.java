/*
 * Binds each widget of the loss analysis layout to the matching public field of
 * LossAnalysisActivity so the activity can use its views directly. Each binding takes two steps: a
 * lookup by id in the inflated source view, then a cast to the field's widget class. Butterknife's
 * Utils fails fast on a missing id or a wrong widget type, with the quoted field description in
 * the message. The failure therefore surfaces when the screen is bound, not later when a null or
 * mistyped field is first touched.
 */
package com.cyratro.ui.activity.efficacy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.cyratro.ui.view.chart.MyLineChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

/**
 * Holds no state of its own; all the results of the lookups are stored on the target activity.
 */
public class LossAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
	/**
	 * Must run on the UI thread after the layout has been inflated into source, because every
	 * lookup below reads that view tree.
	 */
	@UiThread
	public LossAnalysisActivity_ViewBinding(final LossAnalysisActivity target, View source) {
		// The base binding runs first with the same target and source, so any views it binds exist
		// before this screen's views are assigned.
		super(target, source);
		// Pattern used by every line below: findRequiredView looks the id up in source, and
		// castView checks it against the given class; the description string only labels the field
		// in error messages.
		target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'"), R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
		target.scrollview = Utils.castView(Utils.findRequiredView(source, R.id.scrollview, "field 'scrollview'"), R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
		target.tvDeviceNumInfo = Utils.castView(Utils.findRequiredView(source, R.id.tv_device_num_info, "field 'tvDeviceNumInfo'"), R.id.tv_device_num_info, "field 'tvDeviceNumInfo'", TextView.class);
		target.tvRateCapacityValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_rate_capacity_value, "field 'tvRateCapacityValue'"), R.id.tv_rate_capacity_value, "field 'tvRateCapacityValue'", TextView.class);
		// Two separate PieChart instances, one for the actual figures and one for the theory
		// figures, each bound to its own id.
		target.chartPieActual = Utils.castView(Utils.findRequiredView(source, R.id.chart_pie_actual, "field 'chartPieActual'"), R.id.chart_pie_actual, "field 'chartPieActual'", PieChart.class);
		target.chartPieTheory = Utils.castView(Utils.findRequiredView(source, R.id.chart_pie_theory, "field 'chartPieTheory'"), R.id.chart_pie_theory, "field 'chartPieTheory'", PieChart.class);
		// Bound only as a generic ViewGroup, so the activity can use it as a container but not as
		// any more specific layout type.
		target.layoutLineChart = Utils.castView(Utils.findRequiredView(source, R.id.layout_line_chart, "field 'layoutLineChart'"), R.id.layout_line_chart, "field 'layoutLineChart'", ViewGroup.class);
		target.recyclerLineChartDesc = Utils.castView(Utils.findRequiredView(source, R.id.recycler_line_chart_desc, "field 'recyclerLineChartDesc'"), R.id.recycler_line_chart_desc, "field 'recyclerLineChartDesc'", RecyclerView.class);
		target.tvLineChartUnit = Utils.castView(Utils.findRequiredView(source, R.id.tv_line_chart_unit, "field 'tvLineChartUnit'"), R.id.tv_line_chart_unit, "field 'tvLineChartUnit'", TextView.class);
		// Cast to the custom MyLineChart rather than a library chart class, so the layout must
		// declare that exact view type under this id.
		target.chartLine = Utils.castView(Utils.findRequiredView(source, R.id.chart_line, "field 'chartLine'"), R.id.chart_line, "field 'chartLine'", MyLineChart.class);
		target.tvChangeConsum = Utils.castView(Utils.findRequiredView(source, R.id.tv_change_consum, "field 'tvChangeConsum'"), R.id.tv_change_consum, "field 'tvChangeConsum'", TextView.class);
		target.tvChangeRate = Utils.castView(Utils.findRequiredView(source, R.id.tv_change_rate, "field 'tvChangeRate'"), R.id.tv_change_rate, "field 'tvChangeRate'", TextView.class);
		// The consumption and rate comparisons each get a HorizontalBarChart of their own.
		target.chartConsum = Utils.castView(Utils.findRequiredView(source, R.id.chart_consum, "field 'chartConsum'"), R.id.chart_consum, "field 'chartConsum'", HorizontalBarChart.class);
		target.chartRate = Utils.castView(Utils.findRequiredView(source, R.id.chart_rate, "field 'chartRate'"), R.id.chart_rate, "field 'chartRate'", HorizontalBarChart.class);
		target.tvActualTotal = Utils.castView(Utils.findRequiredView(source, R.id.tv_actual_total, "field 'tvActualTotal'"), R.id.tv_actual_total, "field 'tvActualTotal'", TextView.class);
		target.tvActualLoss = Utils.castView(Utils.findRequiredView(source, R.id.tv_actual_loss, "field 'tvActualLoss'"), R.id.tv_actual_loss, "field 'tvActualLoss'", TextView.class);
		target.tvTheoryTotal = Utils.castView(Utils.findRequiredView(source, R.id.tv_theory_total, "field 'tvTheoryTotal'"), R.id.tv_theory_total, "field 'tvTheoryTotal'", TextView.class);
		target.tvTheoryLoss = Utils.castView(Utils.findRequiredView(source, R.id.tv_theory_loss, "field 'tvTheoryLoss'"), R.id.tv_theory_loss, "field 'tvTheoryLoss'", TextView.class);
		// Although these fields are named with a tv prefix, the four consumption-table HB/TB
		// toggles are cast to CheckBox, so the layout must use CheckBox (or a subclass) for these
		// ids.
		target.tvConsumTableAcutalHB = Utils.castView(Utils.findRequiredView(source, R.id.tv_consum_table_acutal_HB, "field 'tvConsumTableAcutalHB'"), R.id.tv_consum_table_acutal_HB, "field 'tvConsumTableAcutalHB'", CheckBox.class);
		target.tvConsumTableAcutalTB = Utils.castView(Utils.findRequiredView(source, R.id.tv_consum_table_acutal_TB, "field 'tvConsumTableAcutalTB'"), R.id.tv_consum_table_acutal_TB, "field 'tvConsumTableAcutalTB'", CheckBox.class);
		target.tvConsumTableTheoryHB = Utils.castView(Utils.findRequiredView(source, R.id.tv_consum_table_theory_HB, "field 'tvConsumTableTheoryHB'"), R.id.tv_consum_table_theory_HB, "field 'tvConsumTableTheoryHB'", CheckBox.class);
		target.tvConsumTableTheoryTB = Utils.castView(Utils.findRequiredView(source, R.id.tv_consum_table_theory_TB, "field 'tvConsumTableTheoryTB'"), R.id.tv_consum_table_theory_TB, "field 'tvConsumTableTheoryTB'", CheckBox.class);
		// The rate table repeats the same four actual/theory by HB/TB CheckBox ids as the
		// consumption table above.
		target.tvRateTableAcutalHB = Utils.castView(Utils.findRequiredView(source, R.id.tv_rate_table_acutal_HB, "field 'tvRateTableAcutalHB'"), R.id.tv_rate_table_acutal_HB, "field 'tvRateTableAcutalHB'", CheckBox.class);
		target.tvRateTableAcutalTB = Utils.castView(Utils.findRequiredView(source, R.id.tv_rate_table_acutal_TB, "field 'tvRateTableAcutalTB'"), R.id.tv_rate_table_acutal_TB, "field 'tvRateTableAcutalTB'", CheckBox.class);
		target.tvRateTableTheoryHB = Utils.castView(Utils.findRequiredView(source, R.id.tv_rate_table_theory_HB, "field 'tvRateTableTheoryHB'"), R.id.tv_rate_table_theory_HB, "field 'tvRateTableTheoryHB'", CheckBox.class);
		target.tvRateTableTheoryTB = Utils.castView(Utils.findRequiredView(source, R.id.tv_rate_table_theory_TB, "field 'tvRateTableTheoryTB'"), R.id.tv_rate_table_theory_TB, "field 'tvRateTableTheoryTB'", CheckBox.class);

	}
}
