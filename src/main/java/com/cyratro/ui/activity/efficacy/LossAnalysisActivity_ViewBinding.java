package com.cyratro.ui.activity.efficacy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.base.BaseActivity_ViewBinding;
import com.cyratro.ui.view.chart.MyLineChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

/**
 * Binds the view fields of LossAnalysisActivity from the inflated layout. Every id is looked up
 * through findRequiredView, so each one has to be present in the layout this activity inflates.
 */
public class LossAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
	@UiThread
	public LossAnalysisActivity_ViewBinding(final LossAnalysisActivity target, View source) {
		// The base class binds its own views before the fields of this screen are set.
		super(target, source);
		// Each line passes the same id to both the find and the cast, and its quoted text names
		// the target field. When a field is renamed or its view id changes, keep all three in
		// step. layoutRefresh, scrollview and chartLine use the same ids as in
		// PFAnalysisActivity_ViewBinding.
		target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, 2131296837, "field 'layoutRefresh'"), 2131296837, "field 'layoutRefresh'", SmartRefreshLayout.class);
		target.scrollview = Utils.castView(Utils.findRequiredView(source, 2131297160, "field 'scrollview'"), 2131297160, "field 'scrollview'", NestedScrollView.class);
		target.tvDeviceNumInfo = Utils.castView(Utils.findRequiredView(source, 2131297515, "field 'tvDeviceNumInfo'"), 2131297515, "field 'tvDeviceNumInfo'", TextView.class);
		target.tvRateCapacityValue = Utils.castView(Utils.findRequiredView(source, 2131297693, "field 'tvRateCapacityValue'"), 2131297693, "field 'tvRateCapacityValue'", TextView.class);
		target.chartPieActual = Utils.castView(Utils.findRequiredView(source, 2131297006, "field 'chartPieActual'"), 2131297006, "field 'chartPieActual'", PieChart.class);
		target.chartPieTheory = Utils.castView(Utils.findRequiredView(source, 2131297008, "field 'chartPieTheory'"), 2131297008, "field 'chartPieTheory'", PieChart.class);
		// layoutLineChart is cast only to ViewGroup, so any container type in the layout satisfies
		// it.
		target.layoutLineChart = Utils.castView(Utils.findRequiredView(source, 2131296804, "field 'layoutLineChart'"), 2131296804, "field 'layoutLineChart'", ViewGroup.class);
		target.recyclerLineChartDesc = Utils.castView(Utils.findRequiredView(source, 2131297100, "field 'recyclerLineChartDesc'"), 2131297100, "field 'recyclerLineChartDesc'", RecyclerView.class);
		target.tvLineChartUnit = Utils.castView(Utils.findRequiredView(source, 2131297590, "field 'tvLineChartUnit'"), 2131297590, "field 'tvLineChartUnit'", TextView.class);
		target.chartLine = Utils.castView(Utils.findRequiredView(source, 2131296432, "field 'chartLine'"), 2131296432, "field 'chartLine'", MyLineChart.class);
		target.tvChangeConsum = Utils.castView(Utils.findRequiredView(source, 2131297387, "field 'tvChangeConsum'"), 2131297387, "field 'tvChangeConsum'", TextView.class);
		target.tvChangeRate = Utils.castView(Utils.findRequiredView(source, 2131297388, "field 'tvChangeRate'"), 2131297388, "field 'tvChangeRate'", TextView.class);
		// Both bar charts are cast to HorizontalBarChart. The widget declared in the layout has to
		// be that class or a subclass of it.
		target.chartConsum = Utils.castView(Utils.findRequiredView(source, 2131296430, "field 'chartConsum'"), 2131296430, "field 'chartConsum'", HorizontalBarChart.class);
		target.chartRate = Utils.castView(Utils.findRequiredView(source, 2131296431, "field 'chartRate'"), 2131296431, "field 'chartRate'", HorizontalBarChart.class);
		target.tvActualTotal = Utils.castView(Utils.findRequiredView(source, 2131297335, "field 'tvActualTotal'"), 2131297335, "field 'tvActualTotal'", TextView.class);
		target.tvActualLoss = Utils.castView(Utils.findRequiredView(source, 2131297334, "field 'tvActualLoss'"), 2131297334, "field 'tvActualLoss'", TextView.class);
		target.tvTheoryTotal = Utils.castView(Utils.findRequiredView(source, 2131297754, "field 'tvTheoryTotal'"), 2131297754, "field 'tvTheoryTotal'", TextView.class);
		target.tvTheoryLoss = Utils.castView(Utils.findRequiredView(source, 2131297753, "field 'tvTheoryLoss'"), 2131297753, "field 'tvTheoryLoss'", TextView.class);
		// These eight toggles are cast to CheckBox even though their names start with "tv". The
		// layout must declare CheckBox, or a subclass of it, for each one. The activity fields
		// must also be typed CheckBox or a supertype.
		target.tvConsumTableAcutalHB = Utils.castView(Utils.findRequiredView(source, 2131297420, "field 'tvConsumTableAcutalHB'"), 2131297420, "field 'tvConsumTableAcutalHB'", CheckBox.class);
		target.tvConsumTableAcutalTB = Utils.castView(Utils.findRequiredView(source, 2131297421, "field 'tvConsumTableAcutalTB'"), 2131297421, "field 'tvConsumTableAcutalTB'", CheckBox.class);
		target.tvConsumTableTheoryHB = Utils.castView(Utils.findRequiredView(source, 2131297422, "field 'tvConsumTableTheoryHB'"), 2131297422, "field 'tvConsumTableTheoryHB'", CheckBox.class);
		target.tvConsumTableTheoryTB = Utils.castView(Utils.findRequiredView(source, 2131297423, "field 'tvConsumTableTheoryTB'"), 2131297423, "field 'tvConsumTableTheoryTB'", CheckBox.class);
		target.tvRateTableAcutalHB = Utils.castView(Utils.findRequiredView(source, 2131297694, "field 'tvRateTableAcutalHB'"), 2131297694, "field 'tvRateTableAcutalHB'", CheckBox.class);
		target.tvRateTableAcutalTB = Utils.castView(Utils.findRequiredView(source, 2131297695, "field 'tvRateTableAcutalTB'"), 2131297695, "field 'tvRateTableAcutalTB'", CheckBox.class);
		target.tvRateTableTheoryHB = Utils.castView(Utils.findRequiredView(source, 2131297696, "field 'tvRateTableTheoryHB'"), 2131297696, "field 'tvRateTableTheoryHB'", CheckBox.class);
		target.tvRateTableTheoryTB = Utils.castView(Utils.findRequiredView(source, 2131297697, "field 'tvRateTableTheoryTB'"), 2131297697, "field 'tvRateTableTheoryTB'", CheckBox.class);

	}
}
