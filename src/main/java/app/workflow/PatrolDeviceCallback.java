/*
 * Handles the patrol device response for DicTypePresenter and then starts loading dictionaries.
 * The view receives the device data on a SUCCESS code or null otherwise. After any delivered
 * response loadCount is reset and the two-step dictionary chain starts with
 * "T_DIC_DEFECTPROPERTIES". An error only closes the dialog and sends setDeviceData(null).
 */
package app.workflow;

import com.cyratro.model.patrol.PatrolDeviceResponse;

import app.common.ViewHelper;
import app.ui.base.ApiResponse;

import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

public class PatrolDeviceCallback implements SingleObserver<ApiResponse> {
    public final DicTypePresenter presenter;

    public PatrolDeviceCallback(DicTypePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();

        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().setDeviceData(null);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // A detached view also skips the dictionary loading, and the dialog is not dismissed on
        // this path.
        if (presenter.getView() == null) {
            return;
        }
        if ("SUCCESS".equals(response.getCode())) {
            presenter.getView().setDeviceData((PatrolDeviceResponse.Data) response.getData());
        } else {
            presenter.getView().setDeviceData(null);
        }
        // 加载字典数据
        presenter.loadCount = 0;
        presenter.loadDicTypes("T_DIC_DEFECTPROPERTIES");
    }
}
