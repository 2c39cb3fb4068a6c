/*
 * Hides the loss chart's detail container on any scroll change of the nested scroll view. The
 * visibility check skips the call unless the container is VISIBLE.
 */
package app.efficacy.handlers;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.cyratro.ui.activity.efficacy.LossAnalysisActivity;

/**
 * 损耗分析 - ScrollView 滚动时自动隐藏明细弹窗
 */
public class LossScrollHideListener implements NestedScrollView.OnScrollChangeListener {

    public final LossAnalysisActivity activity;

    public LossScrollHideListener(LossAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (activity.lineChartContainer.getVisibility() == View.VISIBLE) {
            activity.lineChartContainer.setVisibility(View.GONE);
        }
    }
}
