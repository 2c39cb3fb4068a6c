/*
 * Renders the load analysis table from JsonObject rows, with layout position 0 as the title row
 * and later positions as data rows. Per-column settings all come from the activity, indexed by
 * column: tableCount gives the number of columns, titleList the headings, maxItemWidths the widths
 * and fields the key read from each row. The first data column shows the row number instead of a
 * field value.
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
import com.cyratro.ui.activity.efficacy.LoadAnalysisActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.ui.callbacks.LabelLayoutHelper;
import app.ui.callbacks.TextStyleHelper;
import com.google.gson.JsonObject;
import text.UrlUtils;
import app.common.ViewHelper;

import java.util.List;

public class LoadAnalysisTableAdapter extends BaseQuickAdapter {
    public final LoadAnalysisActivity activity;

    public LoadAnalysisTableAdapter(LoadAnalysisActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        JsonObject data = (JsonObject) item;
        int pos = helper.getLayoutPosition();
        View itemView = helper.itemView;
        if (pos % 2 == 0) {
            itemView.setBackgroundColor(ViewHelper.getColorById(R.color.table_row_background_even_even));
        } else {
            itemView.setBackgroundColor(ViewHelper.getColorById(R.color.table_row_background_even));
        }
        ViewGroup layout_title = helper.getView(R.id.layout_title);
        ViewGroup layout_data = helper.getView(R.id.layout_data);
        int position = pos;
        // Position 0 shows only the title layout and never reads its JSON item.
        if (position == 0) {
            layout_title.setVisibility(View.VISIBLE);
            layout_data.setVisibility(View.GONE);
            // Old labels are removed before rebuilding, so a recycled holder does not keep columns
            // from a previous bind.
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
            for (int i = 0; i < activity.tableCount; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(activity.maxItemWidths[i], ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView label = new TextView(App.appContext);
                label.setGravity(Gravity.CENTER);
                label.setTextSize(13);
                label.setTextColor(ViewHelper.getColorById(R.color.table_cell_text_color));
                label.setLayoutParams(params);
                // Column 0 holds the row number, so position 1 shows "1", since the header takes
                // position 0.
                if (i == 0) {
                    label.setText(String.valueOf(position));
                } else if (data == null || data.get(activity.fields[i]) == null || data.get(activity.fields[i]).isJsonNull()) {
                    label.setText("-");
                    layout_data.addView(label);
                    continue;
                } else {
                    String result = data.get(activity.fields[i]).getAsString();
                    if (TextUtils.isEmpty(result)) result = "";
                    // Values of peakValleyPrecent and avgMax go through UrlUtils.concat with an
                    // empty second argument, unless the value is exactly "-", which is shown as
                    // is.
                    if ("peakValleyPrecent".equals(activity.fields[i]) || "avgMax".equals(activity.fields[i])) {
                        String finalResult = "-".equals(result) ? result : UrlUtils.concat(result, "");
                        label.setText(finalResult);
                    } else {
                        label.setText(result);
                    }
                }
                // Every column path adds its label exactly once, so each data row ends up with
                // tableCount labels.
                layout_data.addView(label);
            }
        }
    }
}
