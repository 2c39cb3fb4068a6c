/*
 * On every global layout pass, compares the top type-selection layout's measured height with a
 * baseline height. The short divider line is hidden whenever the layout has grown taller than that
 * baseline.
 */
package app.ui.callbacks;

import android.view.View;
import android.view.ViewTreeObserver;

import com.cyratro.ui.activity.OperateAnalysisActivity;

public class OperateLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final OperateAnalysisActivity activity;

    public OperateLayoutListener(OperateAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        int currentHeight = activity.layoutTopTypeSelect.getMeasuredHeight();
        // selectedPosition holds the baseline height, and -1 means unset, so the first pass
        // records it. For example, with a baseline of 96, a later height of 140 hides the divider
        // and 96 shows it again.
        if (activity.selectedPosition == -1) {
            activity.selectedPosition = currentHeight;
        }
        if (currentHeight > activity.selectedPosition) {
            activity.divideLineShort.setVisibility(View.INVISIBLE);
        } else {
            activity.divideLineShort.setVisibility(View.VISIBLE);
        }
    }
}
