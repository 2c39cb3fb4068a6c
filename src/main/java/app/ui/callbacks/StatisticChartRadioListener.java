/*
 * Switches the statistics screen between bar and line charts when the chart type radio group
 * changes. It records the choice in activity.barMode, shows the matching chart and hides the
 * other, and draws that chart's cached data at once. It then asks the StatisticPresenter to load
 * fresh data for the currently selected code and data items.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.RadioGroup;

import app.energy.analysis.StatisticPresenter;

import com.cyratro.R;
import com.cyratro.ui.activity.StatisticAnalysisActivity;

import app.common.ViewHelper;

public class StatisticChartRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final StatisticAnalysisActivity activity;

    public StatisticChartRadioListener(StatisticAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.layoutOpeDialog.setVisibility(View.GONE);

        // An unknown checked id leaves barMode as it was, so the previously chosen chart is
        // redrawn and reloaded.
        switch (checkedId) {
            case R.id.bar_mode:
                activity.barMode = true;
                break;

            case R.id.line_mode:
                activity.barMode = false;
                break;

            default:
                break;
        }
        final boolean lineOrBar = activity.barMode;

        ViewHelper.showLoading(activity, true);

        // 切换图表类型, 根据barMode初始化图表
        if (lineOrBar) {
            activity.chartBar.setVisibility(View.VISIBLE);
            activity.chartLine.setVisibility(View.GONE);

            // The cached data is drawn first, so the chart is not blank while the new request
            // runs.
            activity.renderBarChart(activity.barChartCache);

            String code = activity.topSelectDialog.getCurrSelectCode();
            ((StatisticPresenter) activity.presenter)
                    .loadBarChart(code, activity.dataItems);
        } else {
            activity.chartBar.setVisibility(View.GONE);
            activity.chartLine.setVisibility(View.VISIBLE);

            activity.renderLineChart(activity.lineChartCache);

            String code = activity.topSelectDialog.getCurrSelectCode();
            ((StatisticPresenter) activity.presenter)
                    .loadLineChart(code, activity.dataItems);
        }
    }
}
