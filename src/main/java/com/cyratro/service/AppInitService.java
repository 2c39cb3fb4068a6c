package com.cyratro.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import api.ApiClient;

import app.callback.UserMenuCallback;

import app.rx.scheduler.MainThreadSchedulers;

import schedulers.BackgroundSchedulers;

public class AppInitService extends IntentService {
    public static final int DEFAULT_STATE = 0;

    public AppInitService() {
        super("UpdateService");
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        // The config request runs on the IO scheduler and its result comes back on the main
        // thread, so UserMenuCallback receives it on the UI thread.
        ApiClient.getInstance()
                .getStartupConfig()
                .subscribeOn(BackgroundSchedulers.ioScheduler)
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(new UserMenuCallback(this));
    }
}
