/*
 * Clears the line chart's highlight and hides its popup whenever the nested scroll view scrolls,
 * whatever the direction or distance. This keeps the popup from staying open while its point moves
 * on screen.
 */
package app.efficacy.handlers;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.cyratro.ui.activity.efficacy.LoadAnalysisActivity;

public class LoadAnalysisScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final LoadAnalysisActivity activity;

    public LoadAnalysisScrollListener(LoadAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        activity.chartLine.highlightValues(null);
        activity.layoutChartDialog.setVisibility(View.GONE);
    }
}
