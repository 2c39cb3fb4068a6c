/*
 * Receives the energy data-source list for an EnergyUnitPresenter and hands it to
 * TreeUtils.loadTree together with a PresenterCallback that wraps this object. On an error or a
 * non-SUCCESS reply it closes the progress dialog and shows an empty tree. When loadTree is
 * started with a non-empty list, this class leaves the dialog open.
 */
package app.presenter;

import app.ui.base.ApiResponse;
import app.common.TreeUtils;
import app.common.ViewHelper;

import java.util.List;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class DataSourceCallback implements SingleObserver<ApiResponse> {

    public final EnergyUnitPresenter presenter;

    public DataSourceCallback(EnergyUnitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showTree(null);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(ApiResponse response) {
        if ("SUCCESS".equals(response.getCode())) {
            List data = (List) response.getData();
            // An empty list closes the dialog here, but it still reaches loadTree below when the
            // view is attached.
            if (data.size() == 0) {
                ViewHelper.dismissDialog();
            }
            // With the view gone, the dialog is closed and the tree load is skipped.
            if (presenter.getView() == null) {
                ViewHelper.dismissDialog();
                return;
            }
            TreeUtils.loadTree(data, new PresenterCallback(this));
        } else {
            ViewHelper.dismissDialog();
            if (presenter.getView() == null) {
                return;
            }
            presenter.getView().showTree(null);
        }
    }

}
