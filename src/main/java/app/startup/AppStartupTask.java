package app.startup;

import com.cyratro.app.App;

import appinit.StartupTask;

/**
 * Holds no state; the application argument is accepted and dropped.
 */
public class AppStartupTask implements StartupTask {

    public AppStartupTask(App application) {
    }
}
