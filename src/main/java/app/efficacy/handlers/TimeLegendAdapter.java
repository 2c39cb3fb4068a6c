/*
 * Binds each ChartDesc in the time-analysis pop-up to a name and a colour marker taken from the
 * item's resId. Line items show a tinted LineIndicatorIcon, and other items a coloured square.
 */
package app.efficacy.handlers;

import android.view.View;
import android.widget.ImageView;

import com.cyratro.R;

import com.cyratro.model.common.ChartDesc;
import com.cyratro.ui.activity.efficacy.TimeAnalysisActivity;
import com.cyratro.ui.view.chart.LineIndicatorIcon;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

import app.common.ViewHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 用能分析 - 明细弹窗的 ChartDesc 列表 Adapter
 */
public class TimeLegendAdapter extends BaseQuickAdapter {

    public TimeLegendAdapter(TimeAnalysisActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        ChartDesc item = (ChartDesc) o;
        holder.setText(R.id.text, item.name);
        LineIndicatorIcon icon = (LineIndicatorIcon) holder.getView(R.id.indicator);
        // The view_color view is cast to ShapeableImageView but used only through ImageView
        // methods.
        ImageView colorSquare = (ShapeableImageView) holder.getView(R.id.view_color);
        // Both branches set the visibility of both views because RecyclerView reuses holders, and
        // a reused row could otherwise keep the marker of its previous item.
        if (item.isLine) {
            icon.setColor(ViewHelper.getColorById(item.resId));
            icon.setVisibility(View.VISIBLE);
            colorSquare.setVisibility(View.GONE);
        } else {
            colorSquare.setVisibility(View.VISIBLE);
            icon.setVisibility(View.GONE);
            colorSquare.setBackgroundColor(ViewHelper.getColorById(item.resId));
        }
    }
}
