package com.cyratro.ui.activity;

import android.widget.ImageView;

import butterknife.R;

import java.util.List;

import app.common.ViewHelper;

public class StatisticOperateAdapter extends d2.b_2{

    public final StatisticAnalysisActivity activity;

    public StatisticOperateAdapter(StatisticAnalysisActivity activity, int layoutId, List data){
        super(layoutId, data);
        this.activity = activity;
    }

    @Override
    public void a(d2.e_2 helper, Object element){
        // The data list must hold LegendItem objects; anything else fails this cast.
        StatisticAnalysisActivity.LegendItem legendItem = (StatisticAnalysisActivity.LegendItem) element;
        // color is read two ways: through resolveColor in bar mode, and as an image resource
        // otherwise. Its value must fit the current mode.
        if (this.activity.barMode) {
            helper.e(com.cyratro.R.id.view_group, true);
            helper.e(com.cyratro.R.id.iv_group, false);
            helper.c(com.cyratro.R.id.view_group, ViewHelper.resolveColor(legendItem.color));
        } else {
            helper.e(com.cyratro.R.id.view_group, false);
            helper.e(com.cyratro.R.id.iv_group, true);
            ((ImageView) helper.b(com.cyratro.R.id.iv_group)).setImageResource(legendItem.color);
        }
        // This id comes from butterknife.R, not com.cyratro.R like the ids above.
        helper.f(R.id.text, legendItem.label);
    }
}
