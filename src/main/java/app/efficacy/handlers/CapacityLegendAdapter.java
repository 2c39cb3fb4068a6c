/*
 * Binds each ChartDesc row of the demand-analysis pop-up to a name text and one of two colour
 * markers. Line entries show the LineIndicatorIcon and hide the square. Other entries show the
 * square, tinted with the item's resId colour, and hide the icon.
 */
package app.efficacy.handlers;

import android.view.View;
import android.widget.ImageView;

import com.cyratro.R;

import com.cyratro.model.common.ChartDesc;
import com.cyratro.ui.activity.efficacy.CapacityAnalysisActivity;
import com.cyratro.ui.view.chart.LineIndicatorIcon;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

import app.common.ViewHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 需量分析 - ChartDesc 列表 Adapter
 */
public class CapacityLegendAdapter extends BaseQuickAdapter {

    public CapacityLegendAdapter(CapacityAnalysisActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        ChartDesc item = (ChartDesc) o;
        holder.setText(R.id.text, item.name);
        LineIndicatorIcon icon = (LineIndicatorIcon) holder.getView(R.id.indicator);
        ImageView colorSquare = (ShapeableImageView) holder.getView(R.id.view_color);
        // Line rows are always drawn in line_red, whatever resId the item carries. Each branch
        // sets the visibility of both views because RecyclerView reuses holders, and a reused row
        // could otherwise keep its previous marker.
        if (item.isLine) {
            icon.setColor(ViewHelper.getColorById(R.color.line_red));
            icon.setVisibility(View.VISIBLE);
            colorSquare.setVisibility(View.GONE);
        } else {
            colorSquare.setVisibility(View.VISIBLE);
            icon.setVisibility(View.GONE);
            colorSquare.setBackgroundColor(ViewHelper.getColorById(item.resId));
        }
    }
}
