/*
 * RecyclerView decoration that reserves room after each item and draws the divider drawable there:
 * below rows in a vertical list, or to the right of columns otherwise. Both the offset and the
 * drawing ask hasDivider, so the reserved space and the drawn divider always agree.
 */
package app.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：在每一行下（横向列表为每一列右侧）画 divider；lastLine 为 false 时最后一行不画。
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * The constructor leaves this null; it must be assigned before layout, or no space is reserved
     * and nothing is drawn.
     */
    public Drawable divider;
    public final int orientation;
    public final boolean lastLine;

    public ListDividerDecoration(Context context, int orientation, boolean lastLine) {
        this.orientation = orientation;
        this.lastLine = lastLine;
    }

    public boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        // The last adapter position is skipped unless lastLine is set. For example, with 5 items,
        // position 4 gets no divider.
        return divider != null && (lastLine || position < parent.getAdapter().getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) continue;
            if (orientation == RecyclerView.VERTICAL) {
                // The divider spans the parent's width inside its padding and starts at the
                // child's bottom edge, inside the gap that getItemOffsets reserved.
                divider.setBounds(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + divider.getIntrinsicHeight());
            } else {
                divider.setBounds(child.getRight(), parent.getPaddingTop(), child.getRight() + divider.getIntrinsicWidth(),
                        parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(canvas);
        }
    }
}
