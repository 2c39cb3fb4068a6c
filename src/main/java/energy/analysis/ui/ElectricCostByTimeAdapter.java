/*
 * Binds rows of the time-of-use charge table, reusing the view ids of the capacity table layout.
 * Layout position 0 shows column titles, and each later row shows one TimeEletricCostTable. After
 * the three date columns, eight value columns pair a cost with a second value for the sharp, peak,
 * flat and valley periods. Their titles alternate the fragment's feeUnit and amountUnit. Widths
 * for the 11 columns come from the fragment's maxItemWidths, which needs at least 11 entries when
 * set.
 */
package energy.analysis.ui;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.energyunit.eletricanalysis.TimeEletricCostTable;
import com.cyratro.ui.fragment.analysis.ElectricCostByTimeFragment;

import java.util.List;

import app.ui.callbacks.ViewBackgroundUtils;
import app.ui.callbacks.ViewHolderTextUtils;
import app.common.ViewHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 分时电费 列表数据Adapter
 */
public class ElectricCostByTimeAdapter extends BaseQuickAdapter {
    /**
     * Supplies feeUnit, amountUnit and maxItemWidths, all read on each bind.
     */
    public final ElectricCostByTimeFragment fragment;

    public ElectricCostByTimeAdapter(ElectricCostByTimeFragment fragment, int layoutResId, List<TimeEletricCostTable> data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    /**
     * BaseQuickAdapter calls this per bound row. Holders are recycled, so each branch sets both
     * layout visibilities, and the width block resizes every column on every bind.
     */
    @Override
    public void convert(BaseViewHolder helper, Object object) {
        // The cast also runs for the header row, so every element of the data list must be a
        // TimeEletricCostTable even though the header row reads none of its fields.
        TimeEletricCostTable item = (TimeEletricCostTable) object;
        // Even positions, header included, get table_even_odd_bg and odd ones get table_odd_bg;
        // positions 0, 1, 2 come out even, odd, even.
        if (helper.getLayoutPosition() % 2 == 0) {
            ViewBackgroundUtils.setBackgroundColorFromResource(App.appContext
                    , R.color.table_even_odd_bg, helper.itemView);
        } else {
            ViewBackgroundUtils.setBackgroundColorFromResource(App.appContext
                    , R.color.table_odd_bg, helper.itemView);
        }

        int layoutPosition = helper.getLayoutPosition();
        // Position 0 alone is the header; every other position is bound as a data row.
        if (layoutPosition == 0) {
            // 表头
            helper.setVisible(R.id.layout_date_header, true);
            // Both layouts are toggled in each branch because a recycled holder may last have
            // shown the other kind of row.
            helper.setVisible(R.id.layout_date, false);

            //时间范围
            ViewHolderTextUtils.setTextFromResource(App.appContext, R.string.report_date, helper, R.id.tv_sign_date_header);
            helper.setText(R.id.tv_start_date_header, App.appContext.getString(R.string.initial_date));
            helper.setText(R.id.tv_end_date_header, App.appContext.getString(R.string.termination_date));
            //尖时、高峰、平时、谷时的电能电费
            helper.setText(R.id.tv_settlement_price_header, ViewHelper.formatWithUnit(App.appContext.getString(R.string.active_housrs), fragment.feeUnit));
            helper.setText(R.id.tv_capacity_price_header, ViewHelper.formatWithUnit(App.appContext.getString(R.string.active_housrs_consumer), fragment.amountUnit));
            helper.setText(R.id.tv_capacity_fee_header, ViewHelper.formatWithUnit(App.appContext.getString(R.string.peak_fee), fragment.feeUnit));
            helper.setText(R.id.tv_average_price_header, ViewHelper.formatWithUnit(App.appContext.getString(R.string.peak_fee_consumer), fragment.amountUnit));
            helper.setText(R.id.tv_active_header, ViewHelper.formatWithUnit(App.appContext.getString(R.string.flat_fee), fragment.feeUnit));
            helper.setText(R.id.tv_inactive_header, ViewHelper.formatWithUnit(App.appContext.getString(R.string.flat_fee_consumer), fragment.amountUnit));
            helper.setText(R.id.tv_apparent_header, ViewHelper.formatWithUnit(App.appContext.getString(R.string.valley_fee), fragment.feeUnit));
            helper.setText(R.id.tv_demand_price_header, ViewHelper.formatWithUnit(App.appContext.getString(R.string.valley_fee_consumer), fragment.amountUnit));
        } else {
            // 表显示数据
            helper.setVisible(R.id.layout_date_header, false);
            helper.setVisible(R.id.layout_date, true);

            helper.setText(R.id.tv_sign_date, item.getProDate());
            helper.setText(R.id.tv_start_date, item.getCountStartDate());
            helper.setText(R.id.tv_end_date, item.getCountEndDate());
            // Each cost goes in the same id as its feeUnit title, and the short-named getter after
            // it goes in the id titled with amountUnit. For example, getPeakCost fills
            // tv_capacity_fee under the peak_fee header.
            helper.setText(R.id.tv_settlement_price, item.getSharpCost());
            helper.setText(R.id.tv_capacity_price, item.getZyjdd());
            helper.setText(R.id.tv_capacity_fee, item.getPeakCost());
            helper.setText(R.id.tv_average_price, item.getZyfdd());
            helper.setText(R.id.tv_active, item.getFlatCost());
            helper.setText(R.id.tv_inactive, item.getZypdd());
            helper.setText(R.id.tv_apparent, item.getValleyCost());
            helper.setText(R.id.tv_demand_price, item.getZyvdd());
        }

        //使表头与表数据一一对应
        if (fragment.maxItemWidths != null) {
            // Data cell and header twin share one entry of maxItemWidths, indexes 0 through 10, so
            // the columns line up. If the array is null, the widths from the layout are kept.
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
            helper.getView(R.id.tv_apparent).getLayoutParams().width
                    = fragment.maxItemWidths[9];
            helper.getView(R.id.tv_apparent_header).getLayoutParams().width
                    = fragment.maxItemWidths[9];
            helper.getView(R.id.tv_demand_price).getLayoutParams().width
                    = fragment.maxItemWidths[10];
            helper.getView(R.id.tv_demand_price_header).getLayoutParams().width
                    = fragment.maxItemWidths[10];
        }
    }
}
