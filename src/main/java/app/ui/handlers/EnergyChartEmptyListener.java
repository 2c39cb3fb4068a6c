/*
 * A chart selection listener that does nothing on selection or on deselection; the fragment passed
 * to the constructor is not used.
 */
package app.ui.handlers;

import com.cyratro.ui.fragment.EnergyUnitFragmentNew;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.highlight.Highlight;

public class EnergyChartEmptyListener implements OnChartValueSelectedListener {
    public EnergyChartEmptyListener(EnergyUnitFragmentNew fragment) {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
