package app.ui.handlers;

import com.cyratro.ui.fragment.EnergyUnitFragmentNew;
import com.github.mikephil.charting.data.Entry;

import charts.OnChartValueSelectedListener;
import highlight.ChartHighlight;

public class EnergyChartEmptyListener implements OnChartValueSelectedListener {
    public EnergyChartEmptyListener(EnergyUnitFragmentNew fragment) {

    }

    @Override
    public void onValueSelected(Entry e, ChartHighlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
