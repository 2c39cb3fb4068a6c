/*
 * Receives the unit tree built by TreeUtils.loadTree for an AlarmCenterPresenter, copies it into
 * the presenter's energyUnits, shows it, and hides loading once every required list is filled; a
 * failure shows the empty state.
 */
package alarm.presenter;

import com.cyratro.model.common.TreeModel;

import java.util.LinkedList;
import java.util.Map;
import app.common.TreeUtils;
import app.common.ViewHelper;

public class TreeLoadCallback implements TreeUtils.TreeCallback<LinkedList<TreeModel>> {

    public final AlarmCenterPresenter presenter;

    public TreeLoadCallback(AlarmCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoaded(LinkedList<TreeModel> result, Map<String, Integer> equipmentUnitMap) {
        // Copied in place before the view check, so the list referenced from typeGroups is filled
        // even with no view attached.
        presenter.energyUnits.clear();
        presenter.energyUnits.addAll(result);

        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showTree(result);
        if (presenter.allListsLoaded()) {
            presenter.getView().hideLoading();
        }

    }

    @Override
    public void onLoadFailed() {
        ViewHelper.dismissDialog();
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showEmpty();
    }
}
