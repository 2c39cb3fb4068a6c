package views;

import com.cyratro.model.patrol.UnFinishPatrolPlanResponse;

import app.ui.base.BaseView;

/**
 * The unfinished patrol plan list: a loaded page (null when it failed) and the result of a status
 * change for the row at position.
 */
public interface UnFinishedPatrolPlanView extends BaseView {
    void showPlans(UnFinishPatrolPlanResponse.Data data);

    void showActionResult(boolean success, int position);
}
