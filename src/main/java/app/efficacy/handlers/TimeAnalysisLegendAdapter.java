/*
 * Binds ChartDesc legend entries for the time analysis bar chart, each showing its name and a
 * tinted indicator. When the entry's layout position is in selectedIndices, the text uses the
 * table cell colour and the indicator uses the entry's own resId colour. Otherwise both use the
 * disabled colour.
 */
package app.efficacy.handlers;

import android.content.res.ColorStateList;
import com.cyratro.R;
import com.cyratro.model.common.ChartDesc;
import com.cyratro.ui.activity.efficacy.TimeAnalysisActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.common.ViewHelper;

import java.util.List;

public class TimeAnalysisLegendAdapter extends BaseQuickAdapter {
    public final TimeAnalysisActivity activity;

    public TimeAnalysisLegendAdapter(TimeAnalysisActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ChartDesc data = (ChartDesc) item;
        // Selection is keyed by layout position, the same index that TimeAnalysisBarClickListener
        // adds to selectedIndices.
        int pos = helper.getLayoutPosition();
        helper.setText(R.id.text, data.name);
        helper.setTextColor(R.id.text, activity.selectedIndices.contains(pos) ? ViewHelper.getColorById(R.color.table_cell_text_color) : ViewHelper.getColorById(R.color.common_disable_color));
        helper.getView(R.id.color_pie_indicator).setBackgroundTintList(ColorStateList.valueOf(activity.selectedIndices.contains(pos) ? ViewHelper.getColorById(data.resId) : ViewHelper.getColorById(R.color.common_disable_color)));
    }
}
