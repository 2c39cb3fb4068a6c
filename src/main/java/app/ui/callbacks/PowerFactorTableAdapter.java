/*
 * Binds rows of the power factor table. Rows alternate between two background colors by position.
 * Row 0 is the header, filled with column titles from string resources, three of them followed by
 * a unit from the host. Every other row shows the values of its PowerFactorTable. When the host
 * has computed column widths, the same width is applied to the title view and the value view of
 * each of the nine columns, so headers and values line up.
 */
package app.ui.callbacks;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.energyunit.eletricanalysis.PowerFactorTable;
import com.cyratro.ui.activity.PFAnalysisActivity;

import java.util.List;
import java.util.Objects;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.common.ViewHelper;

public class PowerFactorTableAdapter extends BaseQuickAdapter<PowerFactorTable, BaseViewHolder> {
    /**
     * The host provides the unit texts for three header titles and the maxItemWidths array used to
     * size the columns.
     */
    public final PFAnalysisActivity pfActivity;

    public PowerFactorTableAdapter(PFAnalysisActivity activity, int adapterItem, List<PowerFactorTable> dataList) {
        super(adapterItem, dataList);
        pfActivity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, PowerFactorTable data) {
        PowerFactorTable powerFactor = data;
        int position = holder.getLayoutPosition();
        // Even positions get the line background and odd positions get white, so the header at 0
        // is tinted and data rows alternate from there.
        if (position % 2 == 0) {
            ViewBackgroundUtils.setBackgroundColorFromResource(App.appContext, R.color.common_line_bg, holder.itemView);
        } else {
            ViewBackgroundUtils.setBackgroundColorFromResource(App.appContext, R.color.common_white, holder.itemView);
        }

        // A null host throws NullPointerException here, before any header or width field is read.
        Objects.requireNonNull(pfActivity);
        // The first row is the header line
        if (position == 0) {
            // The header row shows first_line and hides value_line, and data rows do the reverse.
            // The item bound at position 0 is never displayed as values.
            holder.setVisible(R.id.first_line, true);
            holder.setVisible(R.id.value_line, false);
            ViewHolderTextUtils.setTextFromResource(App.appContext, R.string.power_factor_adjust_rule, holder, R.id.pro_date_title);
            holder.setText(R.id.count_start_date, App.appContext.getString(R.string.power_factor_adjust));
            holder.setText(R.id.count_end_date_title, App.appContext.getString(R.string.power_bill_adjust));
            ViewHolderTextUtils.setTextFromResource(App.appContext, R.string.power_sharp_peak_in_time, holder, R.id.glyss_title);
            ViewHolderTextUtils.setTextFromResource(App.appContext, R.string.power_valley_in_time, holder, R.id.factor_standard_title);
            // Flat-period and no-top-peak titles carry the host's zygddUnit and wgsumUnit, and the
            // money title carries adjustBillUnit.
            holder.setText(R.id.zygdd_title, ViewHelper.formatWithUnit(App.appContext.getString(R.string.power_flat_in_time), pfActivity.zygddUnit));
            holder.setText(R.id.wgsum_title, ViewHelper.formatWithUnit(App.appContext.getString(R.string.power_no_top_peak_in_time), pfActivity.wgsumUnit));
            ViewHolderTextUtils.setTextFromResource(App.appContext, R.string.reward_punishment_money, holder, R.id.reward_punishment_num_title);
            holder.setText(R.id.factor_standard_cost_title, ViewHelper.formatWithUnit(App.appContext.getString(R.string.power_money), pfActivity.adjustBillUnit));
        } else {
            holder.setVisible(R.id.first_line, false);
            holder.setVisible(R.id.value_line, true);
            holder.setText(R.id.pro_date_value, powerFactor.getProDate());
            holder.setText(R.id.count_start_date_value, powerFactor.getCountStartDate());
            holder.setText(R.id.count_end_date_value, powerFactor.getCountEndDate());
            holder.setText(R.id.factor_standard_value, powerFactor.getFactorStandard());
            holder.setText(R.id.glyss_value, powerFactor.getGlyss());
            holder.setText(R.id.zygdd_value, powerFactor.getZygdd());
            holder.setText(R.id.wgsum_value, powerFactor.getWgsum());
            holder.setText(R.id.reward_punishment_num_value, powerFactor.getRewardsPunishmentNum());
            holder.setText(R.id.factor_standard_cost_value, powerFactor.getFactorStandardCountCost());
        }
        // A null array leaves the layout's own widths. Otherwise the array needs at least nine
        // entries, indices 0 to 8, or it throws ArrayIndexOutOfBoundsException.
        if (pfActivity.maxItemWidths != null) {
            // Each index sizes one column's title and value together: index 3, for example, sets
            // both glyss_title and glyss_value.
            holder.getView(R.id.pro_date_value).getLayoutParams().width = pfActivity.maxItemWidths[0];
            holder.getView(R.id.pro_date_title).getLayoutParams().width = pfActivity.maxItemWidths[0];
            holder.getView(R.id.count_start_date_value).getLayoutParams().width = pfActivity.maxItemWidths[1];
            holder.getView(R.id.count_start_date).getLayoutParams().width = pfActivity.maxItemWidths[1];
            holder.getView(R.id.count_end_date_value).getLayoutParams().width = pfActivity.maxItemWidths[2];
            holder.getView(R.id.count_end_date_title).getLayoutParams().width = pfActivity.maxItemWidths[2];
            holder.getView(R.id.glyss_value).getLayoutParams().width = pfActivity.maxItemWidths[3];
            holder.getView(R.id.glyss_title).getLayoutParams().width = pfActivity.maxItemWidths[3];
            holder.getView(R.id.factor_standard_value).getLayoutParams().width = pfActivity.maxItemWidths[4];
            holder.getView(R.id.factor_standard_title).getLayoutParams().width = pfActivity.maxItemWidths[4];
            holder.getView(R.id.zygdd_value).getLayoutParams().width = pfActivity.maxItemWidths[5];
            holder.getView(R.id.zygdd_title).getLayoutParams().width = pfActivity.maxItemWidths[5];
            holder.getView(R.id.wgsum_value).getLayoutParams().width = pfActivity.maxItemWidths[6];
            holder.getView(R.id.wgsum_title).getLayoutParams().width = pfActivity.maxItemWidths[6];
            holder.getView(R.id.reward_punishment_num_value).getLayoutParams().width = pfActivity.maxItemWidths[7];
            holder.getView(R.id.reward_punishment_num_title).getLayoutParams().width = pfActivity.maxItemWidths[7];
            holder.getView(R.id.factor_standard_cost_value).getLayoutParams().width = pfActivity.maxItemWidths[8];
            holder.getView(R.id.factor_standard_cost_title).getLayoutParams().width = pfActivity.maxItemWidths[8];
        }
    }
}
