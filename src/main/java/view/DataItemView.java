package view;

import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.manualdeclare.DeviceDeclareDataItem;
import com.cyratro.model.manualdeclare.EnergyDeclareDataUnit;
import com.cyratro.model.manualdeclare.ManualDeclareItem;

import java.util.List;

import app.ui.base.BaseView;

/**
 * What DeclarePresenter and its observers report: declared records, time types, data units,
 * item pages (9 per page) and the submit result.
 */
public interface DataItemView extends BaseView {
    void showDeclareRecords(List<ManualDeclareItem> records, boolean success);

    void showDictTypes(List<DicTypeResponse.DicType> dicTypes, boolean success);

    void showDeviceItems(List<EnergyDeclareDataUnit> dataUnits, boolean success);

    void showGroupedItems(List<List<DeviceDeclareDataItem>> pages, boolean success);

    void showStatus(boolean success);
}
