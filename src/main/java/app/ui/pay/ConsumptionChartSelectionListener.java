/*
 * Handles a tap on the activity's bar chart, which has two data sets. It compares the tapped bar
 * with the bar of the other set at the same x position. Whichever bar is taller decides the
 * marker's left or right padding, and whether the highlight moves to the other set. Both values
 * then go to the activity's refreshMarker, with the even-indexed set's value first.
 */
package app.ui.pay;

import com.cyratro.ui.activity.pay.ConsumptionAnalysisInfoActivity;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import app.common.EnergyLog;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class ConsumptionChartSelectionListener implements OnChartValueSelectedListener {
    public final ConsumptionAnalysisInfoActivity activity;

    public ConsumptionChartSelectionListener(ConsumptionAnalysisInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(Entry entry, Highlight chartHighlight) {
        if (chartHighlight == null) {
            return;
        }
        int dataSetIndex = chartHighlight.getDataSetIndex();
        // The x value is truncated and used as the entry index into the other set.
        int xIndex = (int) chartHighlight.getX();
        float yValue = chartHighlight.getY();
        EnergyLog.logInfo("setOnChartValueSelectedListener---Highlight:" + chartHighlight);
        BarData barData = this.activity.mChartBar.getBarData();
        // Without bar data there is nothing to compare, so the tap is ignored.
        if (barData == null) {
            return;
        }
        // Compare against the bar of the other data set at the same x position
        if (dataSetIndex % 2 == 0) {
            Entry pairedEntry = (BarEntry) ((IBarDataSet) barData.getDataSetByIndex(1)).getEntryForIndex(xIndex);
            // If the tapped bar is lower, the highlight moves to set 1 at the same x. For example,
            // tapping 3 against 5 moves it. Passing false stops the chart from calling this
            // listener again.
            if (yValue < pairedEntry.getY()) {
                this.activity.barMarker.setPadding(0, 0, 35, 0);
                this.activity.mChartBar.highlightValue(chartHighlight.getX(), 1, false);
            } else {
                this.activity.barMarker.setPadding(35, 0, 0, 0);
            }
            ConsumptionAnalysisInfoActivity.refreshMarker(this.activity, this.activity.barMarker, xIndex, yValue, pairedEntry.getY());
            return;
        }
        // An odd-indexed tap mirrors the branch above against set 0, with the paddings swapped.
        Entry pairedEntry2 = (BarEntry) ((IBarDataSet) barData.getDataSetByIndex(0)).getEntryForIndex(xIndex);
        if (yValue < pairedEntry2.getY()) {
            this.activity.barMarker.setPadding(35, 0, 0, 0);
            this.activity.mChartBar.highlightValue(chartHighlight.getX(), 0, false);
        } else {
            this.activity.barMarker.setPadding(0, 0, 35, 0);
        }
        ConsumptionAnalysisInfoActivity consumptionAnalysisInfoActivity = this.activity;
        // The arguments are swapped so set 0's value still comes before the tapped value.
        ConsumptionAnalysisInfoActivity.refreshMarker(consumptionAnalysisInfoActivity, consumptionAnalysisInfoActivity.barMarker, xIndex, pairedEntry2.getY(), yValue);
    }

    @Override
    public void onNothingSelected() {
    }
}
