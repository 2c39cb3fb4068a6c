/*
 * Sets the visibility of two views held by a ConstraintLayout, looked up by id, in one call; an id
 * the layout does not hold makes getViewById return null.
 */
package app.ui.callbacks;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewVisibilityHelper {

    public static void setVisibilities(ConstraintLayout layout, int viewId1, int visibility1,
                                       int viewId2, int visibility2) {
        layout.getViewById(viewId1).setVisibility(visibility1);
        layout.getViewById(viewId2).setVisibility(visibility2);
    }
}
