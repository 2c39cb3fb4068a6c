/*
 * Handles the result of a statistics load. On failure it sets the host's no-data state with false
 * and resets the bar chart. On success it applies the host's current data items.
 */
package app.ui.callbacks;

import com.cyratro.ui.activity.StatisticAnalysisActivity;

import listener.LoadResultCallback;

/**
 * Both outcomes act; the result code and the empty flag are not read.
 */
public class StatisticCallback implements LoadResultCallback {
    public final StatisticAnalysisActivity statisticActivity;

    public StatisticCallback(StatisticAnalysisActivity activity) {
        statisticActivity = activity;
    }

    @Override
    public void onLoadResult(boolean success, String resultCode, boolean isEmpty) {
        if (!success) {
            statisticActivity.setNoDataState(false);
            statisticActivity.resetBarChart();
        } else {
            statisticActivity.applySelectedItems(statisticActivity.dataItems);
        }
    }
}
