package app.ui.callbacks;

import android.app.Activity;

import api.ApiClient;

import com.cyratro.model.patrol.PatrolInfoResponse;
import com.cyratro.ui.activity.PatrolPlanInfoActivity;

import dialogs.ConfirmDialog;

import app.rx.scheduler.MainThreadSchedulers;

import io.reactivex.schedulers.Schedulers;

import app.common.ViewHelper;

import app.workflow.PatrolRegisterObserver;
import app.workflow.PatrolResultPresenter;

// 删除缺陷
public class PatrolPlanDeleteConfirmListener implements ConfirmDialog.ConfirmCallback {
    public final PatrolPlanInfoActivity activity;
    /**
     * planIndex is the key of the defect in activity.pendingDeletes and is also passed to
     * PatrolRegisterObserver.
     */
    public final int planIndex;

    public PatrolPlanDeleteConfirmListener(PatrolPlanInfoActivity activity, int planIndex) {
        this.activity = activity;
        this.planIndex = planIndex;
    }

    /**
     * Deletes the defect recorded for planIndex when the dialog opened. Loading is shown before
     * the request is sent.
     */
    @Override
    public void onConfirm() {
        PatrolResultPresenter presenter = (PatrolResultPresenter) activity.presenter;

        // 根据缺陷id, 删除缺陷
        PatrolInfoResponse.DefectRecord record = activity.pendingDeletes.get(planIndex);
        if (record == null) return;
        String defectId = record.getId();

        ViewHelper.showLoading((Activity) presenter.getView(), true);
        ApiClient.getService().deleteDefect(defectId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new PatrolRegisterObserver(presenter, planIndex));
    }

    @Override
    public void onCancel() {
        activity.pendingDeletes.remove(planIndex);
    }
}
