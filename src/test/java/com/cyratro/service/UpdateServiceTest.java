/*
 * Drives the update check from start to finish against the test server. Handling the service
 * intent shows an update dialog. Choosing later stores the time, so a second check within the
 * remind period shows nothing. Choosing update opens a download dialog that binds DownloadService,
 * writes the APK to external files and starts the package installer.
 */
package com.cyratro.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.view.View;

import com.cyratro.ui.activity.WebViewActivity;
import com.cyratro.ui.dialog.DownloadDialog;
import com.cyratro.ui.dialog.UpdateDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.common.SpUtils;
import com.cyratro.ui.activity.StartTestBase;

public class UpdateServiceTest extends StartTestBase {

    /**
     * An activity is set up first, then the service's intent is handled; the dialog shows up
     * later, so the helper polls until the latest dialog is an UpdateDialog.
     */
    public UpdateDialog checkForUpdate() throws Exception {
        Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("title", "Work ticket").putExtra("htmlContent", "<p>Work ticket</p>")).setup();
        Robolectric.buildIntentService(UpdateService.class, new Intent()).handleIntent();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        return (UpdateDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void optionalUpdateIsOfferedAndLaterWaitsForTheRemindFrequency() throws Exception {
        UpdateDialog dialog = checkForUpdate();
        // The title carries the version offered by the test server, 2.0.0.
        assertEquals("New version 2.0.0", dialog.tvTitle.getText().toString());
        // A visible cancel button marks the update as optional rather than forced.
        assertEquals(View.VISIBLE, dialog.btCancel.getVisibility());
        click(dialog.btCancel);
        assertFalse(dialog.isShowing());
        // Cancelling stores the time it was shown, so the remind frequency can be measured from
        // it.
        assertTrue(SpUtils.getInstance().sharedPreferences.getLong("lastShowUpdateDialogDate", 0L) > 0L);

        Robolectric.buildIntentService(UpdateService.class, new Intent()).handleIntent();
        waitFor(() -> false);
        // The latest dialog is still the first one, so the second check within the remind period
        // opened no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void updateDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        // Storage permissions are granted up front because the APK is written to external storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UpdateDialog update = checkForUpdate();
        click(update.btUpdate);
        DownloadDialog download = (DownloadDialog) ShadowDialog.getLatestDialog();
        assertTrue(download.isShowing());

        // the system's part: create DownloadService and hand its binder to the dialog's connection
        Intent intent = new Intent(app, DownloadService.class).putExtra("webviewUrl", download.url)
                .putExtra("filePath", app.getExternalFilesDir("apk").getAbsolutePath()).putExtra("fileName", "newversion.apk");
        DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().get();
        // The dialog's bind is expected to be the first connection recorded on the application.
        ServiceConnection connection = shadowOf(app).getBoundServiceConnections().get(0);
        connection.onServiceConnected(new ComponentName(app, DownloadService.class), service.onBind(intent));
        // The download dialog closes once the file has been written.
        waitFor(() -> !download.isShowing());

        File apk = new File(app.getExternalFilesDir("apk"), "newversion.apk");
        assertTrue(apk.length() > 0);
        // The progress bar ends at 100, its last value.
        assertEquals(100, download.progressBar.getProgress());
        Intent install = shadowOf(app).getNextStartedActivity();
        // The installer is started with a VIEW intent and the APK mime type.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
