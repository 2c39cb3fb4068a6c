/*
 * Contract for a screen that shows dictionary types with system types, and a share result.
 */
package view.energy;

import app.ui.base.BaseView;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.energyunit.ShareResultResponse;
import java.util.List;

public interface ShareView extends BaseView {
    void showDicTypes(List<DicTypeResponse.DicType> dicTypes, List<DicTypeResponse.DicType> systemTypes);

    void showShareResult(ShareResultResponse.Data data);
}
