package contract;

import com.cyratro.model.patrol.DeviceDefectRequest;

/**
 * Receives the defect filled in on DefectRegisterDialog.
 */
public interface DefectCallback {
    void onDefectCommit(DeviceDefectRequest request);
}
