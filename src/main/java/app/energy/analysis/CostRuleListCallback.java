/*
 * Receives the outcome of TreeUtils.loadTree for the cost rule list. It hands the built node list,
 * or null on failure, to the view reached through the observer's presenter, and skips this when no
 * view is attached.
 */
package app.energy.analysis;

import java.util.LinkedList;
import java.util.Map;

import app.common.TreeUtils;

public class CostRuleListCallback implements TreeUtils.TreeCallback {
    public final CostRuleListObserver observer;

    public CostRuleListCallback(CostRuleListObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onLoadFailed() {
        if (observer.presenter.getView() == null) return;
        observer.presenter.getView().showTree(null);
    }

    @Override
    public void onLoaded(Object t, Map map) {
        LinkedList nodes = (LinkedList) t;
        if (observer.presenter.getView() == null) return;
        observer.presenter.getView().showTree(nodes);
    }
}
