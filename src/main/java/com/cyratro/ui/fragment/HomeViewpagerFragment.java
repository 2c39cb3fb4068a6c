/*
 * Shows one consumption summary page. initViews writes the day, month and year totals with their
 * unit labels, keeps the response's chart map and its key order, and styles the line chart.
 * initData then turns that map into chart entries: each key's position in dateKeys becomes the x
 * value, and its string parsed as a float becomes the y value. Values that cannot be parsed split
 * the line into separate data sets. Both methods do nothing when consumptionInfo is null, and
 * initData needs charDataMap to have been set by initViews first.
 */
package com.cyratro.ui.fragment;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;

import handlers.DateAxisValueFormatter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import butterknife.BindView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.home.HomeResponse;
import com.github.mikephil.charting.charts.LineChart;
import com.cyratro.ui.view.chart.MyLineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import chart.renderer.NumberValueFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.common.ChartStyler;
import app.common.ViewHelper;

public class HomeViewpagerFragment extends BaseFragment{

    @BindView(R.id.chart)
    public LineChart chart;//表

    @BindView(R.id.tv_chart_desc)
    public TextView tvChartDesc;

    @BindView(R.id.tv_chart_desc_unit)
    public TextView tvChartDescUnit;

    @BindView(R.id.tv_amount_of_day_desc)
    public TextView tvAmountOfDayDesc;
    @BindView(R.id.tv_amount_of_day)
    public TextView tvAmountOfDay;

    @BindView(R.id.tv_amount_of_month_desc)
    public TextView tvAmountOfMonthDesc;
    @BindView(R.id.tv_amount_of_month)
    public TextView tvAmountOfMonth;

    @BindView(R.id.tv_amount_of_year_desc)
    public TextView tvAmountOfYearDesc;
    @BindView(R.id.tv_amount_of_year)
    public TextView tvAmountOfYear;


    /**
     * Chart values by key, iterated in insertion order. Values are strings, and any that fail
     * Float.valueOf (including null) count as gaps.
     */
    public LinkedHashMap<String, String> charDataMap;
    public SimpleDateFormat dayDateFormat = new SimpleDateFormat("yyyyMMdd");
    public SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");
    /**
     * Fixes the key order used for x values: the entry for the key at index 3 gets x = 3.
     */
    public List<String> dateKeys;

    /**
     * Supplies the unit, the day, month and year totals, and the chart map for this page.
     */
    public HomeResponse.ConsumptionInfo consumptionInfo;

    public HomeViewpagerFragment(HomeResponse.ConsumptionInfo consumptionInfo){
        this.consumptionInfo = consumptionInfo;
    }

    /**
     * A fragment built through this constructor has consumptionInfo null, so initViews and
     * initData return without filling any view.
     */
    public HomeViewpagerFragment() {}

    @Override
    public void initData() {
        // With consumptionInfo set but initViews not yet run, charDataMap is still null and size()
        // throws NullPointerException.
        if(this.consumptionInfo!=null){
            chart.clear();
            int days = charDataMap.size();
            // Seven or fewer points pass 1 and also call fitScreen(). More points pass days/7, so
            // 14 points give 2.0 and 10 give about 1.43.
            if(days<=7){
                chart.setScaleMinima(1f, 1f);
                // fitScreen undoes any zoom left over from an earlier, longer series.
                chart.fitScreen();
            }else{
                chart.setScaleMinima(days/7f, 1f);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            // Normally filled by initViews; here it is only rebuilt from the map when still null.
            if(dateKeys==null){
                dateKeys =new ArrayList<>(charDataMap.keySet());
            }

            // A value that cannot be parsed interrupts the series; the next valid value starts a new segment
            ArrayList<List<Entry>> subDataEntries = new ArrayList<>();
            List<Entry> dataEntries = new ArrayList<>();
            subDataEntries.add(dataEntries);
            boolean isInterrupt = false;
            // Worked example with values 1, x, x, 2. Key 0 goes to the first list. Key 1 fails, so
            // a fresh list is made but never added to subDataEntries, and keys 1 and 2 land there
            // as zero placeholders. Key 3 parses, and isInterrupt opens a new list that is added.
            // The result is two data sets, [x=0] and [x=3].
            for(int i=0;i<dateKeys.size();i++){
                String key = dateKeys.get(i);
                Entry entry = null;
                try{
                    Float value = Float.valueOf(charDataMap.get(key));
                    if(isInterrupt){
                        isInterrupt = false;
                        dataEntries = new ArrayList<>();
                        subDataEntries.add(dataEntries);
                    }
                    entry = new Entry(i, value);
                    // true marks a real reading. The visibility check below unboxes this flag from
                    // getData().
                    entry.setData(true);
                }catch(Exception e){
                    // A gap at the very start leaves the current list empty, so its placeholders
                    // go into the first list, which is already in subDataEntries.
                    if(!isInterrupt&&dataEntries.size()!=0) {
                        dataEntries = new ArrayList<>();
                    }
                    isInterrupt = true;
                    // Placeholders keep x aligned with the key index and carry false so they can
                    // be recognised later.
                    entry = new Entry(i, 0f);
                    entry.setData(false);
                }
                dataEntries.add(entry);
            }

            for(List<Entry> entries:subDataEntries){
                LineDataSet lineDataSet = new LineDataSet(entries, "");
                Drawable drawable = App.appContext.getDrawable(R.drawable.shape_line_fill);
                lineDataSet.setFillDrawable(drawable);
                // The setters after this call run later, so for any property both touch, their
                // values win.
                ChartStyler.styleLineDataSet(lineDataSet, R.color.colorLine, false);

                lineDataSet.setValueTextColor(App.appContext.getResources().getColor(R.color.colorText));
                lineDataSet.setValueTextSize(11f);
                lineDataSet.setValueFormatter(new NumberValueFormatter(1, null));
                lineDataSet.setValueTypeface((Typeface.create(Typeface.DEFAULT, Typeface.BOLD)));
                lineDataSet.setDrawValues(true);
                lineDataSet.setDrawFilled((true));
                // Only a set whose first entry is a placeholder is hidden. Per the loop above,
                // that is the leading-gap list, so missing values before the first reading draw
                // nothing but still count in dataSets. An empty list, as when charDataMap is
                // empty, stays visible.
                boolean isDateLost = entries.size()>0&&(
                        !(boolean)entries.get(0).getData());
                if(isDateLost) lineDataSet.setVisible(false);
                dataSets.add(lineDataSet);
            }

            LineData data = new LineData(dataSets);
            chart.getXAxis().setCenterAxisLabels((false));
            chart.setData(data);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; this page only renders the data it was given.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_viewpager;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void initViews() {
        if(consumptionInfo==null) return;

        // The unit label is the two resource strings with the unit placed between them.
        tvChartDescUnit.setText(App.appContext.getString(R.string.consumption_unit_desc)
                +consumptionInfo.getUnit()+
                App.appContext.getString(R.string.consumption_unit_desc2));

        tvAmountOfDay.setText(consumptionInfo.getDayData());
        tvAmountOfDayDesc.setText(App.appContext.getString(R.string.amount_of_day)
                + ViewHelper.wrapInBrackets(consumptionInfo.getUnit()));

        tvAmountOfMonth.setText(consumptionInfo.getMonthData());
        tvAmountOfMonthDesc.setText(App.appContext.getString(R.string.amount_of_month)
                + ViewHelper.wrapInBrackets(consumptionInfo.getUnit()));

        tvAmountOfYear.setText(consumptionInfo.getYearData());
        tvAmountOfYearDesc.setText(App.appContext.getString(R.string.amount_of_year)
                + ViewHelper.wrapInBrackets(consumptionInfo.getUnit()));

        // dateKeys is rebuilt here from this map. initData only refills it when null, so the order
        // initData sees is the one captured here.
        charDataMap = consumptionInfo.getRealCharDataMap();
        dateKeys =new ArrayList<>(charDataMap.keySet());
        ChartStyler.styleLineChart(chart);
        if (chart instanceof MyLineChart) ((MyLineChart) chart).setRoateValue(true);

        chart.getXAxis().setLabelRotationAngle((0f));
        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setLabelCount(7);
        // Forcing the count makes the left axis draw exactly seven evenly spaced labels rather
        // than rounding to its own intervals.
        axisLeft.setLabelCount(axisLeft.getLabelCount(), true);

        // The formatter receives the fragment itself, not a copy of the keys.
        chart.getXAxis().setValueFormatter(new DateAxisValueFormatter(this));
    }

    /**
     * These lifecycle overrides only delegate to the superclass.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
