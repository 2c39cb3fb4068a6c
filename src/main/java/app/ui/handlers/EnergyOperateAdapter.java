/*
 * Binds the energy items of one operating body into rows of the operate popup, which
 * OperateChartSelectListener fills. Each row gets a colour swatch cycled by position and the
 * formatted name and unit, followed by the consumption.
 */
package app.ui.handlers;

import com.cyratro.R;

import com.cyratro.model.energyunit.version.EnergyItem;
import com.cyratro.ui.fragment.EnergyUnitFragmentNew;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.common.ChartStyler;
import app.common.ViewHelper;

public class EnergyOperateAdapter extends BaseQuickAdapter {

    public EnergyOperateAdapter(EnergyUnitFragmentNew fragment,int layoutLayoutResId, List list) {
        super(layoutLayoutResId, list);
    }

    @Override
    public void convert(BaseViewHolder helper, Object object) {
        EnergyItem item = (EnergyItem) object;

        helper.setBackgroundRes(R.id.view_color, ChartStyler.barColors[helper.getLayoutPosition() % ChartStyler.barColors.length]);
        // Consumption is appended straight after the formatted name, with no separator between
        // them.
        helper.setText(R.id.text, ViewHelper.formatWithUnit(ViewHelper.defaultIfEmpty(item.getDataName()), item.getDataUnitName()) + item.getConsumption());
    }
}
