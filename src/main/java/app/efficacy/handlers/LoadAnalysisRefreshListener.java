/*
 * Handles pull-to-refresh on the load analysis screen by loading whichever data is still missing,
 * in order. Without the date-type dictionary it requests that first. Without data units it loads
 * the data items. Otherwise it loads the loss rate and then the load details. Outside day mode,
 * when rangePicker.checkRangeDefault() returns false, no request is made and the refresh indicator
 * is stopped at once.
 */
package app.efficacy.handlers;

import android.view.View;

import androidx.annotation.NonNull;

import com.cyratro.ui.activity.efficacy.LoadAnalysisActivity;

import api.ApiClient;
import errors.ErrorReporter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.rx.scheduler.MainThreadSchedulers;
import presenter.LoadDetailObserver;
import presenter.energy.LoadDetailPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import io.reactivex.Single;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import app.common.ViewHelper;

public class LoadAnalysisRefreshListener implements OnRefreshListener {
    public final LoadAnalysisActivity activity;

    public LoadAnalysisRefreshListener(LoadAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Any open chart popup is hidden before reloading.
        activity.layoutChartDialog.setVisibility(View.GONE);
        if (activity.dayMode || activity.rangePicker.checkRangeDefault()) {
            activity.updateChartVisibility(false);
            if (activity.dicTypes == null || activity.dicTypes.size() == 0) {
                // Requests the load date type dictionary, delivering the result on the main thread
                LoadDetailPresenter presenter = (LoadDetailPresenter) activity.presenter;
                Single dicTypeRequest = ApiClient.getService().getDictChildList("T_DIC_LOAD_DATE_TYPE").subscribeOn(Schedulers.io());
                Scheduler mainScheduler = MainThreadSchedulers.mainThread();
                LoadDetailObserver observer = new LoadDetailObserver(presenter);
                // A NullPointerException from subscribing passes through unchanged. Fatal errors
                // are rethrown by ErrorReporter.throwIfFatal. Any other throwable is wrapped as
                // the cause of a new NullPointerException.
                try {
                    dicTypeRequest.observeOn(mainScheduler).subscribe(observer);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    ErrorReporter.throwIfFatal(e);
                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(e);
                    throw npe;
                }
            } else if (activity.dataUnits == null || activity.dataUnits.size() == 0) {
                ((LoadDetailPresenter) activity.presenter).loadDataItems(activity.orgId);
            } else {
                ((LoadDetailPresenter) activity.presenter).loadLossRate(activity.orgId);
                activity.requestLoadDetail(activity.dataItems);
            }
        } else {
            // With no request made, the refresh animation is ended here directly.
            activity.updateChartVisibility(true);
            ViewHelper.finishRefreshAndLoad(activity.layoutRefresh);
        }
    }
}
