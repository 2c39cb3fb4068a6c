/*
 * Shows the loaded work-text details, then starts the presenter's dictionary chain. The chain
 * starts even when the details reply is not "SUCCESS", but only while a view is attached. A
 * transport error shows empty details and loads no dictionaries.
 */
package app.workflow;

import app.ui.base.ApiResponse;
import com.cyratro.model.patrol.WorkTextInfoResponse;
import app.common.ViewHelper;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class WorkTextInfoObserver implements SingleObserver {
    public final WorkTextPresenter presenter;

    public WorkTextInfoObserver(WorkTextPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(Object response) {
        ApiResponse apiResponse = (WorkTextInfoResponse) response;
        if (this.presenter.getView() != null) {
            if ("SUCCESS".equals(apiResponse.getCode())) {
                // The data is cast to WorkTextInfoResponse.Data and passed with true. Any other
                // code passes null with false.
                this.presenter.getView().showWorkTextInfo((WorkTextInfoResponse.Data) apiResponse.getData(), true);
            } else {
                this.presenter.getView().showWorkTextInfo(null, false);
            }
            // Restart the chained dictionary loading from the first type
            this.presenter.dictStep = 0;
            this.presenter.loadDictionary("T_DIC_DEFECTPROPERTIES");
        }
    }

    @Override
    public void onError(Throwable e) {
        // The error goes to handleError first. The view, if attached, then gets null details with
        // false.
        ViewHelper.handleError(e);
        if (this.presenter.getView() == null) return;
        this.presenter.getView().showWorkTextInfo(null, false);
    }
}
