/*
 * Stores the time configuration rule from a successful response in the statistic presenter's
 * timeRule field and shows it, but only while a view is attached. Errors show null.
 */
package app.energy.analysis;

import com.cyratro.model.common.TimeConfigRule;

import app.ui.base.ApiResponse;
import app.common.TreeUtils;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class StatisticTimeRuleObserver implements SingleObserver {

    public final StatisticPresenter presenter;

    public StatisticTimeRuleObserver(StatisticPresenter presenter) {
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
        // A failed response is dropped without notifying the view, and timeRule keeps its previous
        // value.
        if (presenter.getView() == null || !TreeUtils.isSuccess(response)) {
            return;
        }
        presenter.timeRule = (TimeConfigRule) response.getData();
        presenter.getView().showTimeConfig((TimeConfigRule) response.getData());

    }
}
