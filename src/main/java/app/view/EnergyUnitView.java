/*
 * Lists the callbacks through which an energy-unit screen receives loaded results, one method per
 * kind of result. Most pair the result with a success flag; showTree, showDevices and
 * updateFocusState carry none, and onAllRequestsFinished gives a single overall success flag apart
 * from the per-result ones.
 */
package app.view;

import app.ui.base.BaseView;
import com.cyratro.model.common.SimpleDevice;
import com.cyratro.model.common.TreeModel;
import com.cyratro.model.device.DeviceListResponse;
import com.cyratro.model.energyunit.version.AttributeResponse;
import com.cyratro.model.energyunit.version.DataUnit;
import com.cyratro.model.energyunit.version.EnergyAttributeData;
import com.cyratro.model.energyunit.version.EnergyEconomicResponse;
import com.cyratro.model.energyunit.version.EnergyEventChartResponse;
import com.cyratro.model.energyunit.version.EnergyFun;
import com.cyratro.model.energyunit.version.EnergyOperateResponse;
import com.cyratro.model.energyunit.version.EnergyRankResponse;
import com.cyratro.model.energyunit.version.EnergyStatisticResponse;
import com.cyratro.model.energyunit.version.EventItem;

import java.util.LinkedList;
import java.util.List;

/**
 * What EnergyUnitPresenter and its callbacks report to an energy-unit screen.
 */
public interface EnergyUnitView extends BaseView {
    /**
     * Takes the tree as a LinkedList of nodes and has no success flag.
     */
    void showTree(LinkedList<TreeModel> treeModels);

    void showFunctions(List<EnergyFun> functions, boolean success);

    void showStatistic(EnergyStatisticResponse response, boolean success);

    void showEconomic(EnergyEconomicResponse response, boolean success);

    void showOperate(EnergyOperateResponse response, boolean success);

    void showDataUnits(List<DataUnit> dataUnits, boolean success);

    void showRanking(EnergyRankResponse response, boolean success);

    /** The attribute history page of AttributeHistoryActivity. */
    void showAttributeInfo(AttributeResponse response, boolean success);

    /** The realtime health attributes of the unit page. */
    void showAttributes(List<EnergyAttributeData> attributes, boolean success);

    void showEventChart(EnergyEventChartResponse response, boolean success);

    void showRealtimeEvents(List<EventItem> events, boolean success);

    void showEventLog(List<EventItem> events, boolean success);

    /** The user's collection of the given focus type. */
    void showDevices(List<DeviceListResponse.Device> devices, String focusType);

    /**
     * A plain device list, separate from the focus-typed collection that showDevices receives.
     */
    void showEnergyList(List<SimpleDevice> devices, boolean success);

    /**
     * Focus state alone, with no success flag.
     */
    void updateFocusState(boolean focused);

    /**
     * Its flag is separate from the per-result flags passed to the methods above.
     */
    void onAllRequestsFinished(boolean success);
}
