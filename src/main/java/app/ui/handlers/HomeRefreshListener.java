/*
 * Handles pull-to-refresh on the home page. With no organisation selected, it resets
 * pendingPageIndex to 0 and requests the home tree on an IO thread, delivering the result on the
 * main thread to a DepartmentCallback bound to the presenter. With an organisation selected, it
 * clears topInfoAdapter and asks the presenter to load that organisation's home data.
 */
package app.ui.handlers;

import androidx.annotation.NonNull;

import com.cyratro.ui.fragment.HomeFragment;

import api.ApiClient;
import errors.ErrorReporter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.rx.scheduler.MainThreadSchedulers;
import app.presenter.DepartmentCallback;
import app.presenter.HomePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import io.reactivex.Single;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class HomeRefreshListener implements OnRefreshListener {
    public final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (null == fragment.selectedOrg) {
            fragment.pendingPageIndex = 0;
            HomePresenter homePresenter = (HomePresenter) fragment.presenter;
            Single observable = ApiClient.getInstance().getHomeTree().subscribeOn(Schedulers.io());
            Scheduler scheduler = MainThreadSchedulers.mainThread();
            DepartmentCallback callback = new DepartmentCallback(homePresenter);
            // A NullPointerException thrown while subscribing passes through unchanged. Any other
            // throwable is reported to ErrorReporter and then rethrown as a NullPointerException
            // with the original throwable as its cause, so callers see only that one exception
            // type.
            try {
                observable.observeOn(scheduler).subscribe(callback);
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
            ((HomePresenter) fragment.presenter).loadHome(fragment.selectedOrg.getOrgId());
        }
    }
}
