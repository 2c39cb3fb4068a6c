/*
 * Responds to a chart value selection by filling and showing the activity's floating panel for the
 * tapped x index. The panel is hidden when nothing is selected, when no indexes are checked, or
 * when there are no legend items for that x. The legend items come from
 * StatisticAnalysisActivity.buildLegendItems and are drawn by updateOpeDialog.
 */
package com.cyratro.ui.activity;

import android.view.View;

import com.github.mikephil.charting.data.Entry;

import java.util.List;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * 图表点击监听器
 */
public class StatisticChartValueAltListener implements OnChartValueSelectedListener {

    public final StatisticAnalysisActivity activity;

    public StatisticChartValueAltListener(StatisticAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        //图表点击后显示浮框
        if (this.activity.checkedIndexes.size() == 0) {
            this.activity.layoutOpeDialog.setVisibility(View.GONE);
            return;
        }

        // The entry's float x is truncated to an int index, so 2.7 becomes 2.
        int X = (int) entry.getX();
        List<StatisticAnalysisActivity.LegendItem> legendItems = StatisticAnalysisActivity.buildLegendItems(this.activity, X);
        if(legendItems.size() == 0) {
            this.activity.layoutOpeDialog.setVisibility(View.GONE);
            return;
        }

        StatisticAnalysisActivity.updateOpeDialog(this.activity, legendItems);
        this.activity.layoutOpeDialog.setVisibility(View.VISIBLE);
        // The title is set only when x is a valid index into dateList; otherwise the panel is
        // shown with its previous title.
        if (X >= 0 && this.activity.dateList != null && this.activity.dateList.size() > X)
            this.activity.tvOperateDialogName.setText(this.activity.dateList.get(X));
    }

    @Override
    public void onNothingSelected() {
        this.activity.layoutOpeDialog.setVisibility(View.GONE);
    }

}
