/*
 * Toggles one pay-record row's nested list open or closed by animating its height. The expanded
 * height is cached per row position in the activity's recordCounts map, so a collapsed list can
 * grow back to its earlier size.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ViewHelper;

public class ExpandToggleClickListener implements View.OnClickListener {
    public final PayRecordAdapter adapter;
    public final RecyclerView list;
    public final int position;
    public final ImageView arrowIcon;

    public ExpandToggleClickListener(PayRecordAdapter adapter, RecyclerView list,
                                     int position, ImageView arrowIcon) {
        this.adapter = adapter;
        this.list = list;
        this.position = position;
        this.arrowIcon = arrowIcon;
    }

    @Override
    public void onClick(View v) {
        list.isAnimating();
        // Clicks that arrive while an animation runs are dropped, so a second toggle never starts
        // from a half-animated height.
        if (list.isAnimating()) {
            return;
        }
        // A positive measured height means the list is currently expanded; zero means it is
        // collapsed.
        if (list.getMeasuredHeight() > 0) {
            // 折叠动画
            if (adapter.activity.recordCounts.get(position) == null) {
                adapter.activity.recordCounts.put(position, list.getMeasuredHeight());
            }
            ViewHelper.animateHeight(false, list, adapter.activity.recordCounts.get(position).intValue());
            // The arrow rotation mirrors the height change: (true, true) on collapse here, (false,
            // true) on expand below.
            ViewHelper.rotateImage(arrowIcon, true, true);
        } else {
            // 展开动画
            ViewHelper.animateHeight(true, list, adapter.activity.recordCounts.get(position).intValue());
            ViewHelper.rotateImage(arrowIcon, false, true);
        }
    }
}
