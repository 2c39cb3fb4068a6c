/*
 * Shows a detail list for the tapped point of the loss line chart, with up to two rows: actual and
 * theory. Each row appears only when its index is in selectedIndices and its list reaches the
 * point. Rows are copied into popDescs, shown through a lazily created LossChartLegendAdapter and
 * titled with the matching dateList entry. An empty selection or all-blank values hide the
 * container.
 */
package app.efficacy.handlers;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.common.ChartDesc;
import com.cyratro.model.energyunit.efficacy.LossAnalysisData;
import com.cyratro.ui.activity.efficacy.LossAnalysisActivity;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

import app.common.ViewHelper;

/**
 * 损耗分析 - LineChart 选中/取消选中点的监听：显示实际/理论值明细弹窗
 */
public class LossSelectListener implements OnChartValueSelectedListener {

	public final LossAnalysisActivity activity;

	public LossSelectListener(LossAnalysisActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValueSelected(Entry e, Highlight h) {
		List<ChartDesc> descRes = null;
		if (activity.selectedIndices.size() == 0) {
			activity.lineChartContainer.setVisibility(View.GONE);
			return;
		}

		int x = (int) e.getX();
		descRes = new ArrayList<>();
		LossAnalysisData.Line lineData = activity.lineData;
		if (lineData != null) {
			List<String> actualList = lineData.getActualList();
			// Starts true. The actual value may set it either way, but the theory value can only
			// clear it. Example: actual "-" and theory "3.2" leave false, so both rows are shown.
			boolean isAllEmpty = true; // 此标签的数据是否都无效
			String value;
			// Index 0 selects the actual series and index 1 the theory series; the size check
			// keeps x inside each list.
			if (activity.selectedIndices.contains(0) && actualList != null && actualList.size() > x) {
				value = actualList.get(x);
				isAllEmpty = TextUtils.isEmpty(value) || "-".equals(value);
				descRes.add(new ChartDesc(ViewHelper.getStringById(R.string.actual_value) + " : " + value, R.color.chart_bar_1).setIsLine(true));
			}
			List<String> theoryList = activity.lineData.getTheoryList();
			if (activity.selectedIndices.contains(1) && theoryList != null && theoryList.size() > x) {
				value = theoryList.get(x);
				if (!TextUtils.isEmpty(value) && !"-".equals(value)) {
					isAllEmpty = false;
				}
				descRes.add(new ChartDesc(ViewHelper.getStringById(R.string.theory_value) + " : " + value, R.color.chart_bar_2).setIsLine(true));
			}
			if (isAllEmpty) {
				descRes = null;
			}
		} else {
			descRes = null;
		}
		if (descRes == null || descRes.size() == 0) {
			activity.lineChartContainer.setVisibility(View.GONE);
			return;
		}

		// popDescs is the same list handed to the adapter at creation. It is cleared and refilled
		// in place before the adapter is created or notified.
		activity.popDescs.clear();
		activity.popDescs.addAll(descRes);
		RecyclerView.Adapter adapter = activity.popAdapter;
		// The adapter, layout manager and RecyclerView binding are set up on the first selection
		// only; later selections just call notifyDataSetChanged.
		if (adapter == null) {
			activity.popAdapter = new LossChartLegendAdapter(activity, R.layout.item_energy_operate_dialog, activity.popDescs);
			activity.popRecyclerView.setLayoutManager(new LinearLayoutManager(App.appContext));
			activity.popRecyclerView.setAdapter(activity.popAdapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		activity.lineChartContainer.setVisibility(View.VISIBLE);
		if (x >= 0 && activity.dateList != null && activity.dateList.size() > x) {
			activity.lineChartHeader.setText(activity.dateList.get(x));
		}
	}

	@Override
	public void onNothingSelected() {
		activity.lineChartContainer.setVisibility(View.GONE);
	}

}
