/*
 * Assigns the fragment's eight bound view fields from the inflated layout, looking each one up by
 * resource id. Each lookup requires the view to exist and to have the stated type; otherwise Utils
 * throws, naming the field in its message. The constructor must run after the layout is inflated
 * and before initViews or initData touch these fields.
 */
package com.cyratro.ui.fragment.deviceinfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.cyratro.R;
import com.young.think.RecyclerTableView;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ReadMeterDataFragment_ViewBinding implements Unbinder {

    @UiThread
    public ReadMeterDataFragment_ViewBinding(ReadMeterDataFragment fragment, View view) {
        // The quoted field description appears in the exception when the view is missing or has
        // another type.
        fragment.tvStartTime = Utils.castView(Utils.findRequiredView(view, R.id.tvStartTime, "field 'tvStartTime'"), R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        fragment.tvEndTime = Utils.castView(Utils.findRequiredView(view, R.id.tvEndTime, "field 'tvEndTime'"), R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        fragment.viewPager = Utils.castView(Utils.findRequiredView(view, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", ViewPager2.class);
        fragment.indicator = Utils.castView(Utils.findRequiredView(view, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'", MagicIndicator.class);
        fragment.groupSelectData = Utils.castView(Utils.findRequiredView(view, R.id.groupSelectData, "field 'groupSelectData'"), R.id.groupSelectData, "field 'groupSelectData'", ViewGroup.class);
        fragment.layoutEndTime = Utils.castView(Utils.findRequiredView(view, R.id.layoutEndTime, "field 'layoutEndTime'"), R.id.layoutEndTime, "field 'layoutEndTime'", ViewGroup.class);
        fragment.layoutStartTime = Utils.castView(Utils.findRequiredView(view, R.id.layoutStartTime, "field 'layoutStartTime'"), R.id.layoutStartTime, "field 'layoutStartTime'", ViewGroup.class);
        fragment.recyclerTable = Utils.castView(Utils.findRequiredView(view, R.id.recyclerTable, "field 'recyclerTable'"), R.id.recyclerTable, "field 'recyclerTable'", RecyclerTableView.class);
    }

    /**
     * Nothing is cleared, so the fragment keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
