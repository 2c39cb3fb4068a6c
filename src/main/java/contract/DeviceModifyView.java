package contract;

import app.alarm.view.ProgressView;

/**
 * The password change screen: shown the outcome of the request through ProgressView.
 */
public interface DeviceModifyView extends ProgressView {
}
