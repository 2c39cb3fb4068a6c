/*
 * Passes a patrol home response to PatrolHomePresenter's view: the data list when the code is
 * "SUCCESS", otherwise null, and null on an error as well. Nothing happens when no view is
 * attached.
 */
package app.presenter;

import com.cyratro.model.patrol.PatrolHomeResponse;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PatrolHomeObserver implements SingleObserver {
    public final PatrolHomePresenter presenter;

    public PatrolHomeObserver(PatrolHomePresenter patrolHomePresenter) {
        this.presenter = patrolHomePresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object o) {
        PatrolHomeResponse response = (PatrolHomeResponse) o;
        if (this.presenter.getView() != null) {
            if ("SUCCESS".equals(response.getCode())) {
                this.presenter.getView().showPatrolHome((List) response.getData());
            } else {
                this.presenter.getView().showPatrolHome((List) null);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().showPatrolHome((List) null);
        }
    }
}
