/*
 * Hides the shared time-analysis detail pop-up whenever the nested scroll view reports a scroll
 * change, so it does not stay open while the content moves; the call is skipped unless the pop-up
 * is VISIBLE.
 */
package app.efficacy.handlers;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.cyratro.ui.activity.efficacy.TimeAnalysisActivity;

/**
 * 用能分析 - ScrollView 滚动时自动隐藏弹窗
 */
public class TimeScrollHideListener implements NestedScrollView.OnScrollChangeListener {

    public final TimeAnalysisActivity activity;

    public TimeScrollHideListener(TimeAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (activity.popLayout.getVisibility() == View.VISIBLE) {
            activity.popLayout.setVisibility(View.GONE);
        }
    }
}
