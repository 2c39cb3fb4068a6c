package patrol;

import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.patrol.PatrolDeviceResponse;

import app.ui.base.BaseView;

import java.util.List;

/**
 * One device's check sheet, as DicTypePresenter and its callbacks report to it.
 */
public interface PatrolDeviceView extends BaseView {
    void setDeviceData(PatrolDeviceResponse.Data data);

    void showDicTypes(List<DicTypeResponse.DicType> natures, List<DicTypeResponse.DicType> types);

    void onSaveResult(boolean success);

    void setStatus(boolean success);
}
