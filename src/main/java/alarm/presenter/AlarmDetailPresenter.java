/*
 * Declares no members; SwitchObserver and DeviceConfigObserver use it only for getView().
 */
package alarm.presenter;

import app.ui.base.BasePresenter;
import app.alarm.view.SelectableView;

public class AlarmDetailPresenter extends BasePresenter<SelectableView> {
}
