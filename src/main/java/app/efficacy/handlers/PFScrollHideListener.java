/*
 * Hides the PF chart's value popup whenever the scroll view scrolls, so the popup does not stay
 * over content that has moved. The scroll offsets are not used.
 */
package app.efficacy.handlers;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.cyratro.ui.activity.efficacy.PFAnalysisActivity;

public class PFScrollHideListener implements NestedScrollView.OnScrollChangeListener {
    public final PFAnalysisActivity activity;

    public PFScrollHideListener(PFAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The visibility is changed only when the popup is currently visible.
        if (activity.popupView.getVisibility() == View.VISIBLE) {
            activity.popupView.setVisibility(View.GONE);
        }
    }
}
