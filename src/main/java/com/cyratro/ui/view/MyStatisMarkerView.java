/*
 * A marker for an MPAndroidChart chart that shows, for the highlighted x position, a date and one
 * "name:value" row per series in a RecyclerView, each with a coloured dot. Callers supply the
 * dates and series before the first highlight. refreshContent rebuilds the rows, then the base
 * class lays out the marker, and getOffset places it centred above the point.
 */
package com.cyratro.ui.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.energyunit.statistic.StatisticChartData;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.utils.MPPointF;

public class MyStatisMarkerView extends MarkerView {

    public TextView dateTextView;
    public List<String> dateList;
    public List<StatisticChartData.LineChartData> chartDataList;
    public String unit;
    public DecimalFormat valueFormat;
    /**
     * Row dot backgrounds, cycled by row position: row 5 uses index 5 % 4 = 1.
     */
    public int[] markerIcons = {R.drawable.background_circle_orange, R.drawable.background_circle_buff, R.drawable.background_circle_blue, R.drawable.background_circle_green};
    /**
     * The same list instance is cleared and refilled on each refresh, so the adapter wrapping it
     * sees the new contents.
     */
    public List<String> displayItems = new ArrayList<>();
    public BaseQuickAdapter adapter;
    public RecyclerView recyclerView;

    public MyStatisMarkerView(final Context context) {
        super(context, R.layout.marker_view_statis_electric);

        valueFormat = new DecimalFormat();
        valueFormat.setMinimumIntegerDigits(1);
        valueFormat.setMaximumFractionDigits(2);
        valueFormat.setMinimumFractionDigits(0);

        TextView textView = findViewById(R.id.textViewTitle);
        dateTextView = findViewById(R.id.tvDate);
        recyclerView = findViewById(R.id.recyView);

    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // e.getX() is truncated to an int and used as the index into dateList and into every
        // series' lists.
        int dateIndex = (int) e.getX();  //更新点击时的日期
        // An index past the end of dateList leaves the previous date text showing.
        if (dateList != null && dateList.size() > dateIndex) {
            dateTextView.setText(dateList.get(dateIndex));
        }

        displayItems.clear();
        // chartDataList must already be set through setData, since it is read without a null
        // check.
        for (int i = 0; i < chartDataList.size(); i++) {
            StatisticChartData.LineChartData lineChartData = chartDataList.get(i);
            String dataName = lineChartData.getDataName();
            List<String> realDataList = lineChartData.getRealDataList();
            List<String> predDataList = lineChartData.getPredDataList();
            String value = "";
            // The real value is preferred; the predicted value is used only where the real list is
            // too short, and an empty string where neither list reaches the index. With 10 real
            // and 14 predicted values, index 12 shows the predicted value.
            if (realDataList.size() > dateIndex) {
                value = realDataList.get(dateIndex);
            } else if (predDataList.size() > dateIndex) {
                value = predDataList.get(dateIndex);
            }
            displayItems.add(dataName + ":" + value);
        }
        // Rows are rebuilt before super.refreshContent so the marker is measured with its new
        // content.
        setAdapter(displayItems);

        super.refreshContent(e, highlight);
    }

    private void setAdapter(List<String> displayItems) {
        // Built once per data set around displayItems; later refreshes only call
        // notifyDataSetChanged.
        if (adapter == null) {
            adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_time_selector, displayItems) {
                @Override
                public void convert(BaseViewHolder helper, String item) {
                    helper.setVisible(R.id.tvCheckBox, false);
                    helper.setVisible(R.id.imageViewColor, true);
                    int markColor = markerIcons[helper.getLayoutPosition() % markerIcons.length];

                    ImageView imageView = (ImageView) helper.getView(R.id.imageViewColor);
                    imageView.setImageResource(markColor);
                    helper.setText(butterknife.R.id.text, item);
                }
            };

            recyclerView.setLayoutManager(new LinearLayoutManager(App.appContext));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    /**
     * 设置一组数据（参数值的数组）
     */
    public void setData(List<StatisticChartData.LineChartData> list) {
        // Dropping the adapter makes the next refresh build a fresh adapter and set the layout
        // manager again.
        adapter = null;
        chartDataList = list;
    }

    public List<String> getDateList() {
        return dateList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public String getmUnit() {
        return unit;
    }

    public void setmUnit(String mUnit) {
        this.unit = mUnit;
    }
}
