/*
 * Handles the cost rule list response. On success it passes the raw data list to
 * TreeUtils.loadTree with a CostRuleListCallback, which reports the nodes back to this presenter's
 * tree view. On error or a failed response, an attached view gets showTree(null).
 */
package app.energy.analysis;

import java.util.List;

import app.ui.base.ApiResponse;
import app.common.TreeUtils;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class CostRuleListObserver implements SingleObserver {

    public final CostRulePresenter presenter;

    public CostRuleListObserver(CostRulePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showTree(null);

    }

    @Override
    public void onSuccess(Object t) {
        ApiResponse<Object> response = (ApiResponse<Object>) t;
        if (TreeUtils.isSuccess(response)) {
            if (presenter.getView() == null) {
                return;
            }
            // Nothing is shown here; the tree reaches the view later through CostRuleListCallback,
            // which finds the presenter via this observer's field.
            TreeUtils.loadTree((List) response.getData(), new CostRuleListCallback(this));

        } else {
            if (presenter.getView() != null) {
                presenter.getView().showTree(null);
            }
        }
    }
}
