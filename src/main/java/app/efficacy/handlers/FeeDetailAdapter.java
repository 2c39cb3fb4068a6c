/*
 * Shows each string item as a fee legend row with a colour swatch taken from ChartStyler.pieColors
 * in order, cycling back to the start when rows outnumber colours.
 */
package app.efficacy.handlers;

import android.view.View;

import com.cyratro.R;

import com.cyratro.app.App;
import com.cyratro.ui.activity.efficacy.FeeDetailActivity;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import app.common.ChartStyler;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FeeDetailAdapter extends BaseQuickAdapter {

    public FeeDetailAdapter(FeeDetailActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object obj) {
        String text = (String) obj;
        View itemView = helper.itemView;
        // Sets 5dp top and bottom padding while keeping the existing start and end padding.
        itemView.setPadding(itemView.getPaddingStart(), AutoSizeUtils.dp2px(App.appContext, 5), helper.itemView.getPaddingEnd(), AutoSizeUtils.dp2px(App.appContext, 5));
        int position = helper.getLayoutPosition();
        int[] color2 = ChartStyler.pieColors;
        // Modulo wraps the index: if pieColors had 8 entries, position 10 would use entry 2; an
        // empty array would throw here.
        int color = color2[position % color2.length];
        helper.setBackgroundRes(R.id.view_color, color);
        helper.setText(R.id.text, text);
    }
}
