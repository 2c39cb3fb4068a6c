package testing;

import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import api.ApiClient;
import app.common.SpUtils;
import app.common.ViewHelper;
import stubserver.StubServer;

/**
 * Runs the app against the server stand-in, pointed to as a user does it: the saved address
 * ("ipAddress", "port") that App.onCreate reads. The server is started once and kept; a test class
 * that changes its data calls freshServer() before startApp to get a fresh one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubAppTest {
    public static StubServer server;

    @Before
    public void startApp() {
        if (server == null) {
            server = StubServer.start(0);
        }
        // statics that outlive the Application Robolectric makes for each test
        App app = (App) RuntimeEnvironment.getApplication();
        Utils.init(app);
        BaseActivity.currentActivity = null;
        ApiClient.retrofit = null;
        ApiClient.apiService = null;
        SpUtils.putString("ipAddress", "127.0.0.1");
        SpUtils.putString("port", String.valueOf(server.getPort()));
        app.onCreate();
        // App's crash handler ends the process (System.exit), which would end the test run
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /** Stops the stand-in, so that the next startApp starts one with fresh data. */
    public static void freshServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** A tap as the user makes it: past the app's double-tap guard, then the main looper runs. */
    public static void click(View view) {
        ViewHelper.lastClickTime = 0;
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
