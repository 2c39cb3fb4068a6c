/*
 * Declares the load analysis screen's four callbacks, none with a default. Each of the three data
 * callbacks carries a success flag, while onDicTypesLoaded gets only the list.
 */
package contract;

import com.cyratro.model.device.DicTypeResponse.DicType;
import com.cyratro.model.energyunit.efficacy.LoadDetail;
import com.cyratro.model.energyunit.efficacy.LoadRate;
import com.cyratro.model.energyunit.version.DataUnit;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 负荷分析页：时间类型字典、数据项、负荷明细与负荷率分布
 */
public interface ILoadAnalysisView extends BaseView {

    void onDicTypesLoaded(List<DicType> data);

    void showDataItems(List<DataUnit> data, boolean success);

    void showLoadDetail(LoadDetail data, boolean success);

    void showLossRate(LoadRate data, boolean success);
}
