/*
 * Handles taps on tags in the data-select dialog. After each tap it checks the flow layout's
 * selection state, then either replaces the dialog's selection with the tapped item or hands the
 * change to DataSelectDialog.onSelectChanged.
 */
package dialogs;

import android.view.View;

import com.cyratro.model.FlowSelectData;
import com.cyratro.model.interfaces.IDataItemSelectData;
import com.cyratro.ui.dialog.DataSelectDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

//TagClickListener
public class DataSelectTagClickListener implements TagFlowLayout.OnTagClickListener {

    public final List dataList;
    public final TagAdapter adapter;
    public final TagFlowLayout flowLayout;
    public final DataSelectDialog dialog;

    public DataSelectTagClickListener(DataSelectDialog dialog, List dataList,
                                      TagAdapter dataSelectTagAdapter, TagFlowLayout flowLayout) {
        this.dialog = dialog;
        this.dataList = dataList;
        this.adapter = dataSelectTagAdapter;
        this.flowLayout = flowLayout;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // This local shadows the field: the selection check and FlowSelectData use the tapped
        // parent, while onSelectChanged receives the stored layout.
        TagFlowLayout flowLayout = (TagFlowLayout) parent;

        // Example: tapping an unselected tag leaves its position in getSelectedList and takes this
        // branch; tapping a selected one removes it and takes the else branch.
        if (flowLayout.getSelectedList().contains(position)) { // 被选中后的回调
            if (dialog.multiSelect) {
                List<IDataItemSelectData> mList = dataList;
                // When multiSelect is set, the adapter's selection is replaced by this one
                // position, and selectedFlowData is cleared and refilled so it holds exactly one
                // entry.
                this.adapter.setSelectedList(position);
                dialog.selectedFlowData.clear();
                dialog.selectedFlowData.add(new FlowSelectData(flowLayout, position, mList.get(position)));
            } else
                DataSelectDialog.onSelectChanged(dialog, this.flowLayout, (IDataItemSelectData) dataList.get(position), position, true);
        } else { // 未被选中
            // Deselection always goes through onSelectChanged with false, whatever multiSelect is.
            DataSelectDialog.onSelectChanged(dialog, this.flowLayout, (IDataItemSelectData) dataList.get(position), position, false);
        }

        return false;
    }

}
