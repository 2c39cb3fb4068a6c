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

    /**
     * Shows the marker for a tapped bar beside the bar at the same x in the other data set.
     */
    @Override
    public void H0(Entry entry, Highlight chartHighlight) {
        if (chartHighlight == null) {
            return;
        }
        int dataSetIndex = chartHighlight.f;
        int xIndex = (int) chartHighlight.a;
        float yValue = chartHighlight.b_4;
        EnergyLog.logInfo("setOnChartValueSelectedListener---Highlight:" + chartHighlight);
        BarData barData = this.activity.mChartBar.getBarData();
        // Without bar data there is no paired bar to compare with.
        if (barData == null) {
            return;
        }
        // Compare against the bar of the other data set at the same x position
        if (dataSetIndex % 2 == 0) {
            // Even-indexed sets pair with set 1 and odd ones with set 0, so only sets 0 and 1 are
            // ever read.
            Entry pairedEntry = (BarEntry) ((IBarDataSet) barData.c(1)).J0(xIndex);
            // The padding side depends on which bar is lower; equal values count as not lower.
            if (yValue < pairedEntry.a) {
                this.activity.barMarker.setPadding(0, 0, 35, 0);
                this.activity.mChartBar.p(chartHighlight.a, 1, false);
            } else {
                this.activity.barMarker.setPadding(35, 0, 0, 0);
            }
            // Set 0's value always goes first, matching the odd-index branch below.
            ConsumptionAnalysisInfoActivity.refreshMarker(this.activity, this.activity.barMarker, xIndex, yValue, pairedEntry.a);
            return;
        }
        Entry pairedEntry2 = (BarEntry) ((IBarDataSet) barData.c(0)).J0(xIndex);
        if (yValue < pairedEntry2.a) {
            this.activity.barMarker.setPadding(35, 0, 0, 0);
            this.activity.mChartBar.p(chartHighlight.a, 0, false);
        } else {
            this.activity.barMarker.setPadding(0, 0, 35, 0);
        }
        ConsumptionAnalysisInfoActivity consumptionAnalysisInfoActivity = this.activity;
        ConsumptionAnalysisInfoActivity.refreshMarker(consumptionAnalysisInfoActivity, consumptionAnalysisInfoActivity.barMarker, xIndex, pairedEntry2.a, yValue);
    }

    @Override
    public void O() {
    }
}
