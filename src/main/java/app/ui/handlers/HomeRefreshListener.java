package app.ui.handlers;

import androidx.annotation.NonNull;

import com.cyratro.ui.fragment.HomeFragment;

import api.ApiClient;
import errors.ErrorReporter;
import listener.RefreshListener;
import app.rx.scheduler.MainThreadSchedulers;
import operators.ObserveOnOperator;
import app.presenter.DepartmentCallback;
import app.presenter.HomePresenter;
import refresh.RefreshLayout;
import rx.Observable;
import rx.Scheduler;
import schedulers.Schedulers;

public class HomeRefreshListener implements RefreshListener {
    public final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (null == fragment.selectedOrg) {
            fragment.pendingPageIndex = 0;
            HomePresenter homePresenter = (HomePresenter) fragment.presenter;
            Observable observable = ApiClient.getInstance().getHomeTree().subscribeOn(Schedulers.IO);
            Scheduler scheduler = MainThreadSchedulers.mainThread();
            DepartmentCallback callback = new DepartmentCallback(homePresenter);
            try {
                observable.subscribe(new ObserveOnOperator.CallbackSubscriber<>(callback, scheduler));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                ErrorReporter.report(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        } else {
            fragment.topInfoAdapter = null;
            ((HomePresenter) fragment.presenter).loadData(fragment.selectedOrg.getOrgId());
        }
    }
}
