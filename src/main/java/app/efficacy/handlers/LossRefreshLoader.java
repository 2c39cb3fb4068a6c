package app.efficacy.handlers;

import androidx.annotation.NonNull;

import com.cyratro.ui.activity.efficacy.LossAnalysisActivity;

import api.ApiClient;
import presenter.energy.LossAnalysisCallback;
import presenter.energy.LossAnalysisPresenter;

/**
 * 损耗分析 - 下拉刷新回调
 */
public class LossRefreshLoader implements h7.f_2 {
    public final LossAnalysisActivity activity;

    public LossRefreshLoader(LossAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(@NonNull f7.f_2 refreshLayout) {
        LossAnalysisPresenter presenter = (LossAnalysisPresenter) activity.presenter;
        // Refetches loss data for the presenter's current orgId. The result goes to a
        // LossAnalysisCallback that holds the presenter.
        ApiClient.getService().getLossAnalysis(presenter.orgId).d(g8.a_2.b).a(q7.b_2.a()).b(new LossAnalysisCallback(presenter));
    }
}
