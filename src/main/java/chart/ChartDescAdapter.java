/*
 * Lists ChartDesc entries, showing each one's name beside a line indicator colored from its color
 * resource; the rectangle indicator is always hidden.
 */
package chart;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.cyratro.R;
import com.cyratro.model.common.ChartDesc;
import com.cyratro.ui.view.chart.LineIndicatorIcon;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

import app.common.ViewHelper;

/**
 * 详情列表 RecyclerView 适配器
 */
public class ChartDescAdapter extends BaseQuickAdapter {
    /**
     * The controller argument is accepted but not stored; only the layout id and list reach the
     * base adapter.
     */
    public ChartDescAdapter(ChartController state, int itemLayoutId, List list) {
        super(itemLayoutId, list);
    }
    @Override
    public void convert(final BaseViewHolder helper, Object item) {
        // Items are cast without a check, so the list must hold only ChartDesc objects or a
        // ClassCastException is thrown.
        final ChartDesc desc=(ChartDesc) item;
        helper.setText(R.id.text, desc.name);
        LineIndicatorIcon lineIndicatorIcon=helper.getView(R.id.lineIndicatorIcon);
        ShapeableImageView rectangleIndicator=helper.getView(R.id.rectangleIndicator);
        lineIndicatorIcon.setColor(ViewHelper.getColorById(desc.resId));
        lineIndicatorIcon.setVisibility(View.VISIBLE);
        rectangleIndicator.setVisibility(View.GONE);
    }
}
