/*
 * Binds daily cost rows into a list whose first position is a header, whose last position is a
 * total row, and whose positions in between are day rows that can expand to show a sharp, peak,
 * flat and valley breakdown. The fragment owns a single pie chart. Whichever row is expanded takes
 * that chart, the previous host layout is emptied, and the chart is refilled from that row's
 * percentages. Expansion state lives on each item through isChartShow and is toggled by
 * DayItemClickListener.
 */
package pay.view;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.cyratro.R;
import com.cyratro.model.pay.DayCost;
import com.cyratro.ui.fragment.pay.DayConsumptionFragment;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import chart.renderer.PercentValueFormatter;
import app.common.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class DayCostAdapter extends BaseQuickAdapter<DayCost.DayCostInfo, BaseViewHolder> {
    public final DayConsumptionFragment fragment;

    /**
     * p_index is the item layout passed to the base adapter. The fragment supplies detailList,
     * dayCost, the shared pieChart and the layout that currently hosts it.
     */
    public DayCostAdapter(DayConsumptionFragment fragment, int p_index, List<DayCost.DayCostInfo> data) {
        super(p_index, data);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder helper, DayCost.DayCostInfo item) {
        // The row kind comes from the layout position: 0 is the header, fragment.detailList.size()
        // - 1 is the total, and anything else is a day row.
        final int position = helper.getLayoutPosition();


        // Rows alternate backgrounds: even positions get the pressed color and odd positions the
        // normal color.
        if (position % 2 == 0) {
            helper.itemView
                    .setBackgroundColor(ViewHelper.getColorById(R.color.pay_month_bg_press));
        } else {
            helper.itemView
                    .setBackgroundColor(ViewHelper.getColorById(R.color.pay_month_bg_normal));

        }

        TextView txtDate = helper.getView(R.id.txt_date);
        TextView txtValue = helper.getView(R.id.txt_value);

        // Text sizes go back to 13 on every bind because views are recycled and the total row
        // enlarges them to 14. Without this, a reused total view would keep the larger text.
        txtDate.setTextSize(13);
        txtValue.setTextSize(13);
        ImageView imgArrow = helper.getView(R.id.img_arrow);

        // The header row shows include1 and hides both the day content and the chart area.
        if (position == 0) {
            helper.setVisible(R.id.include1, true);
            helper.setVisible(R.id.include2, false);
            helper.getView(R.id.layout_extra).setVisibility(View.GONE);

            // The header text joins a fixed label with dayCost's unit and is skipped while dayCost
            // is still null.
            if (fragment.dayCost != null)
                helper.setText(R.id.txt_amount_header, ViewHelper
                        .formatWithUnit(ViewHelper.getStringById(R.string.day_cost_sum), fragment.dayCost.getUnit()));
        } else if (position == fragment.detailList.size() - 1) {
            // The total row reuses the day layout to show a "total" label and dayCost's sum. Its
            // arrow is INVISIBLE, so it keeps its space and the columns stay aligned.
            helper.setVisible(R.id.include1, false);
            helper.setVisible(R.id.include2, true);
            helper.getView(R.id.layout_extra).setVisibility(View.GONE);
            txtDate.setTextSize(14);
            txtValue.setTextSize(14);
            txtDate.setTextColor(Color.BLACK);
            txtValue.setTextColor(Color.BLACK);
            txtDate.setText(ViewHelper.getStringById(R.string.total));
            txtValue.setText(fragment.dayCost.getSum());
            imgArrow.setVisibility(View.INVISIBLE);
        } else {

            helper.setVisible(R.id.include1, false);
            helper.setVisible(R.id.include2, true);

            txtDate.setText(item.getDate());
            txtValue.setText(item.getValue());

            // The arrow appears only on rows the fragment treats as non-empty, matching the click
            // listener, which ignores empty rows.
            if (fragment.isEmptyInfo(item)) {
                imgArrow.setVisibility(View.INVISIBLE);
            } else {
                imgArrow.setVisibility(View.VISIBLE);
            }

            //是否显示chart
            View layoutExtra = helper.getView(R.id.layout_extra);
            layoutExtra.setVisibility(item.isChartShow() ? View.VISIBLE : View.GONE);
            if (item.isChartShow()) {
                layoutExtra.setVisibility(View.VISIBLE);
                // rotateArrow gets true for an expanded row and false for a collapsed one.
                ViewHelper.rotateArrow(imgArrow, true);
                ViewGroup layout = helper.getView(R.id.layout_chart);
                // the single pie chart is moved from its previous row into this one
                if (fragment.layoutExtra != null)
                    fragment.layoutExtra.removeAllViews();
                // A view can have only one parent, so the old host must be emptied before adding;
                // the new host is then stored for the next move.
                layout.addView(fragment.pieChart);
                fragment.layoutExtra = layout;
                // Clearing drops the previous row's data before this row's data is set.
                fragment.pieChart.clear();

                ArrayList<PieEntry> entries = new ArrayList<>();
                // Each percent string is parsed as a float. Any failure, such as a null or
                // non-numeric string, falls to the catch.
                try {
                    Float sharp = Float.valueOf(item.getSharpPercent());
                    Float peak = Float.valueOf(item.getPeakPercent());
                    Float flat = Float.valueOf(item.getFlatPercent());
                    Float valley = Float.valueOf(item.getValleyPercent());
                    boolean isDefault;
                    // all shares are zero: draw four equal slices instead
                    if (sharp == 0f && peak == 0f && flat == 0f && valley == 0f) {
                        sharp = 0.25f;
                        peak = 0.25f;
                        flat = 0.25f;
                        valley = 0.25f;
                        // Each entry carries isDefault as its data object, which marks the equal
                        // quarters as placeholders rather than measured shares.
                        isDefault = true;
                    } else {
                        isDefault = false;
                    }
                    // Fractions are scaled to percents: 0.125 gives a slice value of 12.5, and the
                    // all-zero case gives 25 each. The entries keep the order sharp, peak, flat,
                    // valley, which matches the color order below.
                    PieEntry sharpEntry = new PieEntry(sharp * 100f, "");
                    PieEntry peakEntry = new PieEntry(peak * 100f, "");
                    PieEntry flatEntry = new PieEntry(flat * 100f, "");
                    PieEntry valleyEntry = new PieEntry(valley * 100f, "");
                    sharpEntry.setData(isDefault);
                    peakEntry.setData(isDefault);
                    flatEntry.setData(isDefault);
                    valleyEntry.setData(isDefault);
                    entries.add(sharpEntry);
                    entries.add(peakEntry);
                    entries.add(flatEntry);
                    entries.add(valleyEntry);
                } catch (Exception e) {
                    // On a parse failure, four zero-valued slices keep the entry count equal to
                    // the four colors.
                    entries.add(new PieEntry(0f, ""));
                    entries.add(new PieEntry(0f, ""));
                    entries.add(new PieEntry(0f, ""));
                    entries.add(new PieEntry(0f, ""));
                }
                PieDataSet dataSet = new PieDataSet(entries, "");
                // Slices have no gaps, and a selected slice is pushed out by 5.
                dataSet.setSliceSpace(0f);
                dataSet.setSelectionShift(5f);
                ArrayList<Integer> colors = new ArrayList<>();
                colors.add(ViewHelper.getColorById(R.color.pie_sharp));
                colors.add(ViewHelper.getColorById(R.color.pie_peak));
                colors.add(ViewHelper.getColorById(R.color.pie_flat));
                colors.add(ViewHelper.getColorById(R.color.pie_valley));
                dataSet.setColors(colors);
                // Value lines start at the slice edge, the labels sit outside the slices, and each
                // line takes its slice's color.
                dataSet.setValueLinePart1OffsetPercentage(100f);
                dataSet.setValueLinePart1Length(0.5f);
                dataSet.setValueLinePart2Length(0.3f);
                dataSet.setUsingSliceColorAsValueLineColor(true);
                dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                PieData pieData = new PieData(dataSet);
                pieData.setValueFormatter(new PercentValueFormatter(0, null));
                pieData.setValueTextSize(12f);
                pieData.setValueTextColor(ViewHelper.getColorById(R.color.pie_value_text));
                fragment.pieChart.setData(pieData);
                // Clearing the highlight removes any selection left over from the previous row,
                // and invalidate then redraws the chart.
                fragment.pieChart.highlightValues(null);
                fragment.pieChart.invalidate();
                // Each format string below the chart receives the item's absolute value for that
                // period.
                helper.setText(R.id.txt_sharp, String.format(ViewHelper.getStringById(R.string.sharp_value), item.getSharpValue()));
                helper.setText(R.id.txt_peak, String.format(ViewHelper.getStringById(R.string.peak_value), item.getPeakValue()));
                helper.setText(R.id.txt_flat, String.format(ViewHelper.getStringById(R.string.flat_value), item.getFlatValue()));
                helper.setText(R.id.txt_valley, String.format(ViewHelper.getStringById(R.string.valley_value), item.getValleyValue()));
            } else {
                // A collapsed row hides the chart area and turns the arrow back.
                layoutExtra.setVisibility(View.GONE);
                ViewHelper.rotateArrow(imgArrow, false);
            }
        }
    }

}
