/*
 * Calls an operate-analysis presenter makes to fill its screen: final operate data, two
 * dictionary-type lists, operate bodies, energy data items and a time configuration rule.
 */
package view.energy;

import app.ui.base.BaseView;
import com.cyratro.model.common.TimeConfigRule;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.energyunit.DataItemResponse;
import com.cyratro.model.energyunit.OperateBodyResponse;
import com.cyratro.model.energyunit.OperateFinalDataResponse;
import java.util.List;

public interface OperateView extends BaseView {
    void showOperateFinalData(OperateFinalDataResponse.Data data);

    /**
     * The second list accepts a list of any DicType subtype.
     */
    void showDicTypes(List<DicTypeResponse.DicType> dicTypes, List<? extends DicTypeResponse.DicType> energySystemDicTypes);

    void showOperateBodies(List<OperateBodyResponse.Body> operateBodies);

    void showEnergyData(List<DataItemResponse.EnergyData> energyDataList);

    void showTimeConfig(TimeConfigRule rule);
}
