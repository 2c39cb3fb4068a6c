/*
 * Renders the full-screen capacity table: layout position 0 becomes the column header and every
 * later position shows one Consumption as a row of cells. Column count, widths and titles are
 * fixed at construction, while the operate column width is read from the activity's tableWidth on
 * each bind. Every bind clears and refills the row's cell container so a recycled holder keeps no
 * cells from another position, and tv_operate clicks are registered for any
 * OnItemChildClickListener on the adapter.
 */
package app.efficacy.handlers;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.common.Consumption;
import com.cyratro.ui.activity.efficacy.FullScreenCapacityTableActivity;

import java.util.List;

import app.common.ViewHelper;

import app.ui.callbacks.LabelLayoutHelper;
import app.ui.callbacks.TextStyleHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FullScreenCapacityTableAdapter extends BaseQuickAdapter {

    public final FullScreenCapacityTableActivity activity;
    public final int columnCount;
    /**
     * Column widths in pixels as LinearLayout.LayoutParams takes them; the caller's array is
     * stored by reference, so later changes to it show on the next bind.
     */
    public final int[] columnWidths;
    /**
     * Header labels indexed by column; only row 0 reads them.
     */
    public final String[] titles;

    public FullScreenCapacityTableAdapter(FullScreenCapacityTableActivity activity, int layoutResId, List data, int tableCount, int[] maxItemWidths, String[] titleList) {
        super(layoutResId, data);
        this.activity = activity;
        this.columnCount = tableCount;
        this.columnWidths = maxItemWidths;
        this.titles = titleList;
    }

    @Override
    public void convert(BaseViewHolder helper, Object obj) {
        Consumption consumption = (Consumption) obj;
        int position = helper.getLayoutPosition();
        // Shading alternates by layout position, header included: positions 0 and 2 take
        // table_row_background_even_even, 1 and 3 take table_row_background_even.
        if (position % 2 == 0) {
            helper.itemView.setBackgroundColor(ViewHelper.getColorById(R.color.table_row_background_even_even));
        } else {
            helper.itemView.setBackgroundColor(ViewHelper.getColorById(R.color.table_row_background_even));
        }
        ViewGroup titleLayout = (ViewGroup) helper.getView(R.id.layout_title);
        ViewGroup titleItem = (ViewGroup) helper.getView(R.id.layout_title_item);
        ViewGroup contentLayout = (ViewGroup) helper.getView(R.id.layout_content);
        ViewGroup contentItem = (ViewGroup) helper.getView(R.id.layout_content_item);
        helper.addOnClickListener(R.id.tv_operate);

        if (position == 0) {
            titleLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            titleItem.removeAllViews();
            // i advances only by the value addLabelAndAccumulate returns, so columnWidths and
            // titles need an entry for each index it lands on below columnCount.
            for (int i = 0, maxCount = columnCount; i < maxCount; ) {
                LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(columnWidths[i], ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView textView = new TextView(App.appContext);
                TextStyleHelper.applyTextStyle(textView, Gravity.CENTER, 13, R.color.balance_normal);
                i = LabelLayoutHelper.addLabelAndAccumulate(textView, titles[i], textLayoutParams, titleItem, textView, i, 1);
            }
            // Sizes the header's operate cell to tableWidth, matching tv_operate in the data rows.
            helper.getView(R.id.tv_operate_title).getLayoutParams().width = activity.tableWidth;
        } else {
            titleLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            contentItem.removeAllViews();
            for (int i = 0; i < columnCount; ) {
                LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(columnWidths[i], ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView textView = new TextView(App.appContext);
                TextStyleHelper.applyTextStyle(textView, Gravity.CENTER, 13, R.color.text_normal);
                String val;
                // Fixed column order over the Consumption getters, getProDate at 0 through
                // getDemandBasicPrice at 11; with a columnCount above 12 the extra columns get an
                // empty string.
                switch (i) {
                    case 0:
                        val = consumption.getProDate();
                        break;
                    case 1:
                        val = consumption.getCountStartDate();
                        break;
                    case 2:
                        val = consumption.getCountEndDate();
                        break;
                    case 3:
                        val = consumption.getRecordCostType();
                        break;
                    case 4:
                        val = consumption.getRecordBasicCapacity();
                        break;
                    case 5:
                        val = consumption.getRecordCapacityPrice();
                        break;
                    case 6:
                        val = consumption.getCapacityBasicPrice();
                        break;
                    case 7:
                        val = consumption.getMaxActiveDemand();
                        break;
                    case 8:
                        val = consumption.getMaxIdleDemand();
                        break;
                    case 9:
                        val = consumption.getMaxApparentDemand();
                        break;
                    case 10:
                        val = consumption.getRecordDemandPrice();
                        break;
                    case 11:
                        val = consumption.getDemandBasicPrice();
                        break;
                    default:
                        val = "";
                        break;
                }
                // Null and empty values alike show as "-".
                val = TextUtils.isEmpty(val) ? "-" : val;
                i = LabelLayoutHelper.addLabelAndAccumulate(textView, val, textLayoutParams, contentItem, textView, i, 1);
            }
            // Same width as the header's operate title so the column stays aligned across rows.
            helper.getView(R.id.tv_operate).getLayoutParams().width = activity.tableWidth;
        }
    }
}
