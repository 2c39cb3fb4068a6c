/*
 * Draws the fee detail table by rebuilding each row's cells on every bind from arrays held by the
 * activity. Header labels come from titleList, data cells come from rowValues, and the share label
 * comes from the matching record in feeDetailTableData. Every cell takes its width from
 * maxItemWidths, and the trailing operation column takes lastWidth in both the header and the data
 * rows, so the columns line up. Rows alternate between two backgrounds by position parity.
 */
package app.efficacy.handlers;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratro.R;
import com.cyratro.app.App;
import app.common.ViewHelper;
import app.ui.callbacks.LabelLayoutHelper;
import app.ui.callbacks.TextStyleHelper;
import com.cyratro.model.energyunit.efficacy.FeeDetailTableData;
import com.cyratro.ui.activity.efficacy.FeeDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Fee table rows: position 0 is the header, and each later position p shows rowValues entry p - 1
 * and record p - 1.
 */
public class FeeDetailPageTableAdapter extends BaseQuickAdapter {
    /**
     * The number of cells built in every row, for the header and for the data rows alike.
     */
    public final int columnCount;
    /**
     * Holds the shared widths, titles, row values and table data, which are read again on each
     * bind.
     */
    public final FeeDetailActivity activity;

    /**
     * columnCount must not exceed the length of maxItemWidths, titleList or any row list in
     * rowValues.
     */
    public FeeDetailPageTableAdapter(FeeDetailActivity activity, int layoutResId, List data, int columnCount) {
        super(layoutResId, data);
        this.activity = activity;
        this.columnCount = columnCount;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        FeeDetailTableData.Item data = (FeeDetailTableData.Item) item;
        int position = helper.getLayoutPosition();

        // Even positions, including the header at 0, are white and odd positions use the second
        // color, e.g. layout positions 1 and 3 share a shade.
        if (position % 2 == 0) {
            helper.itemView.setBackgroundColor(ViewHelper.getColorById(R.color.white));
        } else {
            helper.itemView.setBackgroundColor(ViewHelper.getColorById(R.color.color_fafafa));
        }
        ViewGroup layoutSeparator = helper.getView(R.id.layoutSeparator);
        ViewGroup layoutDataItem = helper.getView(R.id.layoutDataItem);

        ViewGroup layoutTableTitle = helper.getView(R.id.layoutTableTitle);
        ViewGroup layoutTableData = helper.getView(R.id.layoutTableData);

        ViewGroup layoutTableHandle = helper.getView(R.id.layoutTableHandle);

        if (position == 0) {
            layoutSeparator.setVisibility(View.VISIBLE);
            layoutDataItem.setVisibility(View.GONE);
            // Cleared first because a recycled holder still holds the labels added by an earlier
            // bind.
            layoutTableTitle.removeAllViews();

            // 下一列的下标由辅助方法返回
            for (int i = 0; i < columnCount; ) {
                LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(activity.maxItemWidths[i], ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView item1 = new TextView(App.appContext);
                TextStyleHelper.applyTextStyle(item1, Gravity.CENTER, 13f, R.color.text_gray);

                i = LabelLayoutHelper.addLabelAndAccumulate(item1, activity.titleList[i], itemLp, layoutTableTitle, item1, i, 1);
            }
            // The header's operation title takes lastWidth to match the handle column of the data
            // rows.
            View operationTitle2 = helper.getView(R.id.operationTitle2);
            ViewGroup.LayoutParams itemLp3 = operationTitle2.getLayoutParams();
            itemLp3.width = activity.lastWidth;
        } else {
            layoutSeparator.setVisibility(View.GONE);
            layoutDataItem.setVisibility(View.VISIBLE);
            // Cleared for the same recycling reason as the header, before the cells are added
            // again.
            layoutTableData.removeAllViews();
            // rowValues must hold more than position - 1 rows, and each row must hold at least
            // columnCount strings.
            List<String> rowData = activity.rowValues.get(position - 1);
            for (int i = 0; i < columnCount; i++) {
                LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(activity.maxItemWidths[i], ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView item1 = new TextView(App.appContext);
                item1.setGravity(Gravity.CENTER);
                item1.setTextSize(13);
                item1.setTextColor(ViewHelper.getColorById(R.color.text_666666));
                item1.setText(rowData.get(i));
                item1.setLayoutParams(itemLp);
                layoutTableData.addView(item1);
            }

            // Defaults to shared, so a row without a matching record, e.g. position 5 with only 3
            // records, shows the shared text and color.
            boolean isShare = true;
            if (activity.feeDetailTableData != null && activity.feeDetailTableData.getPageList() != null
                    && activity.feeDetailTableData.getPageList().getRecords() != null
                    && activity.feeDetailTableData.getPageList().getRecords().size() > (position - 1)) {
                isShare = "01".equals(activity.feeDetailTableData.getPageList().getRecords().get(position - 1).getIsShare());
            }
            helper.setText(R.id.operationTitle3, isShare ? ViewHelper.getStringById(R.string.have_been_shared) : ViewHelper.getStringById(R.string.share));
            helper.setTextColor(R.id.operationTitle3, isShare ? ViewHelper.getColorById(R.color.color_4d48e4) : ViewHelper.getColorById(R.color.color_919bff));
            // Uses the same lastWidth as the header's operation title, so the header and data
            // columns line up.
            ViewGroup.LayoutParams itemLp4 = layoutTableHandle.getLayoutParams();
            itemLp4.width = activity.lastWidth;
            // Both operation views report child clicks with this layout position, and
            // FeeDetailRecordClickListener maps that position back to record position - 1.
            helper.addOnClickListener(R.id.operationForget);
            helper.addOnClickListener(R.id.operationTitle3);
        }
    }
}
