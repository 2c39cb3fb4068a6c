/*
 * Decides from a server update response whether to hand update data to
 * UpdateService.dispatchUpdate. The installed versionCode is compared with the server's version
 * number. A forced upgrade ("01") is always dispatched and resets the stored last-shown date. An
 * optional upgrade is dispatched only once remindFrequency days have passed since the date stored
 * under lastShowUpdateDialogDate. When nothing is due, dispatchUpdate gets null with true; a
 * failed response or an error gives null with false.
 */
package app.callback;

import app.common.SpUtils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;
import com.cyratro.model.UpdateRespnnse;
import com.cyratro.service.UpdateService;

import java.util.Calendar;
import java.util.Date;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class UpdateCallback implements SingleObserver {

    public final UpdateService updateService;

    public UpdateCallback(UpdateService updateService) {
        this.updateService = updateService;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onSuccess(Object o) {
        UpdateRespnnse response = (UpdateRespnnse) o;
        // Both a non-null data body and the code SUCCESS are required; anything else is reported
        // the same way as onError.
        if (response.getData() != null && "SUCCESS".equals(response.getCode())) {
            UpdateRespnnse.Data data = response.getData();
            // 当前软件版本
            int versionNumber = -1;
            // If the package lookup fails, versionNumber stays -1, which is below any non-negative
            // server version, so an update is still offered.
            try {
                String packageName = Utils.getApp().getPackageName();
                if (!StringUtils.isSpace(packageName)) {
                    PackageInfo pi = Utils.getApp().getPackageManager().
                            getPackageInfo(packageName, 0);
                    if (pi != null) {
                        versionNumber = pi.versionCode;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // 是否需要更新版本
            if (versionNumber < data.getVersionNumber()) {
                // 如果是强制更新的直接显示
                if ("01".equals(data.getForceUpgrade())) {
                    // Storing 0 marks the dialog as never shown, so a later optional update passes
                    // the frequency check at once.
                    SpUtils.putLong("lastShowUpdateDialogDate", 0L);
                    updateService.dispatchUpdate(data, true);
                } else {
                    // 否则进行提示频率设定
                    int remindFrequency = data.getRemindFrequency();
                    boolean shouldShowUpdateDialog = false;
                    long lastShowDate = SpUtils.getInstance().preferences.getLong("lastShowUpdateDialogDate", 0L);
                    if (lastShowDate != 0L) {
                        // Show again once the last display is at least remindFrequency days before today
                        Calendar calendar = Calendar.getInstance();
                        // The cutoff is today's midnight minus remindFrequency days, and the
                        // dialog is due when the last show is at or before it. For example, with
                        // remindFrequency 3 on day 10 the cutoff is day 7 at 00:00: a show on day
                        // 6 is due again, but one on day 7 at 09:00 is not.
                        calendar.set(Calendar.MILLISECOND, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.add(Calendar.DATE, -remindFrequency);
                        if (!calendar.getTime().before(new Date(lastShowDate))) {
                            shouldShowUpdateDialog = true;
                        }
                    } else {
                        shouldShowUpdateDialog = true;
                    }
                    if (shouldShowUpdateDialog) {
                        updateService.dispatchUpdate(data, true);
                    } else {
                        // When the dialog is not due yet, dispatchUpdate gets null with true, the
                        // same call as when the app is already current.
                        updateService.dispatchUpdate(null, true);
                    }
                }
            } else {
                updateService.dispatchUpdate(null, true);
            }
        } else {
            updateService.dispatchUpdate(null, false);
        }
    }

    @Override
    public void onError(Throwable e) {
        updateService.dispatchUpdate(null, false);
    }
}
