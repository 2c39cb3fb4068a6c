package app.ui.handlers;

import androidx.annotation.NonNull;

import com.cyratro.ui.fragment.PatrolManageFragment;

import api.ApiClient;
import listener.RefreshListener;
import app.rx.scheduler.MainThreadSchedulers;
import app.presenter.PatrolHomeObserver;
import app.presenter.PatrolHomePresenter;
import refresh.RefreshLayout;
import schedulers.Schedulers;

public class PatrolRefreshListener implements RefreshListener {
    public final PatrolManageFragment fragment;

    public PatrolRefreshListener(PatrolManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        PatrolHomePresenter patrolPresenter = (PatrolHomePresenter) fragment.presenter;
        ApiClient.getInstance().getPatrolHomeData().subscribeOn(Schedulers.IO).observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new PatrolHomeObserver(patrolPresenter));
    }
}
