/*
 * Renders the time analysis table, with layout position 0 as the title row and later positions as
 * data rows. Data row text comes from the activity's tableValues, not from the bound
 * JFPGConsumption item, and is indexed by position minus one. Each cell is sized by maxItemWidths.
 * Every bound row registers link_goto_page for the adapter's child-click listener.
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
import com.cyratro.model.common.JFPGConsumption;
import com.cyratro.ui.activity.efficacy.TimeAnalysisActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.ui.callbacks.LabelLayoutHelper;
import app.ui.callbacks.TextStyleHelper;
import app.common.ViewHelper;

import java.util.List;

public class TimeAnalysisTableAdapter extends BaseQuickAdapter {
    public final TimeAnalysisActivity activity;

    public TimeAnalysisTableAdapter(TimeAnalysisActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        JFPGConsumption data = (JFPGConsumption) item;
        int pos = helper.getLayoutPosition();
        View itemView = helper.itemView;
        // Background colours alternate by position, starting from the even-even colour on the
        // title row.
        if (pos % 2 == 0) {
            itemView.setBackgroundColor(ViewHelper.getColorById(R.color.table_row_background_even_even));
        } else {
            itemView.setBackgroundColor(ViewHelper.getColorById(R.color.table_row_background_even));
        }
        ViewGroup layout_title = helper.getView(R.id.layout_title);
        ViewGroup layout_data = helper.getView(R.id.layout_data);
        // The click target is registered on the title row as well as on data rows.
        helper.addOnClickListener(R.id.link_goto_page);
        if (pos == 0) {
            layout_title.setVisibility(View.VISIBLE);
            layout_data.setVisibility(View.GONE);
            // Removing earlier labels lets a recycled holder be rebuilt from scratch.
            layout_title.removeAllViews();
            LinearLayout.LayoutParams params;
            TextView label;
            // The helper adds the label to the row and returns the next column index
            for (int i = 0; i < activity.tableCount; i = LabelLayoutHelper.addLabelAndAccumulate(label, activity.titleList[i], params, layout_title, label, i, 1)) {
                params = new LinearLayout.LayoutParams(activity.maxItemWidths[i], ViewGroup.LayoutParams.WRAP_CONTENT);
                label = new TextView(App.appContext);
                TextStyleHelper.applyTextStyle(label, Gravity.CENTER, 13, R.color.table_title_text_color);
            }
        } else {
            layout_title.setVisibility(View.GONE);
            layout_data.setVisibility(View.VISIBLE);
            layout_data.removeAllViews();
            // Position 1 reads row 0 because position 0 is the title.
            int position = pos - 1;
            // Rows past the end of tableRows leave the data layout empty, since its labels were
            // already removed above.
            if (activity.tableRows == null || activity.tableRows.size() <= position) return;
            List<String> rowData = activity.tableValues.get(position);
            LinearLayout.LayoutParams params;
            TextView label;
            String result;
            // Missing or empty cells are shown as "-"
            for (int i = 0; i < activity.tableCount; i = LabelLayoutHelper.addLabelAndAccumulate(label, TextUtils.isEmpty(result) ? "-" : result, params, layout_data, label, i, 1)) {
                params = new LinearLayout.LayoutParams(activity.maxItemWidths[i], ViewGroup.LayoutParams.WRAP_CONTENT);
                label = new TextView(App.appContext);

                label.setGravity(Gravity.CENTER);
                label.setTextSize(13);
                label.setTextColor(ViewHelper.getColorById(R.color.table_cell_text_color));
                // Rows shorter than tableCount are padded, e.g. a 3-value row in a 5-column table
                // ends in two "-" cells.
                if (rowData.size() > i) {
                    result = rowData.get(i);
                } else {
                    result = "-";
                }
            }
        }
    }
}
