/*
 * Shows a floating detail panel in StatisticAnalysisActivity when a chart value is tapped. The
 * panel is built from the legend items that buildLegendItems returns for the tapped x index and is
 * drawn by updateOpeDialog. It is hidden on deselection, when checkedIndexes is empty, or when no
 * legend items come back.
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
public class StatisticChartValueListener implements OnChartValueSelectedListener {
        
        public final StatisticAnalysisActivity activity;
        
        public StatisticChartValueListener(StatisticAnalysisActivity activity) {
            this.activity = activity;
        }
        
        @Override
        public void onValueSelected(Entry entry, Highlight highlight) {
            //图表点击后显示浮框
            if(this.activity.checkedIndexes.size() == 0) {
                this.activity.layoutOpeDialog.setVisibility(View.GONE);
                return;
            }

            int X = (int) entry.getX();
            List<StatisticAnalysisActivity.LegendItem> legendItems = StatisticAnalysisActivity.buildLegendItems(this.activity, X);
            if(legendItems.size() == 0) {
                this.activity.layoutOpeDialog.setVisibility(View.GONE);
                return;
            }

            StatisticAnalysisActivity.updateOpeDialog(this.activity, legendItems);
            this.activity.layoutOpeDialog.setVisibility(View.VISIBLE);
            // Guards against a negative x, a null dateList and an x past the end of the list. With
            // a dateList of size 5, x 4 sets the title and x 5 leaves it unchanged.
            if (X >= 0 && this.activity.dateList != null && this.activity.dateList.size() > X)
                this.activity.tvOperateDialogName.setText(this.activity.dateList.get(X));
        }
        
        @Override
        public void onNothingSelected() {
            this.activity.layoutOpeDialog.setVisibility(View.GONE);
        }
        
    }
