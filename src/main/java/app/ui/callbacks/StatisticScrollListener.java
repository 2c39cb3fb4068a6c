/*
 * On any scroll of the statistics page, clears the highlights on both the line and bar charts and
 * hides the operation panel.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.cyratro.ui.activity.StatisticAnalysisActivity;

public class StatisticScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final StatisticAnalysisActivity activity;

    public StatisticScrollListener(StatisticAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // 滚动时, 取消所有的Marker
        activity.chartLine.clearHighlight(null);
        activity.chartBar.clearHighlight(null);
        activity.layoutOpeDialog.setVisibility(View.GONE);
    }
}
