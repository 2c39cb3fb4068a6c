/*
 * Receives location fixes for the work-text screen. A good fix stores its address on the
 * presenter, where submit() later copies it into the request, and shows it. A failed fix is logged
 * and shows an empty address.
 */
package app.workflow;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import app.common.EnergyLog;

public class WorkLocationListener implements AMapLocationListener {
    public final WorkTextPresenter presenter;

    public WorkLocationListener(WorkTextPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            // Error code 0 marks a usable fix, and a null location is ignored. The address is
            // stored before the view check, so it is kept even when no view is attached.
            if (location.getErrorCode() == 0) {
                EnergyLog.logInfo("Amap----oqwiejfoqasjdfos---:" + location);
                this.presenter.address = location.getAddress();
                if (this.presenter.getView() == null) return;
                this.presenter.getView().showAddress(location.getAddress());
            } else {
                EnergyLog.logError(("AmapError---location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo()));
                if (this.presenter.getView() == null) return;
                this.presenter.getView().showAddress("");
            }
        }
    }
}
