/*
 * Forwards the result of a TreeUtils tree load to the EnergyUnitView, reached through the
 * DataSourceCallback's presenter field. The view receives the loaded LinkedList on success and
 * null on failure, and nothing happens when no view is attached.
 */
package app.presenter;

import app.view.EnergyUnitView;
import app.common.TreeUtils;

import java.util.LinkedList;
import java.util.Map;

public class PresenterCallback implements TreeUtils.TreeCallback {
    public final DataSourceCallback presenter;

    public PresenterCallback(DataSourceCallback dataSourceCallback) {
        this.presenter = dataSourceCallback;
    }

    @Override
    public void onLoaded(Object extra, Map params) {
        EnergyUnitView view = this.presenter.presenter.getView();
        if (view != null) {
            // extra is cast to a raw LinkedList, so a different type throws ClassCastException.
            view.showTree((LinkedList) extra);
        }
    }

    @Override
    public void onLoadFailed() {
        EnergyUnitView view = this.presenter.presenter.getView();
        if (view != null) {
            view.showTree(null);
        }
    }
}
