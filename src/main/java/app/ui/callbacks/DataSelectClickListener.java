/*
 * Handles a click on the add tag. If there is no energy data, it shows a short toast and stops.
 * Otherwise it opens a data selection tree dialog with a title from resources, auto dismiss off
 * and the host activity as listener. It then fills the dialog with the energy data and the current
 * items, leaving out the placeholder.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.Toast;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.energyunit.DataItemResponse;
import com.cyratro.ui.activity.OperateAnalysisActivity;
import com.cyratro.ui.dialog.DataSelectTreeDialog;

import java.util.ArrayList;
import java.util.List;

import app.common.ToastUtils;
import app.common.ViewHelper;

public class DataSelectClickListener implements View.OnClickListener {
    public final DataItemFlowAdapter parentAdapter;

    public DataSelectClickListener(DataItemFlowAdapter adapter) {
        this.parentAdapter = adapter;
    }

    @Override
    public void onClick(View v) {
        OperateAnalysisActivity host = parentAdapter.operateActivity;
        // An empty energy data list leaves nothing to pick, so no dialog is built.
        if (host.energyDataList.size() == 0) {
            ToastUtils.showToast(App.appContext.getResources().getString(R.string.no_data), Toast.LENGTH_SHORT);
            return;
        }
        DataSelectTreeDialog dataSelectTreeDialog = new DataSelectTreeDialog(host);
        dataSelectTreeDialog.title = ViewHelper.getStringById(R.string.data_item_select);
        dataSelectTreeDialog.autoDismiss = false;
        dataSelectTreeDialog.setListener(host);

        // Selection is enabled only when there are more than two operate bodies: three turns it
        // on, two or fewer turn it off.
        if (host.operateBodies.size() > 2) {
            dataSelectTreeDialog.selectionEnabled = true;
        } else {
            dataSelectTreeDialog.selectionEnabled = false;
        }
        dataSelectTreeDialog.show();

        // The last entry is the "add" placeholder, not a real data item
        List<DataItemResponse.EnergyDataItem> items = new ArrayList<>();
        items.addAll(host.dataItems);
        // The code works on a copy, so the host's list keeps its placeholder. The host list must
        // hold at least that entry, because on an empty list remove(-1) throws
        // IndexOutOfBoundsException.
        items.remove(items.size() - 1);
        dataSelectTreeDialog.setData(host.energyDataList, items);
    }
}
