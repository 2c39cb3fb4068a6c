/*
 * A compound input for a dotted address that inflates four segment EditTexts inside multiContainer
 * plus one singleEdit, with multiMode choosing which group is shown and used. The constructor
 * gives each segment field a filter, text watcher or key listener object built with this view, so
 * those helpers can reach its public fields. setText splits a dotted string into the segment
 * strings and pushes them into the fields under a plain AllCaps filter before restoring the
 * segment filters. getText joins the segment strings back with dots.
 */
package com.cyratro.ui.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyratro.R;

import app.datepicker.DayInputFilter;
import app.datepicker.IpFirstSegmentFilter;
import app.datepicker.IpFirstSegmentWatcher;
import app.datepicker.IpFourthSegmentKeyListener;
import app.datepicker.IpFourthSegmentWatcher;
import app.datepicker.IpSecondSegmentFilter;
import app.datepicker.IpSecondSegmentKeyListener;
import app.datepicker.IpSecondSegmentWatcher;
import app.datepicker.IpThirdSegmentKeyListener;
import app.datepicker.IpThirdSegmentWatcher;
import app.datepicker.MonthInputFilter;

public class IPEditText extends LinearLayout {
    public EditText firstEdit;
    public EditText secondEdit;
    public EditText thirdEdit;
    public EditText fourthEdit;
    public EditText singleEdit;
    public final ViewGroup multiContainer;

    public InputFilter[] allCapsFilters;
    public InputFilter[] firstFilters;
    public InputFilter[] secondFilters;
    public InputFilter[] thirdFilters;
    public InputFilter[] fourthFilters;

    /**
     * getText reads these strings rather than the segment EditTexts, so in multi mode their values
     * are what it reports.
     */
    public String firstSegment = "";
    public String secondSegment = "";
    public String thirdSegment = "";
    public String fourthSegment = "";
    public boolean multiMode = true;

    public boolean enabled = true;

    public IPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.mui_ip_edit_text, this);
        firstEdit = (EditText) findViewById(R.id.ip_first);
        secondEdit = (EditText) findViewById(R.id.ip_second);
        thirdEdit = (EditText) findViewById(R.id.ip_third);
        fourthEdit = (EditText) findViewById(R.id.ip_fourth);
        singleEdit = (EditText) findViewById(R.id.ip_single);
        multiContainer = (ViewGroup) findViewById(R.id.ip_container);
        allCapsFilters = new InputFilter[]{
                new InputFilter.AllCaps()
        };
        // The arrays are kept in fields so applyFilters can reinstall them after setText has
        // swapped them out.
        firstFilters = new InputFilter[]{new IpFirstSegmentFilter(this)};
        secondFilters = new InputFilter[]{new IpSecondSegmentFilter(this)};
        thirdFilters = new InputFilter[]{new MonthInputFilter(this)};
        fourthFilters = new InputFilter[]{new DayInputFilter(this)};
        //Set Filters
        applyFilters();
        //EditText TextWatcher
        firstEdit.addTextChangedListener(new IpFirstSegmentWatcher(this));
        secondEdit.addTextChangedListener(new IpSecondSegmentWatcher(this));
        thirdEdit.addTextChangedListener(new IpThirdSegmentWatcher(this));
        fourthEdit.addTextChangedListener(new IpFourthSegmentWatcher(this));
        //EditText KeyListener
        secondEdit.setOnKeyListener(new IpSecondSegmentKeyListener(this));
        thirdEdit.setOnKeyListener(new IpThirdSegmentKeyListener(this));
        fourthEdit.setOnKeyListener(new IpFourthSegmentKeyListener(this));
    }


    public final void applyFilters(){
        firstEdit.setFilters(firstFilters);
        secondEdit.setFilters(secondFilters);
        thirdEdit.setFilters(thirdFilters);
        fourthEdit.setFilters(fourthFilters);
    }

    public String getText(){
        if (!multiMode)return singleEdit.getText().toString().trim();
        else return new StringBuilder(firstSegment).append(".")
                .append(secondSegment).append(".")
                .append(thirdSegment).append(".")
                .append(fourthSegment).toString();
    }

    /**
     * Only the flag and visibility change; entered text is not moved between singleEdit and the
     * segment fields.
     */
    public void setMutiMode(boolean multiMode){
        this.multiMode = multiMode;
        if (multiMode){
            multiContainer.setVisibility(View.VISIBLE);
            singleEdit.setVisibility(View.GONE);
        }else {
            multiContainer.setVisibility(View.GONE);
            singleEdit.setVisibility(View.VISIBLE);
        }
    }

    public void setText(String ip){
        // Null or empty input clears only the input the current mode uses.
        if (TextUtils.isEmpty(ip)){
            if (!multiMode){
                singleEdit.setText("");
            }else {
                firstSegment = secondSegment = thirdSegment = fourthSegment = "";
                firstEdit.setText("");
                secondEdit.setText(secondSegment);
                thirdEdit.setText(thirdSegment);
                fourthEdit.setText(fourthSegment);
            }
            return;
        }
        if (!multiMode){
            singleEdit.setText(ip);
            return;
        }
        // split drops trailing empty strings, so "..." gives an empty array and the method returns
        // before the segments are reset; "192.168.1" leaves the fourth segment empty, and a fifth
        // piece as in "1.2.3.4.5" is ignored by the switch.
        String[] split = ip.split("\\.");
        int length = split.length;
        if (split.length == 0)return;
        firstSegment = secondSegment = thirdSegment = fourthSegment = "";
        //divided to segment
        for (int i = 0; i < split.length; i++) {
            switch (i){
                case 0:  firstSegment = split[i]; break;
                case 1:  secondSegment = split[i]; break;
                case 2:  thirdSegment = split[i]; break;
                case 3:  fourthSegment = split[i]; break;
            }
        }
        //temporarily replace Filters
        firstEdit.setFilters(allCapsFilters);
        secondEdit.setFilters(allCapsFilters);
        thirdEdit.setFilters(allCapsFilters);
        fourthEdit.setFilters(allCapsFilters);
        //assignment
        firstEdit.setText(firstSegment);
        secondEdit.setText(secondSegment);
        thirdEdit.setText(thirdSegment);
        fourthEdit.setText(fourthSegment);
        //reapply Filters
        applyFilters();
    }
}
