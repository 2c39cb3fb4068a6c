/*
 * Highlights the pie slice that matches the tapped legend row.
 */
package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratro.ui.activity.usercenter.EnergyUnitActivity;

/**
 * EnergyUnitActivity's economics legend: a tapped entry highlights its pie slice.
 */
public class EconomicItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final EnergyUnitActivity activity;

    public EconomicItemClickListener(EnergyUnitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row position is used as the slice's x value in data set 0. The final true also fires
        // the chart's value-selected listener, as a tap on the slice would.
        activity.pieChart.highlightValue(position, 0, true);
    }
}
