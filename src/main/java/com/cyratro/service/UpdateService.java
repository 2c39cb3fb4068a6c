/*
 * Checks for a newer app version on a background IntentService. After a half-second pause on the
 * worker thread, the version request is sent with "01" and this package name, and the reply
 * reaches an UpdateCallback on the main thread. dispatchUpdate shows the update dialog on the
 * current BaseActivity.
 */
package com.cyratro.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import api.ApiClient;

import app.callback.UpdateCallback;

import app.rx.scheduler.MainThreadSchedulers;

import io.reactivex.schedulers.Schedulers;

import com.blankj.utilcode.util.Utils;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.UpdateRespnnse;

public class UpdateService extends IntentService {
    public static final int DEFAULT_STATE = 0;

    public UpdateService() {
        super("UpdateService");
    }

    /**
     * 更新页面ui
     */
    public void dispatchUpdate(UpdateRespnnse.Data data, boolean forceUpdate) {
        // With no current activity the data is dropped and no dialog appears.
        BaseActivity currentActivity = BaseActivity.currentActivity;
        if (currentActivity != null) {
            currentActivity.showUpdateDialog(data, forceUpdate);
        }
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        SystemClock.sleep(500);

        ApiClient.getInstance()
                .checkAppVersion("01", Utils.getApp().getPackageName())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(new UpdateCallback(this));
    }
}
