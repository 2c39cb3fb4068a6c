/*
 * Same handling for the operate presenter. While a view is attached, a successful response's
 * TimeConfigRule is saved in OperatePresenter.timeRule and passed to showTimeConfig; an error
 * shows null.
 */
package app.energy.analysis;

import com.cyratro.model.common.TimeConfigRule;

import app.ui.base.ApiResponse;
import app.common.TreeUtils;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class TimeRuleObserver implements SingleObserver {

    public final OperatePresenter presenter;

    public TimeRuleObserver(OperatePresenter presenter) {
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
        presenter.getView().showTimeConfig(null);
    }

    @Override
    public void onSuccess(Object t) {
        ApiResponse<Object> response = (ApiResponse<Object>) t;
        // When no view is attached, the rule is not saved either, so timeRule stays unchanged.
        if (presenter.getView() == null || !TreeUtils.isSuccess(response)) {
            return;
        }
        presenter.timeRule = (TimeConfigRule) response.getData();
        presenter.getView().showTimeConfig((TimeConfigRule) response.getData());
    }
}
