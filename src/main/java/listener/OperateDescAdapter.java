/*
 * Legend rows for the operation chart, each a colour swatch with the item's name and unit.
 */
package listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratro.R;
import com.cyratro.model.energyunit.version.EnergyItem;
import com.cyratro.ui.activity.usercenter.EnergyUnitActivity;

import java.util.List;

import app.common.ChartStyler;
import app.common.ViewHelper;

/**
 * EnergyUnitActivity's operation legend: each data item with its unit beside its bar colour.
 */
public class OperateDescAdapter extends BaseQuickAdapter<EnergyItem, BaseViewHolder> {
    public OperateDescAdapter(EnergyUnitActivity activity, int layoutResId, List<EnergyItem> list) {
        super(layoutResId, list);
    }

    @Override
    public void convert(BaseViewHolder helper, EnergyItem item) {
        // The colour is the layout position modulo the palette size, the same rule the popup rows
        // in OperateValueSelectedListener use, so matching rows share a colour.
        helper.setBackgroundRes(R.id.view_color, ChartStyler.barColors[helper.getLayoutPosition() % ChartStyler.barColors.length]);
        // An empty name is replaced by ViewHelper.defaultIfEmpty's value before the unit is joined
        // to it.
        helper.setText(R.id.text, ViewHelper.formatWithUnit(ViewHelper.defaultIfEmpty(item.getDataName()), item.getDataUnitName()));
    }
}
