/*
 * Renames the callbacks inherited from view.DataItemView to the fragment's on...Loaded methods.
 * Each override forwards its list and success flag unchanged. showStatus is overridden with an
 * empty body, so an implementer need not handle it.
 */
package declare;

import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.manualdeclare.DeviceDeclareDataItem;
import com.cyratro.model.manualdeclare.EnergyDeclareDataUnit;
import com.cyratro.model.manualdeclare.ManualDeclareItem;

import java.util.List;

import view.DataItemView;

/**
 * 设备人工申报标签页：DeclarePresenter's reports under the fragment's names. The fragment submits
 * nothing itself (ManualDeclareEditActivity does), so a submit status is not shown here.
 */
public interface DeclareView extends DataItemView {
    void onDeclareDataLoaded(List<ManualDeclareItem> declareItems, boolean success);

    void onDicTypesLoaded(List<DicTypeResponse.DicType> typeList, boolean success);

    void onEnergyDataLoaded(List<EnergyDeclareDataUnit> energyDataItems, boolean success);

    /**
     * pages holds the grouped data items, one inner list per page, as passed on by
     * showGroupedItems.
     */
    void onDataPagesLoaded(List<List<DeviceDeclareDataItem>> pages, boolean success);

    /**
     * No inherited method forwards to this one, so the fragment implements and triggers it
     * directly.
     */
    void onLoadingChanged(boolean loading);

    @Override
    default void showDeclareRecords(List<ManualDeclareItem> records, boolean success) {
        onDeclareDataLoaded(records, success);
    }

    @Override
    default void showDictTypes(List<DicTypeResponse.DicType> dicTypes, boolean success) {
        onDicTypesLoaded(dicTypes, success);
    }

    @Override
    default void showDeviceItems(List<EnergyDeclareDataUnit> dataUnits, boolean success) {
        onEnergyDataLoaded(dataUnits, success);
    }

    @Override
    default void showGroupedItems(List<List<DeviceDeclareDataItem>> pages, boolean success) {
        onDataPagesLoaded(pages, success);
    }

    /**
     * The empty body drops the status before it can reach the fragment.
     */
    @Override
    default void showStatus(boolean success) {
    }
}
