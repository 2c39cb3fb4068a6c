/*
 * Contract for a view that can show or hide a progress indicator.
 */
package app.alarm.view;

import app.ui.base.BaseView;

public interface ProgressView extends BaseView {
    void setProgressVisible(boolean visibility);
}
