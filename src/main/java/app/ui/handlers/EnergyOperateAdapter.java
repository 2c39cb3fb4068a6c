package app.ui.handlers;

import butterknife.R;

import com.cyratro.model.energyunit.version.EnergyItem;
import com.cyratro.ui.fragment.EnergyUnitFragmentNew;

import java.util.List;

import adapter.BaseAdapter2;
import adapter.BaseViewHolder;
import app.common.ChartStyler;
import app.common.ViewHelper;

public class EnergyOperateAdapter extends BaseAdapter2 {

    public EnergyOperateAdapter(EnergyUnitFragmentNew fragment,int layoutLayoutResId, List list) {
        super(layoutLayoutResId, list);
    }

    @Override
    public void convert(BaseViewHolder helper, Object object) {
        EnergyItem item = (EnergyItem) object;

        helper.setBackgroundResource(2131297187, ChartStyler.barColors[helper.getLayoutPosition() % ChartStyler.barColors.length]);
        helper.setText(R.id.text, ViewHelper.formatWithUnit(ViewHelper.defaultIfEmpty(item.getDataName()), item.getDataUnitName()) + item.getConsumption());
    }
}
