/*
 * Sends the completeDeviceByPlanId request for the current plan's id once the user confirms the
 * dialog. Loading is shown first, the call runs on the io scheduler, and the result is delivered
 * on the main thread to an ActionResultCallback bound to the presenter. Cancelling does nothing.
 */
package app.ui.callbacks;

import android.app.Activity;

import api.ApiClient;

import com.cyratro.ui.activity.PatrolPlanInfoActivity;

import dialogs.ConfirmDialog;

import errors.ErrorReporter;

import app.rx.scheduler.MainThreadSchedulers;

import io.reactivex.Single;
import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;


import app.common.ViewHelper;

import app.workflow.ActionResultCallback;
import app.workflow.PatrolResultPresenter;

// 确认关闭计划
public class PatrolPlanConfirmListener implements ConfirmDialog.ConfirmCallback {
    public final PatrolPlanInfoActivity activity;

    public PatrolPlanConfirmListener(PatrolPlanInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        PatrolResultPresenter presenter = (PatrolResultPresenter) activity.presenter;
        String id = activity.patrolData.getId();
        ViewHelper.showLoading((Activity) presenter.getView(), true);
        Single observable = ApiClient.getService().completeDeviceByPlanId(id).subscribeOn(Schedulers.io());
        Scheduler scheduler = MainThreadSchedulers.mainThread();
        ActionResultCallback callback = new ActionResultCallback(presenter);
        try {
            // A NullPointerException from subscribe is rethrown as is. Any other throwable is
            // first passed to ErrorReporter.throwIfFatal, then rethrown wrapped in a
            // NullPointerException with it as the cause.
            observable.observeOn(scheduler).subscribe(callback);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            ErrorReporter.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }

    @Override
    public void onCancel() {

    }
}
