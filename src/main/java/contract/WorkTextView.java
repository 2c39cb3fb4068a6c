/*
 * Declares the work order screen's callbacks, none with a default. Loading, each step, saving and
 * submitting each report a success flag, and the form check reports isEmpty.
 */
package contract;

import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.patrol.WorkTextInfoResponse;

import app.ui.base.BaseView;

import java.util.List;

/**
 * One work order's screen, as WorkTextPresenter and its callbacks report to it.
 */
public interface WorkTextView extends BaseView {
    void showWorkTextInfo(WorkTextInfoResponse.Data data, boolean success);

    /**
     * The three dictionaries arrive in one call and in this order: defect types, work order
     * states, then work order ways.
     */
    void showDictionaries(List<DicTypeResponse.DicType> defectTypes, List<DicTypeResponse.DicType> workOrderStates,
                          List<DicTypeResponse.DicType> workOrderWays);

    void showSubmitResult(boolean success);

    void onStepResult(int step, boolean success);

    void showFormChecked(boolean isEmpty);

    void onSaveResult(boolean success);

    void showMessage(String message);

    void showAddress(String address);
}
