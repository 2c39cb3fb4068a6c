/*
 * Binds legend items to the rows of a quick adapter. For each row it chooses between a colour
 * swatch and an image according to the activity's barMode, and it sets the row text to the item's
 * label.
 */
package com.cyratro.ui.activity;

import android.widget.ImageView;

import com.cyratro.R;

import java.util.List;

import app.common.ViewHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Items are stored untyped and cast to LegendItem in convert, so the data list must hold only
 * LegendItem objects.
 */
public class StatisticOperateAdapter extends BaseQuickAdapter{

    public final StatisticAnalysisActivity activity;

    public StatisticOperateAdapter(StatisticAnalysisActivity activity, int layoutId, List data){
        super(layoutId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Object element){
        StatisticAnalysisActivity.LegendItem legendItem = (StatisticAnalysisActivity.LegendItem) element;
        // In bar mode legendItem.color is used as a colour resource id for the swatch background.
        // Otherwise the same field is used as a drawable resource id for the image.
        if (this.activity.barMode) {
            helper.setGone(com.cyratro.R.id.view_group, true);
            helper.setGone(com.cyratro.R.id.iv_group, false);
            helper.setBackgroundColor(com.cyratro.R.id.view_group, ViewHelper.getColorById(legendItem.color));
        } else {
            helper.setGone(com.cyratro.R.id.view_group, false);
            helper.setGone(com.cyratro.R.id.iv_group, true);
            ((ImageView) helper.getView(com.cyratro.R.id.iv_group)).setImageResource(legendItem.color);
        }
        // This id comes from butterknife.R, not com.cyratro.R like the ids above.
        helper.setText(R.id.text, legendItem.label);
    }
}
