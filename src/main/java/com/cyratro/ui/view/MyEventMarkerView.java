/*
 * Chart marker that shows the highlighted entry's value and a date label taken from dateList at
 * the entry's x position. refreshContent runs on each highlight, and if dateList is unset or too
 * short, the date text is left as it was. getOffset centres the marker horizontally above the
 * point.
 */
package com.cyratro.ui.view;

import android.content.Context;
import android.widget.TextView;

import app.config.AppConfig;

import com.cyratro.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import com.github.mikephil.charting.utils.MPPointF;

public class MyEventMarkerView extends MarkerView {
	public TextView valueView;
	public TextView dateView;
	public DecimalFormat valueFormat;
	/**
	 * Together these two formats turn list strings such as "03-15" into "03月15日" for non-English
	 * display.
	 */
	public SimpleDateFormat dashDateFormat = new SimpleDateFormat("MM-dd");
	public SimpleDateFormat chineseDateFormat = new SimpleDateFormat("MM月dd日");

	/**
	 * 坐标集合
	 */
	public List<String> dateList;

    public String unit;

	public MyEventMarkerView(Context context, int layoutResource) {
		super(context, layoutResource);
		// The value shows at least one integer digit and at most two decimals: 3.14159 gives 3.14,
		// 5.0 gives 5 and 0.5 gives 0.5.
		valueFormat = new DecimalFormat();
		valueFormat.setMinimumIntegerDigits(1);
		valueFormat.setMaximumFractionDigits(2);
		valueFormat.setMinimumFractionDigits(0);
		valueView = (TextView) findViewById(R.id.content_star_profession);
		dateView = (TextView) findViewById(R.id.content_date);

        TextView unitView = (TextView) findViewById(R.id.unit);
	}

	// 每次刷新Marker会回调
	@Override
	public void refreshContent(Entry e, Highlight highlight) {
		// The float x is truncated to a list index, so an x of 2.7 reads dateList entry 2.
		int xIndex= (int) e.getX();


        if (dateList != null && dateList.size() > xIndex) {
            // In English the raw list string is shown unchanged.
            if (AppConfig.isEnglish)dateView.setText(dateList.get(xIndex));
            else {
                try {
                    String chineseFormat = chineseDateFormat.format(dashDateFormat.parse(dateList.get(xIndex)));
                    dateView.setText(chineseFormat);
                } catch (ParseException parseException) {
                    parseException.printStackTrace();
                    dateView.setText(dateList.get(xIndex));
                }
            }
        }


        valueView.setText(valueFormat.format(e.getY()));

		super.refreshContent(e, highlight);
	}

	@Override
	public MPPointF getOffset() {
		return new MPPointF(-(getWidth() / 2), -getHeight());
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

    public void setmUnit(String unit) {
        this.unit = unit;
    }
}
