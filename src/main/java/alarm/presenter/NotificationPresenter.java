/*
 * Presenter for a ProgressView with no requests of its own; ToastResultObserver uses it to reach
 * the view.
 */
package alarm.presenter;

import app.alarm.view.ProgressView;
import app.ui.base.BasePresenter;

public class NotificationPresenter extends BasePresenter<ProgressView> {

}
