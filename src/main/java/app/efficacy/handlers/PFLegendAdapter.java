/*
 * Binds the rows of the PF chart popup's legend, one for each ChartDesc. Unlike the loss chart
 * legend it ignores isLine, so every row shows the line indicator tinted with the entry's color
 * and hides the point image. The activity argument is not stored.
 */
package app.efficacy.handlers;

import android.view.View;

import com.cyratro.R;

import app.common.ViewHelper;
import com.cyratro.model.common.ChartDesc;
import com.cyratro.ui.activity.efficacy.PFAnalysisActivity;
import com.cyratro.ui.view.chart.LineIndicatorIcon;
import com.google.android.material.imageview.ShapeableImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PFLegendAdapter extends BaseQuickAdapter {
    public PFLegendAdapter(PFAnalysisActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ChartDesc data = (ChartDesc) item;
        helper.setText(R.id.text, data.name);
        LineIndicatorIcon lineIndicatorIcon = helper.getView(R.id.lineIcon);
        ShapeableImageView imageView = helper.getView(R.id.point);
        // 只有曲线，没有点
        lineIndicatorIcon.setColor(ViewHelper.getColorById(data.resId));
        lineIndicatorIcon.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
    }
}
