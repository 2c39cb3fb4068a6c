/*
 * Handles the result of a statistics load. On failure it sets the host's no-data state with false,
 * resets the bar chart and returns early. On success it applies the host's current data items.
 */
package app.ui.callbacks;

import com.cyratro.ui.activity.StatisticAnalysisActivity;

import listener.LoadResultCallback;

public class StatisticLoadListener implements LoadResultCallback {
    public final StatisticAnalysisActivity statisticActivity;

    public StatisticLoadListener(StatisticAnalysisActivity activity) {
        statisticActivity = activity;
    }

    @Override
    public void onLoadResult(boolean success, String resultCode, boolean isEmpty) {
        if (!success) {
            statisticActivity.setNoDataState(false);
            statisticActivity.resetBarChart();
            return;
        }
        statisticActivity.applySelectedItems(statisticActivity.dataItems);
    }
}
