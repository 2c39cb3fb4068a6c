/*
 * Fills a full-screen table whose data cells come from the activity's rowValues, with each data
 * row reading the string list one index below its layout position and padding absent or empty
 * cells with "-". Column count, widths and titles are fixed at construction, and each bind clears
 * the visible container before refilling it.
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
import com.cyratro.ui.activity.efficacy.FullScreenJFPGTableActivity;

import java.util.List;

import app.common.ViewHelper;

import app.ui.callbacks.LabelLayoutHelper;
import app.ui.callbacks.TextStyleHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Row 0 is the header from titles; each later row reads one list of strings from the activity's
 * rowValues.
 */
public class FullScreenJfpgTableAdapter extends BaseQuickAdapter {

    public final FullScreenJFPGTableActivity activity;
    public final int columnCount;
    public final int[] columnWidths;
    public final String[] titles;

    public FullScreenJfpgTableAdapter(FullScreenJFPGTableActivity activity, int layoutResId, List data, int tableCount, int[] maxItemWidths, String[] titleList) {
        super(layoutResId, data);
        this.activity = activity;
        this.columnCount = tableCount;
        this.columnWidths = maxItemWidths;
        this.titles = titleList;
    }

    @Override
    public void convert(BaseViewHolder helper, Object obj) {
        // The cast requires every list item to be a JFPGConsumption or null.
        JFPGConsumption consumption = (JFPGConsumption) obj;
        int position = helper.getLayoutPosition();
        if (position % 2 == 0) {
            helper.itemView.setBackgroundColor(ViewHelper.getColorById(R.color.table_row_background_even_even));
        } else {
            helper.itemView.setBackgroundColor(ViewHelper.getColorById(R.color.table_row_background_even));
        }
        ViewGroup titleLayout = (ViewGroup) helper.getView(R.id.layout_title);
        ViewGroup contentLayout = (ViewGroup) helper.getView(R.id.layout_content);
        helper.addOnClickListener(R.id.tv_operate);

        if (position == 0) {
            titleLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            // Header labels go straight into layout_title after clearing it; there is no separate
            // title item container, and no operate column width is set.
            titleLayout.removeAllViews();
            for (int i = 0, maxCount = columnCount; i < maxCount; ) {
                LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(columnWidths[i], ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView textView = new TextView(App.appContext);
                TextStyleHelper.applyTextStyle(textView, Gravity.CENTER, 13, R.color.balance_normal);
                i = LabelLayoutHelper.addLabelAndAccumulate(textView, titles[i], textLayoutParams, titleLayout, textView, i, 1);
            }

        } else {
            titleLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            contentLayout.removeAllViews();
            List<List<String>> rowValues = activity.rowValues;
            // If position - 1 is past the end of rowValues, or it is null, the row stays visible
            // but empty; with 3 lists, position 4 needs index 3 and stops here.
            if (rowValues == null || rowValues.size() <= position - 1) {
                return;
            }

            // Pre-decrement turns the layout position into a rowValues index, so position 1 reads
            // the first list.
            List<String> values = rowValues.get(--position);
            for (int i = 0; i < columnCount; ) {
                LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(columnWidths[i], ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView textView = new TextView(App.appContext);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(13);
                textView.setTextColor(ViewHelper.getColorById(R.color.text_normal));
                // A list shorter than columnCount yields "-" for the absent columns: with 5 values
                // and i = 7 the cell shows "-".
                String val = values.size() > i ? values.get(i) : "-";
                val = TextUtils.isEmpty(val) ? "-" : val;
                i = LabelLayoutHelper.addLabelAndAccumulate(textView, val, textLayoutParams, contentLayout, textView, i, 1);
            }
        }
    }
}
