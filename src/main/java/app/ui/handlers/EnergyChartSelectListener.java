/*
 * Shows details of a tapped bar in the fragment's economic chart. The highlight's x value is used
 * as an index into economicList, and the matching item's colour, name with unit, and cost fill the
 * selection panel. Clearing the selection hides the panel.
 */
package app.ui.handlers;

import android.view.View;

import com.cyratro.app.App;
import com.cyratro.model.energyunit.version.EnergyEconomicResponse;
import com.cyratro.ui.fragment.EnergyUnitFragmentNew;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.highlight.Highlight;
import app.common.ChartStyler;
import app.common.ViewHelper;

public class EnergyChartSelectListener implements OnChartValueSelectedListener {
    public final EnergyUnitFragmentNew fragment;

    public EnergyChartSelectListener(EnergyUnitFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The x value is truncated to an int, so 2.0 gives index 2. An index outside the list
        // leaves the panel as it was.
        int index = (int) h.getX();
        if (0 <= index && fragment.economicList.size() > index) {
            fragment.groupEcoCurrSelect.setVisibility(View.VISIBLE);
            EnergyEconomicResponse.EconomicData item = fragment.economicList.get(index);

            // Uses index modulo the colour count, as the legend adapters do, so the swatch matches
            // the bar's colour.
            fragment.sivEcoCurrSelect.setBackground(App.appContext.getDrawable(ChartStyler.barColors[index % ChartStyler.barColors.length]));
            fragment.tvEcoCurrSelectDesc.setText(ViewHelper.formatWithUnit(ViewHelper.defaultIfEmpty(item.getCostName()), item.getDataUnitName()) + ": ");
            fragment.tvEcoCurrSelectValue.setText(ViewHelper.defaultIfEmpty(item.getCost()));
        }
    }

    @Override
    public void onNothingSelected() {
        // INVISIBLE rather than GONE keeps the panel's space, so the layout around it does not
        // shift.
        fragment.groupEcoCurrSelect.setVisibility(View.INVISIBLE);
    }
}
