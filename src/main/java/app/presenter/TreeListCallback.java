/*
 * Shows the flattened department list on the home view, then loads home data for the first node's
 * organization; the reply to that load also starts real-time polling.
 */
package app.presenter;

import com.cyratro.model.device.TreeListBean;

import java.util.LinkedList;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class TreeListCallback implements SingleObserver<LinkedList<TreeListBean>> {

    public final HomePresenter presenter;

    public TreeListCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showDepartments(null);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(LinkedList<TreeListBean> list) {
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showDepartments(list);
        // The first entry is the first root department, because the flattening is preorder; an
        // empty or null list loads nothing.
        if (list != null && list.size() > 0) {
            presenter.loadHome(list.get(0).getOrgId());
        }
    }
}
