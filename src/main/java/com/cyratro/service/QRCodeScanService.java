/*
 * Looks up a device from a scanned QR code on a background IntentService. Only type 1 codes are
 * handled: non-empty content is sent to the device info request, whose result reaches a
 * DeviceScanCallback on the main thread, while empty content shows an error toast.
 */
package com.cyratro.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import api.ApiClient;

import app.callback.DeviceScanCallback;

import app.rx.scheduler.MainThreadSchedulers;

import io.reactivex.schedulers.Schedulers;

import com.cyratro.R;
import com.cyratro.app.App;

import app.common.ToastUtils;

public class QRCodeScanService extends IntentService {
    public QRCodeScanService() {
        super("QRCodeScanService");
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        // A missing qrCodeType extra reads as -1, and any type other than 1 is ignored without
        // feedback.
        int qrCodeType = intent.getIntExtra("qrCodeType", -1);
        if (qrCodeType == 1) {
            String qrCodeContent = intent.getStringExtra("qrCodeContent");
            if (!TextUtils.isEmpty(qrCodeContent)) {
                ApiClient.getInstance()
                        .getDeviceBaseInfo(qrCodeContent)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                        .subscribe(new DeviceScanCallback(this));
            } else {
                ToastUtils.showToast(App.appContext.getString(R.string.qrcode_error), Toast.LENGTH_SHORT);
            }

        }

    }
}
