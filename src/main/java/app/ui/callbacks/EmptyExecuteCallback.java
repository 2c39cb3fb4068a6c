/*
 * Implements the load-result callback with no behaviour: the constructor keeps nothing and
 * onLoadResult ignores its arguments.
 */
package app.ui.callbacks;

import com.cyratro.ui.activity.EnergyExecuteActivity;

import listener.LoadResultCallback;

public class EmptyExecuteCallback implements LoadResultCallback {

    public EmptyExecuteCallback(EnergyExecuteActivity energyExecuteActivity) {
    }

    @Override
    public void onLoadResult(boolean success, String resultCode, boolean isEmpty) {
    }
}
