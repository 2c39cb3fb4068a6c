/*
 * On pull-to-refresh of the patrol page, requests the inspection home data on an IO thread and
 * passes the result, on the main thread, to a PatrolHomeObserver bound to the presenter.
 */
package app.ui.handlers;

import androidx.annotation.NonNull;

import com.cyratro.ui.fragment.PatrolManageFragment;

import api.ApiClient;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.rx.scheduler.MainThreadSchedulers;
import app.presenter.PatrolHomeObserver;
import app.presenter.PatrolHomePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import io.reactivex.schedulers.Schedulers;

public class PatrolRefreshListener implements OnRefreshListener {
    public final PatrolManageFragment fragment;

    public PatrolRefreshListener(PatrolManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The fragment's presenter must be a PatrolHomePresenter; otherwise this cast throws a
        // ClassCastException before any request is made.
        PatrolHomePresenter patrolPresenter = (PatrolHomePresenter) fragment.presenter;
        ApiClient.getInstance().getInspectionHome().subscribeOn(Schedulers.io()).observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new PatrolHomeObserver(patrolPresenter));
    }
}
