/*
 * Adapts the generic view.DataItemView callbacks to methods named after the screens. Each default
 * override forwards its arguments unchanged to one abstract method, so an implementing screen
 * writes the four onX methods and finishWithResult instead of the show methods.
 */
package contract;

import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.manualdeclare.DeviceDeclareDataItem;
import com.cyratro.model.manualdeclare.EnergyDeclareDataUnit;
import com.cyratro.model.manualdeclare.ManualDeclareItem;

import java.util.List;

/**
 * 人工申报页面（能源单元申报列表、申报填写）：DeclarePresenter's reports under the screens' names.
 */
public interface DataItemView extends view.DataItemView {
    void onDeclareItemsLoaded(List<ManualDeclareItem> items, boolean success);

    void onDicTypesLoaded(List<DicTypeResponse.DicType> dicTypes, boolean success);

    void onDataUnitsLoaded(List<EnergyDeclareDataUnit> dataUnits, boolean success);

    void onDeviceItemsLoaded(List<List<DeviceDeclareDataItem>> items, boolean success);

    void finishWithResult(boolean success);

    @Override
    default void showDeclareRecords(List<ManualDeclareItem> records, boolean success) {
        onDeclareItemsLoaded(records, success);
    }

    @Override
    default void showDictTypes(List<DicTypeResponse.DicType> dicTypes, boolean success) {
        onDicTypesLoaded(dicTypes, success);
    }

    /**
     * The names diverge here: showDeviceItems delivers data units, while device items arrive
     * through showGroupedItems as a list of inner lists.
     */
    @Override
    default void showDeviceItems(List<EnergyDeclareDataUnit> dataUnits, boolean success) {
        onDataUnitsLoaded(dataUnits, success);
    }

    @Override
    default void showGroupedItems(List<List<DeviceDeclareDataItem>> pages, boolean success) {
        onDeviceItemsLoaded(pages, success);
    }

    /**
     * A bare status report ends in finishWithResult, so the implementation decides there what
     * success or failure does to the screen.
     */
    @Override
    default void showStatus(boolean success) {
        finishWithResult(success);
    }
}
