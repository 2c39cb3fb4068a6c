/*
 * When the delete confirmation is accepted, takes the defect at the stored position and shows a
 * loading dialog. It then calls the delete-defect API on an RxJava IO thread and delivers the
 * result on the main thread to a ProcessStepCallback that carries the presenter and position.
 */
package app.ui.callbacks;

import android.app.Activity;

import app.common.ViewHelper;
import app.rx.scheduler.MainThreadSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.workflow.ProcessStepCallback;
import app.workflow.WorkTextPresenter;

import com.cyratro.ui.activity.WorkTextInfoActivity;

import dialogs.ConfirmDialog;

import api.ApiClient;

public class WorkTextDeleteListener implements ConfirmDialog.ConfirmCallback {
    public final WorkTextInfoActivity activity;
    public final int position;

    public WorkTextDeleteListener(WorkTextInfoActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        WorkTextInfoActivity a = activity;
        WorkTextPresenter presenter = (WorkTextPresenter) a.presenter;
        int position = this.position;
        // The position was fixed when this listener was created, so defectList must still hold the
        // same entry at that index when the user confirms.
        String id = a.defectList.get(position).getId();
        // The presenter's view is cast to Activity to host the loading dialog, so it must be an
        // Activity.
        ViewHelper.showLoading((Activity) presenter.getView(), true);
        ApiClient.getApi().deleteDefect(id)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new ProcessStepCallback(presenter, position));
    }

    @Override
    public void onCancel() {

    }
}
