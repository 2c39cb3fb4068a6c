/*
 * Responds to chart taps by filling the popup with the values of the selected series at the tapped
 * X index and showing that index's label. Clearing the selection hides the popup. onValueSelected
 * turns the entry's X value into an index, and parseChartDescs builds one row per selected series.
 * The rows are copied into the controller's selectedItems, which backs the popup adapter created
 * on first use.
 */
package chart;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.common.ChartDesc;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

import app.common.ChartStyler;

/**
 * 图表选中业务
 */
public class ChartSelectionListener implements OnChartValueSelectedListener {
    private final ChartController state;
    public ChartSelectionListener(ChartController state){
        this.state=state;
    }
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (state.popup==null){
            return;
        }
        // Entry X values are label indices; the cast truncates, so 2.7 becomes 2.
        int index=(int) e.getX();
        List<ChartDesc> list=parseChartDescs(index);
        // A null list means the index is past the labels, series is null, or every selected series
        // lacks usable text at that label.
        if (list==null || list.size()==0){
            state.popup.setVisibility(View.GONE);
            return;
        }
        state.selectedItems.clear();
        state.selectedItems.addAll(list);
        // The adapter is built once and bound to the selectedItems list; later taps refill that
        // same list and only notify.
        if (state.selectedAdapter==null) {
            state.selectedAdapter=new ChartDescAdapter(state, R.layout.item_recycle_legend, state.selectedItems);
            state.popup.recyclerView.setLayoutManager(new LinearLayoutManager(App.appContext));
            state.popup.recyclerView.setAdapter(state.selectedAdapter);
        }else{
            state.selectedAdapter.notifyDataSetChanged();
        }
        state.popup.setVisibility(View.VISIBLE);
        if (state.popup.textView!=null && index>=0 && state.labels!=null && state.labels.size()>index){
            state.popup.textView.setText(state.labels.get(index));
        }
    }
    @Override
    public void onNothingSelected() {
        if (state.popup==null){
            return;
        }
        state.popup.setVisibility(View.GONE);
    }
    /**
     * Returns rows only when at least one selected series has real text at the index.
     */
    private List<ChartDesc> parseChartDescs(int index){
        List<ChartDesc> list=null;
        if (state.labels!=null && state.labels.size()>index && state.series!=null) {
            final ArrayList<ChartDesc> chartDescList =new ArrayList<>();
            boolean areValuesEmpty=true;
            for (int k = 0; k < state.series.size(); k++) {
                if (state.selectedPositions.contains(k)) { // 仅为已选中的系列返回值
                    ChartData.ChartSeries series = state.series.get(k);
                    if (series == null) {
                        continue;
                    }
                    // Values are looked up by label string, so a series without an entry for that
                    // label is skipped.
                    ChartData.ChartValue value = series.valuesByLabel.get(state.labels.get(index));
                    if (value == null) {
                        continue;
                    }
                    // Empty or "-" text counts as no data but is still listed: values "-" and "12"
                    // give two rows, while two "-" values give null.
                    if (!TextUtils.isEmpty(value.text)  && !"-".equals(value.text)) {
                        areValuesEmpty=false;
                    }
                    // Colors come from the series position, wrapping over lineColors; with 5
                    // colors, series 7 uses color 2.
                    chartDescList.add(new ChartDesc(series.name+" : "+value.text, ChartStyler.lineColors[k% ChartStyler.lineColors.length]).setIsLine(true));
                }
            }
            if (!areValuesEmpty) {
                list=chartDescList;
            }
        }
        return list;
    }
}
