/*
 * Fills the economics pie's selection readout on EnergyUnitActivity. When the chart reports a
 * highlighted slice, the listener maps it back to the activity's economicList by position and
 * shows the readout group. It then colors the group's marker with the slice's palette entry and
 * writes the cost name with its unit and the cost value. Clearing the selection hides the group
 * again, and all state lives in the activity's public fields.
 */
package listener;

import android.view.View;

import com.cyratro.app.App;
import com.cyratro.model.energyunit.version.EnergyEconomicResponse;
import com.cyratro.ui.activity.usercenter.EnergyUnitActivity;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.common.ChartStyler;
import app.common.ViewHelper;

/**
 * EnergyUnitActivity's economics pie: a tapped slice shows its cost name and cost above the pie.
 */
public class PieValueSelectedListener implements OnChartValueSelectedListener {
    public final EnergyUnitActivity activity;

    public PieValueSelectedListener(EnergyUnitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The highlight's x is the slice position in economicList; a position outside the list
        // leaves the readout untouched.
        int index = (int) h.getX();
        if (index < 0 || index >= activity.economicList.size()) return;
        EnergyEconomicResponse.EconomicData item = activity.economicList.get(index);
        activity.groupEcoCurrSelect.setVisibility(View.VISIBLE);
        // Palette entries repeat by modulo, so with five colors slice 7 takes entry 2.
        activity.sivEcoCurrSelect.setBackground(App.appContext.getDrawable(ChartStyler.barColors[index % ChartStyler.barColors.length]));
        // Empty names and costs pass through ViewHelper.defaultIfEmpty before display, so a
        // missing value still shows its default text.
        activity.tvEcoCurrSelectDesc.setText(ViewHelper.formatWithUnit(ViewHelper.defaultIfEmpty(item.getCostName()), item.getDataUnitName()) + ": ");
        activity.tvEcoCurrSelectValue.setText(ViewHelper.defaultIfEmpty(item.getCost()));
    }

    @Override
    public void onNothingSelected() {
        // INVISIBLE rather than GONE keeps the readout's space reserved in the layout.
        activity.groupEcoCurrSelect.setVisibility(View.INVISIBLE);
    }
}
