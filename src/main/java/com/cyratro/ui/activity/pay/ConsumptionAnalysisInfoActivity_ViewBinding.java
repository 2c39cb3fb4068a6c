/*
 * Butter Knife binding for ConsumptionAnalysisInfoActivity. After the base binding runs, each
 * @BindView field is looked up by id in source and cast to its declared type.
 */
package com.cyratro.ui.activity.pay;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.cyratro.ui.view.chart.MyBarChart;
import com.cyratro.ui.view.chart.MyLineChart;

import butterknife.internal.Utils;

public class ConsumptionAnalysisInfoActivity_ViewBinding extends BaseActivity_ViewBinding {

  @UiThread
  public ConsumptionAnalysisInfoActivity_ViewBinding(ConsumptionAnalysisInfoActivity target, View source) {
    super(target, source);

    // Utils.findRequiredView throws when the id is absent from the layout, naming the field in the
    // message. castView fails the same way on a type mismatch, so a layout that drops or retypes
    // one of these views fails at bind time.
    target.mChartBar = Utils.castView(Utils.findRequiredView(source, R.id.mChartBar, "field 'mChartBar'"), R.id.mChartBar, "field 'mChartBar'", MyBarChart.class);
    target.mChartLine = Utils.castView(Utils.findRequiredView(source, R.id.mChartLine, "field 'mChartLine'"), R.id.mChartLine, "field 'mChartLine'", MyLineChart.class);
    target.tvLastYear = Utils.castView(Utils.findRequiredView(source, R.id.tv_last_year, "field 'tvLastYear'"), R.id.tv_last_year, "field 'tvLastYear'", TextView.class);
    target.tvCurrYear = Utils.castView(Utils.findRequiredView(source, R.id.tv_curr_year, "field 'tvCurrYear'"), R.id.tv_curr_year, "field 'tvCurrYear'", TextView.class);
    target.tvUnit = Utils.castView(Utils.findRequiredView(source, R.id.tvUnit, "field 'tvUnit'"), R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvNoData = Utils.castView(Utils.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'"), R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.groupBarChartDesc = Utils.castView(Utils.findRequiredView(source, R.id.group_bar_chart_desc, "field 'groupBarChartDesc'"), R.id.group_bar_chart_desc, "field 'groupBarChartDesc'", Group.class);
    target.rgSwitch = Utils.castView(Utils.findRequiredView(source, R.id.rgSwitch, "field 'rgSwitch'"), R.id.rgSwitch, "field 'rgSwitch'", RadioGroup.class);
  }
}
