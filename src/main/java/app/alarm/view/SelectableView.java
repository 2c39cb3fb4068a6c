/*
 * Contract for a list view that switches swiping and row selection.
 */
package app.alarm.view;

import app.ui.base.BaseView;

public interface SelectableView extends BaseView {

    void setSwipeEnabled(boolean isEnabled);

    void setSelectable(boolean isSelectable);

}
