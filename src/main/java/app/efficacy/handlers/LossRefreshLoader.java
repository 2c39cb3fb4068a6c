/*
 * Pull-to-refresh handler for the loss page that requests getLossAnalysis for the presenter's
 * energyUnitId.
 */
package app.efficacy.handlers;

import androidx.annotation.NonNull;

import com.cyratro.ui.activity.efficacy.LossAnalysisActivity;

import api.ApiClient;
import presenter.energy.LossAnalysisCallback;
import presenter.energy.LossAnalysisPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 损耗分析 - 下拉刷新回调
 */
public class LossRefreshLoader implements OnRefreshListener {
    public final LossAnalysisActivity activity;

    public LossRefreshLoader(LossAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        LossAnalysisPresenter presenter = (LossAnalysisPresenter) activity.presenter;
        // The request runs on the io scheduler. Its result is delivered on the Android main thread
        // to a LossAnalysisCallback bound to the same presenter.
        ApiClient.getService().getLossAnalysis(presenter.energyUnitId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LossAnalysisCallback(presenter));
    }
}
