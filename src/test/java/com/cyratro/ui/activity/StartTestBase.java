package com.cyratro.ui.activity;

import android.widget.TextView;
import android.widget.Toast;

import com.cyratro.R;
import com.cyratro.app.App;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import app.common.ToastUtils;
import app.common.ViewHelper;
import testing.StubAppTest;

/**
 * Start, login and main screen tests: each starts from a fresh app (the statics that outlive the
 * Application Robolectric makes per test are cleared first), pointed at the stand-in by StubAppTest.
 */
public abstract class StartTestBase extends StubAppTest {
    public App app;

    @Before
    @Override
    public void startApp() {
        app = (App) RuntimeEnvironment.getApplication();
        ToastUtils.toast = null;
        ViewHelper.dialog = null;
        super.startApp();
    }

    /** Runs the main looper until done (requests answer on other threads), at most about 5 s. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Text of the latest ToastUtils toast (its own layout), null when none was shown. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return toast == null ? null : ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(R.id.message_tv)).getText().toString();
    }
}
