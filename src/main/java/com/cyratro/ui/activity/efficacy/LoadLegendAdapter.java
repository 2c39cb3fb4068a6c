/*
 * Renders each name-and-color row of the load chart's value popup, pairing the row text with a
 * line-style color indicator.
 */
package com.cyratro.ui.activity.efficacy;

import android.view.View;

import com.cyratro.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratro.ui.view.chart.LineIndicatorIcon;

import java.util.List;

import app.common.ViewHelper;

public class LoadLegendAdapter extends BaseQuickAdapter<LoadAnalysisActivity.DataColor, BaseViewHolder> {

    public LoadLegendAdapter(LoadAnalysisActivity activity, int layoutResId, List<LoadAnalysisActivity.DataColor> data) {
        super(layoutResId, data);
    }

    /**
     * The indicator is made visible on every bind because rows are recycled, and data.color is
     * resolved through ViewHelper.getColorById before tinting it.
     */
    @Override
    public void convert(BaseViewHolder holder, LoadAnalysisActivity.DataColor data) {
        holder.setText(R.id.text, data.name);
        holder.setGone(R.id.view_color, false);
        LineIndicatorIcon lineIv = (LineIndicatorIcon) holder.getView(R.id.indicator);
        lineIv.setVisibility(View.VISIBLE);
        lineIv.setColor(ViewHelper.getColorById(data.color));
    }
}
