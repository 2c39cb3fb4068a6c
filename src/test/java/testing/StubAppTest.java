package testing;

import com.cyratro.app.App;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.SpUtils;
import stubserver.StubServer;

/**
 * Runs the app against the server stand-in, pointed to as a user does it: the saved address
 * ("ipAddress", "port") that App.onCreate reads. The server is started once and kept; a test class
 * that changes its data stops it (server.stop(); server = null) before startApp to get a fresh one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubAppTest {
    public static StubServer server;

    @Before
    public void startApp() {
        if (server == null) {
            server = StubServer.start(0);
        }
        SpUtils.putString("ipAddress", "127.0.0.1");
        SpUtils.putString("port", String.valueOf(server.getPort()));
        ((App) RuntimeEnvironment.getApplication()).onCreate();
    }
}
