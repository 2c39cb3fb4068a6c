/*
 * Binds each ChartDesc row of the full-screen chart legend: it shows the item's name, hides the
 * unit label, and shows a line indicator icon colored from the item's color resource id. Rows are
 * cast from the untyped adapter list, so every item must be a ChartDesc.
 */
package app.ui.callbacks;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.cyratro.R;

import com.cyratro.model.common.ChartDesc;
import com.cyratro.ui.activity.FullScreenChartActivity;
import com.cyratro.ui.view.chart.LineIndicatorIcon;

import java.util.List;

import app.common.ViewHelper;

public class ChartDescAdapter extends BaseQuickAdapter {
    public ChartDescAdapter(FullScreenChartActivity activity,
                            int layoutResId,
                            List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        final ChartDesc desc = (ChartDesc) item;
        final int pos = helper.getLayoutPosition();

        // This text id comes from butterknife.R; the other ids come from com.cyratro.R.
        helper.setText(R.id.text, desc.name);

        // The unit label is hidden on every bind, so a recycled row never keeps an earlier visible
        // unit.
        helper.setVisible(com.cyratro.R.id.tv_unit, false);

        final LineIndicatorIcon icon = (LineIndicatorIcon) helper.getView(com.cyratro.R.id.icon);
        icon.setVisibility(View.VISIBLE);

        icon.setColor(ViewHelper.getColorById(desc.resId));
    }
}
