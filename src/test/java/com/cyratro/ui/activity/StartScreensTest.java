/*
 * Tests three start-up pieces, each on a fresh app from StartTestBase. The config screen writes
 * developer flags into AppConfig statics. The web view screen shows the title and HTML taken from
 * its intent. The app's uncaught exception handler starts WelcomeActivity and then exits the
 * process. The config test puts the statics back at its end, because they outlive each test's
 * application.
 */
package com.cyratro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Assume;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.security.Permission;

import app.config.AppConfig;

public class StartScreensTest extends StartTestBase {

    @Test
    public void configScreenEditsTheDeveloperFlags() {
        // Both values are static, so they are saved here and restored at the end.
        boolean functionControl = AppConfig.Flags.functionControl;
        int pageSize = AppConfig.pageSize;
        ActivityController<ConfigActivity> controller = Robolectric.buildActivity(ConfigActivity.class).setup();
        ConfigActivity activity = controller.get();
        activity.switchFunControl.performClick();
        assertEquals(!functionControl, AppConfig.Flags.functionControl);
        // The new size is only asserted after the screen has gone through pause, stop and destroy.
        activity.etPageSize.setText("30");
        controller.pause().stop().destroy();
        assertEquals(30, AppConfig.pageSize);
        // an emptied field keeps the page size
        ActivityController<ConfigActivity> emptied = Robolectric.buildActivity(ConfigActivity.class).setup();
        emptied.get().etPageSize.setText("");
        emptied.pause().stop().destroy();
        assertEquals(30, AppConfig.pageSize);
        AppConfig.Flags.functionControl = functionControl;
        AppConfig.pageSize = pageSize;
    }

    @Test
    public void webViewShowsTheGivenTitleAndHtml() {
        Intent intent = new Intent().putExtra("title", "Work ticket 7").putExtra("htmlContent", "<p>Replace the breaker</p>");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("Work ticket 7", activity.tvToolbarTitle.getText().toString());
        assertEquals("<p>Replace the breaker</p>", shadowOf(activity.webView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void crashRelaunchesTheLauncherActivity() {
        // This manager turns an exit through System.exit into a SecurityException, so the handler
        // returns here instead of ending the run. The empty checkPermission allows everything
        // else, including installing the manager.
        SecurityManager noExit = new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        };
        try {
            System.setSecurityManager(noExit);
        } catch (UnsupportedOperationException e) {
            Assume.assumeNoException(e); // a JDK that refuses security managers can't stop the handler's exit
        }
        try {
            app.uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));
            // Reaching this line means the handler returned without trying to exit.
            fail("the handler ends the process");
        } catch (SecurityException expected) {
        } finally {
            // Removing the manager in finally keeps it from blocking exits in later tests.
            System.setSecurityManager(null);
        }
        // The handler has started the launcher activity before its exit.
        assertEquals("com.cyratro.ui.activity.WelcomeActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
