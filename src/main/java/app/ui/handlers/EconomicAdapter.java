package app.ui.handlers;

import butterknife.R;

import com.cyratro.app.App;
import com.cyratro.model.energyunit.version.EnergyEconomicResponse;
import com.cyratro.ui.fragment.EnergyUnitFragmentNew;

import java.util.List;

import adapter.BaseAdapter2;
import adapter.BaseViewHolder;
import me.jessyan.autosize.utils.AutoSizeUtils;
import app.common.ChartStyler;

public class EconomicAdapter extends BaseAdapter2 {
    public EconomicAdapter(EnergyUnitFragmentNew fragment, int layoutResId, List list) {
        super(layoutResId, list);
    }

    @Override
    public void convert(BaseViewHolder helper, Object object) {
        EnergyEconomicResponse.EconomicData item = (EnergyEconomicResponse.EconomicData) object;

        helper.itemView.setPadding(helper.itemView.getPaddingStart(), AutoSizeUtils.dp2px(App.appContext, 5f), helper.itemView.getPaddingEnd(), AutoSizeUtils.dp2px(App.appContext, 5f));

        helper.setBackgroundResource(2131297187, ChartStyler.barColors[helper.getLayoutPosition() % ChartStyler.barColors.length]);
        helper.setText(R.id.text, item.getCostName());
    }
}
