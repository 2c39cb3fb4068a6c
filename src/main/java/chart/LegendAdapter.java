/*
 * Draws each legend entry's line icon in its own color and its text in black when its position is
 * in selectedPositions, and both in gray otherwise.
 */
package chart;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.cyratro.R;
import com.cyratro.model.common.ChartDesc;
import com.cyratro.ui.view.chart.LineIndicatorIcon;

import java.util.List;

import app.common.ViewHelper;

/**
 * 图例适配器
 */
public class LegendAdapter extends BaseQuickAdapter{
    private final ChartController state;
    public LegendAdapter(ChartController state, int itemLayoutId, List list){
        super(itemLayoutId, list);
        this.state=state;
    }
    @Override
    public void convert(final BaseViewHolder helper, Object item) {
        final ChartDesc desc=(ChartDesc) item;
        // The layout position serves as the series index, matching the keys LegendToggleListener
        // adds, so legend order must follow series order.
        final int index = helper.getLayoutPosition();
        helper.setText(R.id.text, desc.name);
        helper.setVisible(R.id.rectangleIndicator, false);
        LineIndicatorIcon lineIndicatorIcon=helper.getView(R.id.lineIndicatorIcon);
        lineIndicatorIcon.setVisibility(View.VISIBLE);
        // Rows are rebound on notifyDataSetChanged, which is how a toggle recolors the entry.
        lineIndicatorIcon.setColor(state.selectedPositions.contains(index) ? ViewHelper.getColorById(desc.resId) : ViewHelper.getColorById(R.color.colorGray));
        helper.setTextColor(R.id.text, state.selectedPositions.contains(index) ? ViewHelper.getColorById(R.color.colorBlack) : ViewHelper.getColorById(R.color.colorGray));
    }
}
