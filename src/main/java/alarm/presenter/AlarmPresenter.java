package alarm.presenter;

import app.alarm.view.AlarmDetailView;
import app.ui.base.BasePresenter;

/**
 * Presenter for the alarm detail view, which the alarm observers report to.
 */
public class AlarmPresenter extends BasePresenter<AlarmDetailView> {

}
