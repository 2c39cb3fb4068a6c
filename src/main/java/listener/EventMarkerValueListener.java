package listener;

import com.cyratro.ui.activity.usercenter.EnergyUnitActivity;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * EnergyUnitActivity's event chart: the marker view shows the tapped day, nothing else happens.
 */
public class EventMarkerValueListener implements OnChartValueSelectedListener {
    public EventMarkerValueListener(EnergyUnitActivity activity) {
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }
}
