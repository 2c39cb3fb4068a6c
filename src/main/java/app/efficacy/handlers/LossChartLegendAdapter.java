/*
 * Binds the legend rows of the loss analysis chart, where each item is a ChartDesc. An entry
 * flagged isLine shows the line indicator tinted with its color resource and hides the point
 * image. Any other entry shows the point image with that color as its background and hides the
 * line. The activity argument is not stored.
 */
package app.efficacy.handlers;

import android.view.View;

import com.cyratro.R;
import com.cyratro.model.common.ChartDesc;
import com.cyratro.ui.activity.efficacy.LossAnalysisActivity;
import com.cyratro.ui.view.chart.LineIndicatorIcon;
import com.google.android.material.imageview.ShapeableImageView;

import app.common.ViewHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LossChartLegendAdapter extends BaseQuickAdapter {
    public LossChartLegendAdapter(LossAnalysisActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ChartDesc data = (ChartDesc) item;
        helper.setText(R.id.text, data.name);
        LineIndicatorIcon lineIndicatorIcon = helper.getView(R.id.lineIcon);
        ShapeableImageView imageView = helper.getView(R.id.point);
        // Each branch sets the visibility of both views, so a recycled row that was bound as the
        // other kind never shows both.
        if (data.isLine) {
            lineIndicatorIcon.setColor(ViewHelper.getColorById(data.resId));
            lineIndicatorIcon.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            lineIndicatorIcon.setVisibility(View.GONE);
            imageView.setBackgroundColor(ViewHelper.getColorById(data.resId));
        }
    }
}
