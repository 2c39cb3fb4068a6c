/*
 * Fills the popup shown when a point on the PF chart is selected. For the entry's x index it adds
 * one legend entry for each selected line (0 for real_pf, 1 for recommend_pf) that has data at
 * that index. It then loads these into the activity's cached list and legend adapter and titles
 * the popup with the matching date. The popup is hidden when nothing is selected or no selected
 * line has a usable value.
 */
package app.efficacy.handlers;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyratro.R;
import com.cyratro.app.App;
import app.common.ViewHelper;
import com.cyratro.model.common.ChartDesc;
import com.cyratro.ui.activity.efficacy.PFAnalysisActivity;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class PFChartValueSelectListener implements OnChartValueSelectedListener {
    public final PFAnalysisActivity activity;

    public PFChartValueSelectListener(PFAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // x 轴下标
        int index = (int) e.getX();
        List<ChartDesc> result = new ArrayList<>();
        boolean noValue;
        if (activity.selectedLineIndexes.contains(0) && activity.pfValues.size() > index) {
            String pf = activity.pfValues.get(index);
            noValue = TextUtils.isEmpty(pf) || "-".equals(pf);
            String label = ViewHelper.getStringById(R.string.real_pf) + " : " + pf;
            result.add(new ChartDesc(label, R.color.chart_bar_1).setIsLine(true));
        } else {
            noValue = true;
        }
        if (activity.selectedLineIndexes.contains(1) && activity.normPfValues.size() > index) {
            String normPf = activity.normPfValues.get(index);
            if (!TextUtils.isEmpty(normPf) && !"-".equals(normPf)) {
                noValue = false;
            }
            String label = ViewHelper.getStringById(R.string.recommend_pf) + " : " + normPf;
            result.add(new ChartDesc(label, R.color.chart_bar_4).setIsLine(true));
        }
        // 所有数值都为空时不展示
        if (noValue) {
            result = null;
        }
        if (result == null || result.size() == 0) {
            activity.popupView.setVisibility(View.GONE);
        } else {
            // 展示
            activity.cachedChartDescs.clear();
            activity.cachedChartDescs.addAll(result);
            // 通知列表刷新
            if (activity.tableAdapter == null) {
                activity.tableAdapter = new PFLegendAdapter(activity, R.layout.item_chart_legend, activity.cachedChartDescs);
                activity.popupRecycler.setLayoutManager(new LinearLayoutManager(App.appContext));
                activity.popupRecycler.setAdapter(activity.tableAdapter);
            } else {
                activity.tableAdapter.notifyDataSetChanged();
            }
            activity.popupView.setVisibility(View.VISIBLE);
            // The title keeps its previous text when no date exists for this index.
            if (index >= 0 && activity.dateList != null && activity.dateList.size() > index) {
                activity.popupTitle.setText(activity.dateList.get(index));
            }
        }
    }

    @Override
    public void onNothingSelected() {
        // Clearing the chart selection hides the popup.
        activity.popupView.setVisibility(View.GONE);
    }
}
