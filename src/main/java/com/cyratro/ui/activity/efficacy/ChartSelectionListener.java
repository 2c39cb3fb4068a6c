/*
 * Builds and shows the chart's value popup when a point on the load chart is tapped, reading all
 * its data from the owning LoadAnalysisActivity. The entry's x value picks a column, and each
 * selected legend index yields one name-and-value row. In day mode the row comes from that line's
 * real or predicted series; otherwise it comes from a table row keyed by field name. Rows are
 * copied into the activity's shared dataColors list and shown through a LoadLegendAdapter created
 * on first use, and an empty result hides the popup instead.
 */
package com.cyratro.ui.activity.efficacy;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.energyunit.version.DataItem;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import paths.PathUtils;
import text.UrlUtils;
import app.common.ViewHelper;

public class ChartSelectionListener implements OnChartValueSelectedListener {
    /**
     * Owning screen; its lists, colors, adapter and popup views are read and written here, so
     * callbacks must run on its UI thread.
     */
    public final LoadAnalysisActivity activity;

    public ChartSelectionListener(LoadAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (activity.selectedLegendIndexes.size() == 0) {
            activity.layoutChartDialog.setVisibility(View.GONE);
            return;
        }
        // This check runs in table mode too; the day-mode loop stops before the last data item, so
        // fewer than two items leaves it nothing to list.
        if (null == activity.lineChartItems || activity.lineChartItems.size() == 0
                || null == activity.dataItems || activity.dataItems.size() <= 1) {
            activity.layoutChartDialog.setVisibility(View.GONE);
            return;
        }

        List<LoadAnalysisActivity.DataColor> items = null;

        // The x value is truncated to a column index, e.g. 3.0 gives 3, which is used for the
        // series lookups and the date title.
        int selectedIndex = (int) e.getX();
        if (activity.dayMode) {
            if (null != activity.lineChartItems && null != activity.dataItems && activity.dataItems.size() > 1) {
                items = new ArrayList<>();
                boolean allLineEmpty = true;
                // The loop stops at size() - 1, so the last data item never gets a row; index i
                // also indexes lineChartItems and lineColors.
                for (int i = 0; i < activity.dataItems.size() - 1; i++) {
                    if (activity.selectedLegendIndexes.contains(i)) {
                        DataItem dataItem = activity.dataItems.get(i);
                        String name = ViewHelper.formatWithUnit(dataItem.getDataName(), dataItem.getDataUnitName());
                        List<String> realList = activity.lineChartItems.get(i).getRealDataList();
                        List<String> predList = activity.lineChartItems.get(i).getPredDataList();
                        String value = "";
                        // Real data wins and predicted data is used only when the real list is
                        // missing or too short. Example: index 5 with 3 real and 10 predicted
                        // values takes predList.get(5); if neither list reaches index 5, the line
                        // is skipped.
                        if (null != realList && realList.size() > selectedIndex) {
                            value = realList.get(selectedIndex);
                        } else if (null != predList && predList.size() > selectedIndex) {
                            value = predList.get(selectedIndex);
                        } else {
                            continue;
                        }
                        // Null becomes empty, and an empty value still counts as present for the
                        // all-dash test, since only "-" is treated as blank.
                        if (TextUtils.isEmpty(value)) {
                            value = "";
                        }
                        if (!"-".equals(value)) {
                            allLineEmpty = false;
                        }
                        items.add(new LoadAnalysisActivity.DataColor(PathUtils.concat(name, "", value), activity.lineColors[i % activity.lineColors.length]));
                    }
                }
                // If every added value is "-", the list is emptied so the popup is hidden below
                // rather than showing only dashes.
                if (allLineEmpty) {
                    items.clear();
                }
            }
        } else {
            if (null != activity.pureDataRows && activity.pureDataRows.size() != 0) {
                items = new ArrayList<>();
                boolean allStringEmpty = true;
                // The first two table fields are skipped, and the rest line up with chartDescItems
                // and the legend indexes. Example: fields {a, b, c, d} give valueKeys {c, d}, so
                // legend index 0 reads column c.
                String[] fields = activity.tableData.getFields();
                String[] valueKeys = Arrays.copyOfRange(fields, 2, fields.length);
                // An index past the last row leaves items empty, which hides the popup.
                if (activity.pureDataRows.size() > selectedIndex) {
                    for (int i = 0; i < valueKeys.length; i++) {
                        if (activity.selectedLegendIndexes.contains(i)) {
                            String name = activity.chartDescItems.get(i).name;
                            String value = activity.pureDataRows.get(selectedIndex).get(valueKeys[i]).getAsString();
                            if (TextUtils.isEmpty(value)) {
                                value = "";
                            }
                            // The dash test uses the raw value, before the two special keys below
                            // rewrite it.
                            if (!"-".equals(value)) {
                                allStringEmpty = false;
                            }
                            // For these two keys, a "-" becomes an empty value and anything else
                            // is passed through UrlUtils.concat.
                            if ("peakValleyPrecent".equals(valueKeys[i]) || "avgMax".equals(valueKeys[i])) {
                                if ("-".equals(value)) {
                                    value = "";
                                } else {
                                    value = UrlUtils.concat(value, "");
                                }
                            }
                            items.add(new LoadAnalysisActivity.DataColor(PathUtils.concat(name, "", value), activity.lineColors[i % activity.lineColors.length]));
                        }
                    }
                    if (allStringEmpty) {
                        items.clear();
                    }
                }
            }
        }

        if (null == items || items.size() == 0) {
            activity.layoutChartDialog.setVisibility(View.GONE);
            return;
        }

        // dataColors is the list the adapter was built on, so it is refilled in place; assigning a
        // new list would leave the adapter showing old rows.
        activity.dataColors.clear();
        activity.dataColors.addAll(items);
        // The adapter and layout manager are set up once, on first display; later taps only notify
        // the existing adapter.
        if (null == activity.adapter) {
            activity.adapter = new LoadLegendAdapter(activity, R.layout.item_energy_operate_dialog, activity.dataColors);
            activity.recyclerChartDialog.setLayoutManager(new LinearLayoutManager(App.appContext));
            activity.recyclerChartDialog.setAdapter(activity.adapter);
        } else {
            activity.adapter.notifyDataSetChanged();
        }
        activity.layoutChartDialog.setVisibility(View.VISIBLE);
        // The title changes only when the index has a date, and otherwise keeps its previous text.
        if (selectedIndex >= 0 && null != activity.dateList && activity.dateList.size() > selectedIndex) {
            activity.tvChartDialog.setText(activity.dateList.get(selectedIndex));
        }
    }

    @Override
    public void onNothingSelected() {
        activity.layoutChartDialog.setVisibility(View.GONE);
    }
}
