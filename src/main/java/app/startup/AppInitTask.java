package app.startup;

import com.cyratro.app.App;

import appinit.InitTask;

/**
 * Holds no state; the application argument is accepted and dropped.
 */
public class AppInitTask implements InitTask {

    public AppInitTask(App application) {
    }
}
