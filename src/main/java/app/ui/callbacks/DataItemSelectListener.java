/*
 * Takes the items picked in the data item dialog and makes them the host's list, with an empty
 * entry appended as the add placeholder. It then rebuilds the flow layout and applies the new
 * list.
 */
package app.ui.callbacks;

import com.cyratro.model.energyunit.DataItemResponse;
import com.cyratro.model.interfaces.IDataItemSelectData;
import com.cyratro.ui.activity.StatisticAnalysisActivity;

import java.util.Collection;
import java.util.List;

import contract.DataItemSelectCallback;

public class DataItemSelectListener implements DataItemSelectCallback {
    public final StatisticAnalysisActivity statisticActivity;

    public DataItemSelectListener(StatisticAnalysisActivity activity) {
        statisticActivity = activity;
    }

    @Override
    public void onDataItemsSelected(List<? extends IDataItemSelectData> selectedData) {
        // The list is replaced rather than merged. The cast is unchecked, so the list receives
        // whatever elements the dialog passed.
        statisticActivity.dataItems.clear();
        statisticActivity.dataItems.addAll((Collection<? extends DataItemResponse.EnergyDataItem>) selectedData);
        // Trailing empty entry is the "add" placeholder in the flow layout
        statisticActivity.dataItems.add(new DataItemResponse.EnergyDataItem());
        selectedData.size();
        // The flow layout is rebuilt before the items are applied, so it reflects the list that
        // now ends with the placeholder.
        statisticActivity.initFlowLayout();
        statisticActivity.applySelectedItems(statisticActivity.dataItems);
    }
}
