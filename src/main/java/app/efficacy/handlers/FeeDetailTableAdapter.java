/*
 * Renders the full-screen fee detail table. Layout position 0 is a header row of column titles,
 * and every later position is a data row taken from detailRows. Column widths come from the
 * activity's maxItemWidths, and the trailing fill or extra area is sized to lastWidth so header
 * and data rows line up. Data rows also show a share-state label from the matching fee record and
 * register the click targets handled by FeeDetailItemClickListener.
 */
package app.efficacy.handlers;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.energyunit.efficacy.FeeDetailTableData;
import com.cyratro.ui.activity.efficacy.FullScreenTableActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.ui.callbacks.LabelLayoutHelper;
import app.ui.callbacks.TextStyleHelper;
import app.common.ViewHelper;

import java.util.List;

public class FeeDetailTableAdapter extends BaseQuickAdapter {
    /**
     * Cell text per data row, indexed by adapter position minus one; each entry is a list of
     * strings with at least columnCount values.
     */
    public final List detailRows;
    /**
     * Number of columns drawn per row; titleList and maxItemWidths must have at least this many
     * entries.
     */
    public final int columnCount;
    public final FullScreenTableActivity activity;

    public FeeDetailTableAdapter(FullScreenTableActivity activity, int layoutResId, List data, int columnCount, List detailRows) {
        super(layoutResId, data);
        this.activity = activity;
        this.columnCount = columnCount;
        this.detailRows = detailRows;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        FeeDetailTableData.Item data = (FeeDetailTableData.Item) item;
        int pos = helper.getLayoutPosition();
        View itemView = helper.itemView;
        // Rows alternate background colours by position parity, with the header as row 0.
        if (pos % 2 == 0) {
            itemView.setBackgroundColor(ViewHelper.getColorById(R.color.table_row_background_even_even));
        } else {
            itemView.setBackgroundColor(ViewHelper.getColorById(R.color.table_row_background_even));
        }
        ViewGroup layout_title = helper.getView(R.id.layout_title);
        ViewGroup layout_data = helper.getView(R.id.layout_data);
        ViewGroup container_title = helper.getView(R.id.container_title);
        ViewGroup container_data = helper.getView(R.id.container_data);
        ViewGroup container_extra = helper.getView(R.id.container_extra);
        int position = pos;
        // The header row clears its container and rebuilds the title labels, so a recycled holder
        // does not keep labels from an earlier bind.
        if (position == 0) {
            layout_title.setVisibility(View.VISIBLE);
            layout_data.setVisibility(View.GONE);
            container_title.removeAllViews();
            LinearLayout.LayoutParams params;
            TextView label;
            // The helper adds the label to the row and returns the next column index
            for (int i = 0; i < columnCount; i = LabelLayoutHelper.addLabelAndAccumulate(label, activity.titleList[i], params, container_title, label, i, 1)) {
                params = new LinearLayout.LayoutParams(activity.maxItemWidths[i], ViewGroup.LayoutParams.WRAP_CONTENT);
                label = new TextView(App.appContext);
                TextStyleHelper.applyTextStyle(label, Gravity.CENTER, 13, R.color.table_title_text_color);
            }
            // The fill cell after the titles takes lastWidth, which lines the header up with the
            // extra column in data rows.
            helper.getView(R.id.fill_title).getLayoutParams().width = activity.lastWidth;
        } else {
            layout_title.setVisibility(View.GONE);
            layout_data.setVisibility(View.VISIBLE);
            container_data.removeAllViews();
            // Position 1 reads detailRows[0] because position 0 is the header.
            List<String> rowData = (List<String>) detailRows.get(position - 1);
            for (int i = 0; i < columnCount; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(activity.maxItemWidths[i], ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView label = new TextView(App.appContext);
                label.setGravity(Gravity.CENTER);
                label.setTextSize(13);
                label.setTextColor(ViewHelper.getColorById(R.color.table_cell_text_color));
                label.setText(rowData.get(i));
                label.setLayoutParams(params);
                container_data.addView(label);
            }
            boolean canDestroyShareReport = true;
            // When a record exists at the same index, the label follows that record's isShare
            // flag; without one, the row defaults to the destroy state.
            if (activity.feeDetailData != null && activity.feeDetailData.getPageList() != null && activity.feeDetailData.getPageList().getRecords() != null
                    && activity.feeDetailData.getPageList().getRecords().size() > position - 1) {
                FeeDetailTableData.Item item1 = activity.feeDetailData.getPageList().getRecords().get(position - 1);
                canDestroyShareReport = "01".equals(item1.getIsShare());
            }
            // "01" shows the destroy text in red; any other value shows the share-report text in
            // the header text colour.
            helper.setText(R.id.text_share, canDestroyShareReport ? ViewHelper.getStringById(R.string.destroy) : ViewHelper.getStringById(R.string.share_report));
            helper.setTextColor(R.id.text_share, canDestroyShareReport ? ViewHelper.getColorById(R.color.red) : ViewHelper.getColorById(R.color.table_head_text_color));
            container_extra.getLayoutParams().width = activity.lastWidth;
            // Both targets are reported through the adapter's child-click listener, which tells
            // them apart by view id.
            helper.addOnClickListener(R.id.layout_detail);
            helper.addOnClickListener(R.id.text_share);
        }
    }
}
