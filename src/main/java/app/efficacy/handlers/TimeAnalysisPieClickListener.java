package app.efficacy.handlers;

import android.view.View;

import com.cyratro.ui.activity.efficacy.TimeAnalysisActivity;

import adapter.BaseAdapter2;

public class TimeAnalysisPieClickListener implements BaseAdapter2.OnItemClickListener {
    public final TimeAnalysisActivity activity;

    public TimeAnalysisPieClickListener(TimeAnalysisActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseAdapter2 adapter, View view, int pos) {
        activity.chartPie.p(pos, 0, true);
    }
}
