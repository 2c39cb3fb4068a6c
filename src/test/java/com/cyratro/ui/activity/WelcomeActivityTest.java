/*
 * Tests the welcome screen's start paths: the policy consent dialog on first start with agree and
 * decline, a saved login token that skips to the main screen, and the start-up service that stores
 * the granted menus. The timed steps run by idling the main looper for three seconds, after which
 * the next started activity and service are read from the shadow application in the order they
 * were started.
 */
package com.cyratro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.cyratro.R;
import com.cyratro.service.AppInitService;
import com.cyratro.service.UpdateService;

import org.junit.Test;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.common.SpUtils;
import dialogs.PolicyDialog;

public class WelcomeActivityTest extends StartTestBase {

    @Test
    public void firstStartAsksConsentThenOpensLogin() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PolicyDialog && dialog.isShowing());

        // Agreeing stores the consent flag, closes the dialog and starts AppInitService at once;
        // the login screen and the update service only follow after the splash time.
        dialog.findViewById(R.id.btnAgree).performClick();
        assertTrue(SpUtils.getInstance().sharedPreferences.getBoolean("isAgreePolicy", false));
        assertFalse(dialog.isShowing());
        assertEquals(AppInitService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(UpdateService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void firstDeclineShowsTheSecondNoticeAndKeepsTheDialog() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A first decline keeps the dialog open and swaps its text for the second notice.
        dialog.findViewById(R.id.btnDisagree).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.string_policy_dialog_content_1),
                ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void savedTokenOpensMainAfterTheSplash() {
        // With consent already stored no dialog shows, and the saved token sends the splash to
        // MainActivity.
        SpUtils.getInstance().sharedPreferences.edit().putBoolean("isAgreePolicy", true).apply();
        SpUtils.putString("loginToken", "tk-saved");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals(null, ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void startupSyncSavesTheGrantedMenus() throws Exception {
        // The menus are only stored after handleIntent returns, so the test polls until the
        // preference is filled.
        Robolectric.buildIntentService(AppInitService.class, new Intent()).handleIntent();
        waitFor(() -> !SpUtils.getString("userMenuList").isEmpty());
        assertEquals("01,02,03,04,05,06", SpUtils.getString("userMenuList"));
    }
}
