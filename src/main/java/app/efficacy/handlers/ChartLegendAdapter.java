/*
 * Binds each ChartDesc as a legend row showing its name and a line indicator, colouring both by
 * whether the row's layout position is in the activity's selectedLineIndexes.
 */
package app.efficacy.handlers;

import android.view.View;

import com.cyratro.R;

import com.cyratro.model.common.ChartDesc;
import com.cyratro.ui.activity.efficacy.PFAnalysisActivity;
import com.cyratro.ui.view.chart.LineIndicatorIcon;

import java.util.List;

import app.common.ViewHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChartLegendAdapter extends BaseQuickAdapter {
    public final PFAnalysisActivity activity;

    public ChartLegendAdapter(PFAnalysisActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Object obj) {
        ChartDesc desc = (ChartDesc) obj;
        int position = helper.getLayoutPosition();
        helper.setText(R.id.text, desc.name);
        // Hides the plain colour block and shows the line indicator in its place.
        helper.setGone(R.id.view_color, false);
        LineIndicatorIcon icon = (LineIndicatorIcon) helper.getView(R.id.indicator);
        icon.setVisibility(View.VISIBLE);
        // Selected rows use desc.resId for the indicator and text_normal for the label; unselected
        // rows grey both with common_disable_color, so position 2 missing from the set draws fully
        // greyed.
        icon.setColor(activity.selectedLineIndexes.contains(position) ? ViewHelper.getColorById(desc.resId) : ViewHelper.getColorById(R.color.common_disable_color));
        helper.setTextColor(R.id.text, activity.selectedLineIndexes.contains(position) ? ViewHelper.getColorById(R.color.text_normal) : ViewHelper.getColorById(R.color.common_disable_color));
    }
}
