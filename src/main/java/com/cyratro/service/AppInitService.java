/*
 * Fetches the app menus on a background IntentService: the request runs on the io scheduler and a
 * UserMenuCallback built with this service gets the result on the main thread.
 */
package com.cyratro.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import api.ApiClient;

import app.callback.UserMenuCallback;

import app.rx.scheduler.MainThreadSchedulers;

import io.reactivex.schedulers.Schedulers;

public class AppInitService extends IntentService {
    public static final int DEFAULT_STATE = 0;

    public AppInitService() {
        super("UpdateService");
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        ApiClient.getInstance()
                .getAppMenus()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(new UserMenuCallback(this));
    }
}
