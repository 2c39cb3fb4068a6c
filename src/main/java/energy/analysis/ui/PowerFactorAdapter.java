/*
 * Binds rows of the power factor table, reusing the capacity table's view ids. Layout position 0
 * shows column titles, and each later row shows one PowerFactorTable. Three titles come from plain
 * strings, and three join a string with a unit kept on PowerFactorFragment. Widths for the nine
 * columns come from the fragment's maxItemWidths, which needs at least nine entries when it is
 * non-null.
 */
package energy.analysis.ui;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.energyunit.eletricanalysis.PowerFactorTable;
import com.cyratro.ui.fragment.analysis.PowerFactorFragment;

import java.util.List;

import app.ui.callbacks.ViewBackgroundUtils;
import app.ui.callbacks.ViewHolderTextUtils;
import app.common.ViewHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 功率因数 列表数据Adapter
 */
public class PowerFactorAdapter extends BaseQuickAdapter {
    /**
     * Supplies peakValleyUnit, totalUnit, adjustBillUnit and maxItemWidths, all read on each bind.
     */
    public final PowerFactorFragment fragment;

    public PowerFactorAdapter(PowerFactorFragment fragment, int layoutResId, List<PowerFactorTable> data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    /**
     * BaseQuickAdapter calls this for each bound row. Each branch sets both layout visibilities,
     * so a recycled holder does not keep the header or data layout from its previous row.
     */
    @Override
    public void convert(BaseViewHolder helper, Object object) {
        // The cast runs for the header row as well, so every element of the data list must be a
        // PowerFactorTable.
        PowerFactorTable item = (PowerFactorTable) object;
        // Alternates row colors by position parity, the header row counting as even.
        if (helper.getLayoutPosition() % 2 == 0) {
            ViewBackgroundUtils.setBackgroundColorFromResource(App.appContext
                    , R.color.table_even_odd_bg, helper.itemView);
        } else {
            ViewBackgroundUtils.setBackgroundColorFromResource(App.appContext
                    , R.color.table_odd_bg, helper.itemView);
        }

        int layoutPosition = helper.getLayoutPosition();
        // Only position 0 is a header; position 1 and every later position show data.
        if (layoutPosition == 0) {
            // 表头
            helper.setVisible(R.id.layout_date_header, true);
            // Toggled in both branches because recycled holders can switch between header and data
            // rows.
            helper.setVisible(R.id.layout_date, false);

            //时间范围
            ViewHolderTextUtils.setTextFromResource(App.appContext, R.string.report_date, helper, R.id.tv_sign_date_header);
            helper.setText(R.id.tv_start_date_header, App.appContext.getString(R.string.initial_date));
            helper.setText(R.id.tv_end_date_header, App.appContext.getString(R.string.termination_date));
            //表头
            ViewHolderTextUtils.setTextFromResource(App.appContext, R.string.factor_standard, helper, R.id.tv_settlement_price_header);
            ViewHolderTextUtils.setTextFromResource(App.appContext, R.string.assessment_cycle, helper, R.id.tv_capacity_price_header);
            // The lower and upper limit titles and the gain_and_foreign title carry units from the
            // fragment through ViewHelper.formatWithUnit. The remaining titles are plain strings.
            helper.setText(R.id.tv_capacity_fee_header, ViewHelper.formatWithUnit(App.appContext.getString(R.string.lower_limit), fragment.peakValleyUnit));
            helper.setText(R.id.tv_average_price_header, ViewHelper.formatWithUnit(App.appContext.getString(R.string.upper_limit), fragment.totalUnit));
            ViewHolderTextUtils.setTextFromResource(App.appContext, R.string.times, helper, R.id.tv_active_header);
            helper.setText(R.id.tv_inactive_header, ViewHelper.formatWithUnit(App.appContext.getString(R.string.gain_and_foreign), fragment.adjustBillUnit));
        } else {
            // 表显示数据
            helper.setVisible(R.id.layout_date_header, false);
            helper.setVisible(R.id.layout_date, true);

            helper.setText(R.id.tv_sign_date, item.getProDate());
            helper.setText(R.id.tv_start_date, item.getCountStartDate());
            helper.setText(R.id.tv_end_date, item.getCountEndDate());
            // Values line up with titles by shared id. For example, getGlyss fills
            // tv_settlement_price under the factor_standard title, and getFactorStandardCountCost
            // fills tv_inactive under gain_and_foreign.
            helper.setText(R.id.tv_settlement_price, item.getGlyss());
            helper.setText(R.id.tv_capacity_price, item.getFactorStandard());
            helper.setText(R.id.tv_capacity_fee, item.getZygdd());
            helper.setText(R.id.tv_average_price, item.getWgsum());
            helper.setText(R.id.tv_active, item.getRewardsPunishmentNum());
            helper.setText(R.id.tv_inactive, item.getFactorStandardCountCost());
        }

        //使表头与表数据一一对应
        if (fragment.maxItemWidths != null) {
            // Data cell and header twin share one entry of maxItemWidths, indexes 0 through 8, so
            // the columns line up. A null array leaves the layout's widths unchanged.
            helper.getView(R.id.tv_sign_date).getLayoutParams().width
                    = fragment.maxItemWidths[0];
            helper.getView(R.id.tv_sign_date_header).getLayoutParams().width
                    = fragment.maxItemWidths[0];
            helper.getView(R.id.tv_start_date).getLayoutParams().width
                    = fragment.maxItemWidths[1];
            helper.getView(R.id.tv_start_date_header).getLayoutParams().width
                    = fragment.maxItemWidths[1];
            helper.getView(R.id.tv_end_date).getLayoutParams().width
                    = fragment.maxItemWidths[2];
            helper.getView(R.id.tv_end_date_header).getLayoutParams().width
                    = fragment.maxItemWidths[2];
            helper.getView(R.id.tv_settlement_price).getLayoutParams().width
                    = fragment.maxItemWidths[3];
            helper.getView(R.id.tv_settlement_price_header).getLayoutParams().width
                    = fragment.maxItemWidths[3];
            helper.getView(R.id.tv_capacity_price).getLayoutParams().width
                    = fragment.maxItemWidths[4];
            helper.getView(R.id.tv_capacity_price_header).getLayoutParams().width
                    = fragment.maxItemWidths[4];
            helper.getView(R.id.tv_capacity_fee).getLayoutParams().width
                    = fragment.maxItemWidths[5];
            helper.getView(R.id.tv_capacity_fee_header).getLayoutParams().width
                    = fragment.maxItemWidths[5];
            helper.getView(R.id.tv_average_price).getLayoutParams().width
                    = fragment.maxItemWidths[6];
            helper.getView(R.id.tv_average_price_header).getLayoutParams().width
                    = fragment.maxItemWidths[6];
            helper.getView(R.id.tv_active).getLayoutParams().width
                    = fragment.maxItemWidths[7];
            helper.getView(R.id.tv_active_header).getLayoutParams().width
                    = fragment.maxItemWidths[7];
            helper.getView(R.id.tv_inactive).getLayoutParams().width
                    = fragment.maxItemWidths[8];
            helper.getView(R.id.tv_inactive_header).getLayoutParams().width
                    = fragment.maxItemWidths[8];
        }
    }
}
