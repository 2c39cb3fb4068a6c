/*
 * Wraps a target's execute call as a Runnable; any Exception it throws goes to CrashLogger instead
 * of leaving run.
 */
package app.crashlog;

import app.math.GaloisPolynomial;

public final class AsyncRunnable implements Runnable {

    public final GaloisPolynomial target;

    public AsyncRunnable(GaloisPolynomial r) {
        target = r;
    }

    @Override
    public final void run() {
        try {
            this.target.execute();
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }
}
