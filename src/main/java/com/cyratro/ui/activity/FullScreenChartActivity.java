/*
 * Shows device history series from the launching intent as a full-screen line chart, with an
 * optional legend list beneath it. initView styles the chart and hides its x-axis labels. initData
 * then reads the extras "charDatas" and "charDescDatas", builds one colored data set per history
 * item, and sets the horizontal zoom from the first item's read dates. The close icon, wired by
 * the view binding, ends the activity.
 */
package com.cyratro.ui.activity;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.common.ChartDesc;
import com.cyratro.model.device.DeviceHistoryChartItem;
import com.cyratro.ui.view.chart.MyLineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.ui.callbacks.ChartAxisLabelFormatter;
import app.ui.callbacks.ChartDescAdapter;
import app.common.ChartStyler;
import app.common.ViewHelper;
import app.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implements the AutoSize library's CancelAdapt marker interface, which leaves this screen out of
 * that library's screen adaptation.
 */
public class FullScreenChartActivity extends BaseActivity implements CancelAdapt {
    @BindView(R.id.chart)
    public MyLineChart chart;
    @BindView(R.id.recyclerChartDesc)
    public RecyclerView recyclerChartDesc;

    /**
     * intent传递数据
     */
    public List<DeviceHistoryChartItem> chartItems;
    /**
     * Legend rows for the RecyclerView; initData replaces the whole list with the intent extra,
     * which may leave it null.
     */
    public List<ChartDesc> chartDescs = new ArrayList<>();
    public BaseQuickAdapter chartDescAdapter;
    /**
     * Read dates of the first history item only; their count drives the zoom factor in initData.
     */
    public List<String> readDates = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_screen_chart;
    }

    @Override
    public void initView() {
        showToolbar(false);
        // The cutout attribute exists from API 28 on; NEVER keeps the window content out of any
        // display cutout area.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            getWindow().setAttributes(lp);
        }
        ChartStyler.styleLineChart(chart);
        chart.setExtraRightOffset(10f);
        chart.setAutoScaleMinMaxEnabled(true);
        XAxis xAxis = chart.getXAxis();
        xAxis.setLabelCount(20);
        xAxis.setDrawLabels(false);
        chart.getXAxis().setValueFormatter(new ChartAxisLabelFormatter(FullScreenChartActivity.this));
    }

    @Override
    public void initData() {
        chartItems = (List<DeviceHistoryChartItem>) getIntent().getSerializableExtra("charDatas");
        chartDescs = (List<ChartDesc>) getIntent().getSerializableExtra("charDescDatas");
        // With no series there is nothing to plot: returning here leaves the chart empty and the
        // legend list at its layout-defined visibility.
        if (chartItems == null || chartItems.size() == 0) {
            return;
        }
        // The legend shows only when descriptions arrived; a null or empty list hides the
        // RecyclerView entirely.
        if (chartDescs != null && chartDescs.size() != 0) {
            recyclerChartDesc.setVisibility(View.VISIBLE);
            chartDescAdapter = new ChartDescAdapter(FullScreenChartActivity.this, R.layout.item_chart_desc, chartDescs);
            recyclerChartDesc.setLayoutManager(new LinearLayoutManager(App.appContext));
            recyclerChartDesc.setAdapter(chartDescAdapter);
        } else {
            recyclerChartDesc.setVisibility(View.GONE);
        }

        if (chartItems == null || chartItems.size() == 0) {
            return;
        }
        readDates = chartItems.get(0).getReadDate();
        chart.clear();

        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
        int count = chartItems.size();
        for (int i = 0; i < count; i++) {
            ArrayList<Entry> entries = new ArrayList<>();
            List<String> chartData = chartItems.get(i).getData();
            int rawCount = chartData.size();
            for (int j = 0; j < rawCount; j++) {
                String content = chartData.get(j);
                // Entry x is the sample index j, so every series shares the x positions 0..n-1
                // whatever its dates.
                float current = ViewHelper.parseFloatSafe(content);
                entries.add(new Entry(j, current));
            }
            LineDataSet lineDataSet = new LineDataSet(entries, String.valueOf(i));
            int[] lineColors = ChartStyler.lineColors;
            // Colors cycle through ChartStyler.lineColors: with 5 colors, series index 5 wraps
            // back to color 0.
            ChartStyler.styleLineDataSet(lineDataSet, lineColors[i % lineColors.length], false);
            iLineDataSets.add(lineDataSet);
        }
        LineData lineData = new LineData(iLineDataSets);
        lineData.setDrawValues(false);
        int readDateCount = readDates.size();
        // Horizontal zoom is date count over 20, so about 20 points fit one screen width: 60 dates
        // give a scale of 3f, and 10 dates give 0.5f.
        chart.setScale(readDateCount / 20f, 1f);
        chart.setData(lineData);
    }

    /**
     * 布局中的事件
     *
     * @param view
     */
    @OnClick
    public void onViewClick(View view) {
        // The view binding wires only iv_fullscreen to this method; tapping it closes the
        // full-screen view.
        switch (view.getId()) {
            case R.id.iv_fullscreen:
                finish();
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: the screen only renders what the intent carries.
        return null;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void setToolbarTitle(String title) {
    }
}
