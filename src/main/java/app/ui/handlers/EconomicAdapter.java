/*
 * Binds each economic cost item to a legend row: a colour swatch chosen by the row's position, and
 * the cost name. The fragment argument is accepted but not kept.
 */
package app.ui.handlers;

import com.cyratro.R;

import com.cyratro.app.App;
import com.cyratro.model.energyunit.version.EnergyEconomicResponse;
import com.cyratro.ui.fragment.EnergyUnitFragmentNew;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import me.jessyan.autosize.utils.AutoSizeUtils;
import app.common.ChartStyler;

public class EconomicAdapter extends BaseQuickAdapter {
    public EconomicAdapter(EnergyUnitFragmentNew fragment, int layoutResId, List list) {
        super(layoutResId, list);
    }

    @Override
    public void convert(BaseViewHolder helper, Object object) {
        EnergyEconomicResponse.EconomicData item = (EnergyEconomicResponse.EconomicData) object;

        // Keeps the row's start and end padding but sets top and bottom to 5 dp, converted to
        // pixels for the screen.
        helper.itemView.setPadding(helper.itemView.getPaddingStart(), AutoSizeUtils.dp2px(App.appContext, 5f), helper.itemView.getPaddingEnd(), AutoSizeUtils.dp2px(App.appContext, 5f));

        // Colours cycle through ChartStyler.barColors by position. For example, with 6 colours,
        // row 7 uses index 1. EnergyChartSelectListener uses the same rule for the tapped bar.
        helper.setBackgroundRes(R.id.view_color, ChartStyler.barColors[helper.getLayoutPosition() % ChartStyler.barColors.length]);
        helper.setText(R.id.text, item.getCostName());
    }
}
