/*
 * Binds plain string labels, each with a colour swatch taken from ChartStyler.barColors by layout
 * position.
 */
package app.efficacy.handlers;

import com.cyratro.R;
import com.cyratro.ui.activity.efficacy.TimeAnalysisActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.common.ChartStyler;

import java.util.List;

public class TimeAnalysisLabelAdapter extends BaseQuickAdapter {
    public TimeAnalysisLabelAdapter(TimeAnalysisActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        String data = (String) item;
        int pos = helper.getLayoutPosition();
        // Colours repeat once positions pass the palette size, e.g. with 5 colours, position 7
        // uses index 2.
        int index = pos % ChartStyler.barColors.length;
        helper.setBackgroundColor(R.id.color_pie_indicator, ChartStyler.barColors[index]);
        helper.setText(R.id.text, data);
    }
}
