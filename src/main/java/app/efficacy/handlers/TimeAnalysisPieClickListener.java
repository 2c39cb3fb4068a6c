/*
 * Highlights the pie slice whose index equals the clicked item's position, in data set 0, and asks
 * the chart to call its value-selected listener.
 */
package app.efficacy.handlers;

import android.view.View;

import com.cyratro.ui.activity.efficacy.TimeAnalysisActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class TimeAnalysisPieClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final TimeAnalysisActivity activity;

    public TimeAnalysisPieClickListener(TimeAnalysisActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        activity.chartPie.highlightValue(pos, 0, true);
    }
}
