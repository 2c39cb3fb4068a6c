package com.cyratro.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cyratro.base.BaseActivity_ViewBinding;
import com.cyratro.ui.view.EasyTable;
import com.cyratro.ui.view.chart.ChartPop;
import com.cyratro.ui.view.chart.MyLineChart;

import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.Utils;

public class EnergyExecuteReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public EnergyExecuteReportActivity_ViewBinding(EnergyExecuteReportActivity target, View source) {
    super(target, source);

    target.tvTitle = Utils.castView(Utils.findRequiredView(source, 2131297766, "field 'tvTitle'"), 2131297766, "field 'tvTitle'", TextView.class);
    target.tvTimeStartEnd = Utils.castView(Utils.findRequiredView(source, 2131297759, "field 'tvTimeStartEnd'"), 2131297759, "field 'tvTimeStartEnd'", TextView.class);
    target.indicator = Utils.castView(Utils.findRequiredView(source, 2131296681, "field 'indicator'"), 2131296681, "field 'indicator'", MagicIndicator.class);
    target.viewpager = Utils.castView(Utils.findRequiredView(source, 2131297842, "field 'viewpager'"), 2131297842, "field 'viewpager'", ViewPager2.class);
    target.easyTable = Utils.castView(Utils.findRequiredView(source, 2131296524, "field 'easyTable'"), 2131296524, "field 'easyTable'", EasyTable.class);
    target.recyclerChartDesc = Utils.castView(Utils.findRequiredView(source, 2131297086, "field 'recyclerChartDesc'"), 2131297086, "field 'recyclerChartDesc'", RecyclerView.class);
    target.chartLine = Utils.castView(Utils.findRequiredView(source, 2131296432, "field 'chartLine'"), 2131296432, "field 'chartLine'", MyLineChart.class);
    target.chartPop = Utils.castView(Utils.findRequiredView(source, 2131296435, "field 'chartPop'"), 2131296435, "field 'chartPop'", ChartPop.class);
  }
}
