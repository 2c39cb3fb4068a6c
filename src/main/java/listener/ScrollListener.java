/*
 * Every scroll change on EnergyUnitActivity clears the highlight of the operation, ranking and
 * event charts and hides the operation popup.
 */
package listener;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.cyratro.ui.activity.usercenter.EnergyUnitActivity;

/**
 * EnergyUnitActivity: scrolling clears the chart highlights and hides the operation popup.
 */
public class ScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final EnergyUnitActivity activity;

    public ScrollListener(EnergyUnitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Passing null to highlightValues removes any current highlight; this runs on every scroll
        // step, even when nothing is highlighted.
        activity.barChartOperate.highlightValues(null);
        // GONE hides the popup and also frees its layout space until something shows it again.
        activity.layoutOpeDialog.setVisibility(View.GONE);
        activity.barChartRank.highlightValues(null);
        activity.lineChartEvent.highlightValues(null);
    }
}
