/*
 * Binds each cost entry to a legend row that shows a colour swatch and the cost name.
 */
package listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratro.R;
import com.cyratro.model.energyunit.version.EnergyEconomicResponse;
import com.cyratro.ui.activity.usercenter.EnergyUnitActivity;

import java.util.List;

import app.common.ChartStyler;

/**
 * EnergyUnitActivity's economics legend: each cost name beside its slice colour.
 */
public class EconomicAdapter extends BaseQuickAdapter<EnergyEconomicResponse.EconomicData, BaseViewHolder> {
    public EconomicAdapter(EnergyUnitActivity activity, int layoutResId, List<EnergyEconomicResponse.EconomicData> list) {
        super(layoutResId, list);
    }

    @Override
    public void convert(BaseViewHolder helper, EnergyEconomicResponse.EconomicData item) {
        // The colour index is the row position modulo the palette size. With N colours, row N
        // takes colour 0 again, so the legend matches the pie only while the pie uses the same
        // palette in the same order.
        helper.setBackgroundRes(R.id.view_color, ChartStyler.barColors[helper.getLayoutPosition() % ChartStyler.barColors.length]);
        helper.setText(R.id.text, item.getCostName());
    }
}
