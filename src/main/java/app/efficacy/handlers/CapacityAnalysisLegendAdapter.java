/*
 * Binds ChartDesc legend entries for the capacity chart, each with its name and a colour
 * indicator. An entry counts as selected when its layout position is in the activity's
 * selectedLegends; selected entries use the table cell text colour and their own resId colour,
 * unselected ones the disabled colour. Position 2 gets a line-style icon, while every other
 * position gets the tinted pie-style indicator.
 */
package app.efficacy.handlers;

import android.content.res.ColorStateList;
import android.view.View;

import com.cyratro.R;
import com.cyratro.model.common.ChartDesc;
import com.cyratro.ui.activity.efficacy.CapacityAnalysisActivity;
import com.cyratro.ui.view.chart.LineIndicatorIcon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.common.ViewHelper;

import java.util.List;

public class CapacityAnalysisLegendAdapter extends BaseQuickAdapter {
    public final CapacityAnalysisActivity activity;

    public CapacityAnalysisLegendAdapter(CapacityAnalysisActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ChartDesc data = (ChartDesc) item;
        // Selection is looked up by layout position, so item order must match the indices stored
        // in selectedLegends.
        int pos = helper.getLayoutPosition();
        helper.setText(R.id.text, data.name);
        helper.setTextColor(R.id.text, activity.selectedLegends.contains(pos) ? ViewHelper.getColorById(R.color.table_cell_text_color) : ViewHelper.getColorById(R.color.common_disable_color));
        // Position 2 is the entry that CapacityAnalysisLegendClickListener maps to the line data
        // set, so its colour goes on a LineIndicatorIcon instead of a tinted view.
        if (pos == 2) {
            helper.setVisible(R.id.color_pie_indicator, false);
            LineIndicatorIcon indicator = helper.getView(R.id.icon);
            indicator.setVisibility(View.VISIBLE);
            indicator.setColor(activity.selectedLegends.contains(pos) ? ViewHelper.getColorById(data.resId) : ViewHelper.getColorById(R.color.common_disable_color));
        } else {
            helper.setVisible(R.id.color_pie_indicator, true);
            helper.setVisible(R.id.icon, false);
            helper.getView(R.id.color_pie_indicator).setBackgroundTintList(ColorStateList.valueOf(activity.selectedLegends.contains(pos) ? ViewHelper.getColorById(data.resId) : ViewHelper.getColorById(R.color.common_disable_color)));
        }
    }
}
