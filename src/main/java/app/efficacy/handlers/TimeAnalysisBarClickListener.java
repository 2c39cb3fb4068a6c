package app.efficacy.handlers;

import android.view.View;

import com.cyratro.model.common.ChartDesc;
import com.cyratro.ui.activity.efficacy.TimeAnalysisActivity;

import adapter.BaseAdapter2;
import chartdata.BarChartData;
import dataset.IBarDataSetInterface;

public class TimeAnalysisBarClickListener implements BaseAdapter2.OnItemClickListener {
    public final TimeAnalysisActivity activity;

    public TimeAnalysisBarClickListener(TimeAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseAdapter2 adapter, View view, int pos) {
        int position = pos;
        ChartDesc desc = activity.legends.get(position);
        boolean isChecked = !desc.isChecked;
        desc.isChecked = isChecked;
        activity.legendAdapter.notifyDataSetChanged();
        if (isChecked) {
            activity.selectedLegends.add(position);
        } else {
            activity.selectedLegends.remove(position);
        }
        activity.chartBar.r(null);
        activity.popLayout.setVisibility(View.GONE);
        if (activity.chartBar.getData() != null && ((BarChartData) activity.chartBar.getData()).i != null
                && ((BarChartData) activity.chartBar.getData()).i.size() > 0) {
            for (IBarDataSetInterface iBarDataSet : ((BarChartData) activity.chartBar.getData()).i) {
                if (String.valueOf(position).equals(iBarDataSet.getLabel())) {
                    iBarDataSet.setVisible(isChecked);
                    break;
                }
            }
        }
    }
}
