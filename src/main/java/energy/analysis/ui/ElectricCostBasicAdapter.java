/*
 * Binds rows of a RecyclerView table of capacity and over-capacity charges. The row at layout
 * position 0 shows column titles, and every later row shows the fields of one
 * BasicEletricCostTable. Titles take their unit text from fields of the owning
 * ElectricCostBasicFragment. Column widths come from the fragment's maxItemWidths, which must hold
 * at least 13 entries once it is non-null. Each bind registers a child click on the detail cell,
 * so a tap reaches the adapter's OnItemChildClickListener, such as
 * ElectricCostBasicItemClickListener, which requests that row's demand details.
 */
package energy.analysis.ui;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.energyunit.eletricanalysis.BasicEletricCostTable;
import com.cyratro.ui.fragment.analysis.ElectricCostBasicFragment;

import java.util.List;

import app.ui.callbacks.ViewBackgroundUtils;
import app.ui.callbacks.ViewHolderColorUtils;
import app.ui.callbacks.ViewHolderTextUtils;
import app.common.ViewHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 容量电费/超容电费 列表数据Adapter
 */
public class ElectricCostBasicAdapter extends BaseQuickAdapter {
    /**
     * Supplies the unit labels and the shared column widths; both are read on every bind, so a row
     * picks up the values the fragment holds when it is next bound.
     */
    public final ElectricCostBasicFragment fragment;

    public ElectricCostBasicAdapter(ElectricCostBasicFragment fragment, int layoutResId, List<BasicEletricCostTable> data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    /**
     * BaseQuickAdapter calls this for each row it binds. Holders are recycled, so both branches
     * reset the visibility of both layouts, and the width block resizes every column, so a row
     * keeps no state from the row it last showed.
     */
    @Override
    public void convert(BaseViewHolder helper, Object object) {
        // The cast runs for every row, the header row included, so every element of the data list
        // must be a BasicEletricCostTable even though the header row reads none of its fields.
        BasicEletricCostTable item = (BasicEletricCostTable) object;
        // Stripes the table: even positions, the header included, get table_even_odd_bg and odd
        // positions get table_odd_bg, so positions 0, 1, 2 come out even, odd, even.
        if (helper.getLayoutPosition() % 2 == 0) {
            ViewBackgroundUtils.setBackgroundColorFromResource(App.appContext
                    , R.color.table_even_odd_bg, helper.itemView);
        } else {
            ViewBackgroundUtils.setBackgroundColorFromResource(App.appContext
                    , R.color.table_odd_bg, helper.itemView);
        }

        int layoutPosition = helper.getLayoutPosition();
        // Only position 0 is a header; any other position, for example 1, is bound as a data row.
        if (layoutPosition == 0) {
            // 表头
            helper.setVisible(R.id.layout_date_header, true);
            // The data layout must be hidden here and shown in the other branch because a recycled
            // holder may last have shown the other kind of row.
            helper.setVisible(R.id.layout_date, false);

            //时间范围
            ViewHolderTextUtils.setTextFromResource(App.appContext, R.string.report_date, helper, R.id.tv_sign_date_header);
            helper.setText(R.id.tv_start_date_header, App.appContext.getString(R.string.initial_date));
            helper.setText(R.id.tv_end_date_header, App.appContext.getString(R.string.termination_date));
            //结算价格
            ViewHolderTextUtils.setTextFromResource(App.appContext, R.string.settlement_price, helper, R.id.tv_settlement_price_header);
            // Price and fee titles join a localized string with a unit field of the fragment
            // through ViewHelper.formatWithUnit, so each title shows the unit the fragment holds
            // at bind time.
            helper.setText(R.id.tv_capacity_price_header, ViewHelper.formatWithUnit(App.appContext.getString(R.string.capacity_price),
                    fragment.basicCapacityUnit));
            helper.setText(R.id.tv_capacity_fee_header, ViewHelper.formatWithUnit(App.appContext.getString(R.string.capacity_base_price),
                    fragment.capacityUnit));
            helper.setText(R.id.tv_average_price_header, ViewHelper.formatWithUnit(App.appContext.getString(R.string.average_price),
                    fragment.arjbdfUnit));

            helper.setText(R.id.tv_active_header, App.appContext.getString(R.string.active));
            helper.setText(R.id.tv_inactive_header, App.appContext.getString(R.string.inactive));
            helper.setText(R.id.tv_apparent_header, App.appContext.getString(R.string.apparent));

            helper.setText(R.id.tv_demand_price_header, ViewHelper.formatWithUnit(App.appContext.getString(R.string.demand_price),
                    fragment.demandUnit));
            helper.setText(R.id.tv_demand_fee_header, ViewHelper.formatWithUnit(App.appContext.getString(R.string.demand_base_price),
                    fragment.axjbdfUnit));
            ViewHolderTextUtils.setTextFromResource(App.appContext, R.string.energy_detail, helper, R.id.tv_energy_detail_header);

        } else {
            // 表显示数据
            helper.setVisible(R.id.layout_date_header, false);
            helper.setVisible(R.id.layout_date, true);

            helper.setText(R.id.tv_sign_date, item.getProDate());
            helper.setText(R.id.tv_start_date, item.getCountStartDate());
            helper.setText(R.id.tv_end_date, item.getCountEndDate());
            // The cost type code picks the label: "01" shows the over-capacity fee string and "02"
            // the capacity fee string. equals is called on the constant, so a null code does not
            // throw and falls through to the last branch.
            if ("01".equals(item.getRecordCostType())) {
                ViewHolderTextUtils.setTextFromResource(App.appContext, R.string.over_capacity_fee
                        , helper, R.id.tv_settlement_price);
            } else if ("02".equals(item.getRecordCostType())) {
                ViewHolderTextUtils.setTextFromResource(App.appContext, R.string.capacity_fee
                        , helper, R.id.tv_settlement_price);
            } else {
                // Any other code, such as "03", is shown as its raw text instead of a label.
                helper.setText(R.id.tv_settlement_price, item.getRecordCostType());
            }
            helper.setText(R.id.tv_capacity_price, item.getRecordBasicCapacity());
            helper.setText(R.id.tv_capacity_fee, item.getRecordCapacityPrice());
            helper.setText(R.id.tv_average_price, item.getCapacityBasicPrice());

            helper.setText(R.id.tv_active, item.getMaxActiveDemand());
            helper.setText(R.id.tv_inactive, item.getMaxIdleDemand());
            helper.setText(R.id.tv_apparent, item.getMaxApparentDemand());
            helper.setText(R.id.tv_demand_price, item.getRecordDemandPrice());
            helper.setText(R.id.tv_demand_fee, item.getDemandBasicPrice());
            helper.setText(R.id.tv_energy_detail, App.appContext.getString(R.string.check_details));
            // The detail cell is given common_title_dark on each data bind, so it stands apart
            // from the plain value cells around it.
            ViewHolderColorUtils.setTextColorFromResource(App.appContext, R.color.common_title_dark
                    , helper, R.id.tv_energy_detail);
        }

        //使表头与表数据一一对应
        if (fragment.maxItemWidths != null) {
            // Each data cell and its header twin take the same entry of maxItemWidths, indexes 0
            // through 12 in column order, so the header and data columns line up. Both views are
            // sized even though one of them is hidden. When maxItemWidths is null, the layout's
            // own widths stay in place.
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
            helper.getView(R.id.tv_demand_fee).getLayoutParams().width
                    = fragment.maxItemWidths[11];
            helper.getView(R.id.tv_demand_fee_header).getLayoutParams().width
                    = fragment.maxItemWidths[11];
            helper.getView(R.id.tv_energy_detail).getLayoutParams().width
                    = fragment.maxItemWidths[12];
            helper.getView(R.id.tv_energy_detail_header).getLayoutParams().width
                    = fragment.maxItemWidths[12];
        }
        // This is registered on every bind, the header row included, so BaseQuickAdapter passes
        // taps on this cell, with the row's position, to the adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_energy_detail);
    }
}
