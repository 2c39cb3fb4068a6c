package contract;

import com.cyratro.model.patrol.PatrolInfoResponse;

import app.ui.base.BaseView;

/**
 * One patrol plan's screen, as PatrolResultPresenter and its callbacks report to it.
 */
public interface PatrolResultView extends BaseView {
    void setPatrolInfo(PatrolInfoResponse.Data data, boolean success);

    void onActionResult(boolean success);

    void showItemResult(int position, boolean success);

    void showSubmitResult(boolean success);

    void showFormChecked(boolean isEmpty);

    void showMessage(String message);

    void showAddress(String address);
}
