/*
 * Handles tag taps in the tree-style select dialog, where each data unit has its own
 * TagFlowLayout. When the dialog's selectionEnabled flag is set, a newly selected tag becomes the
 * only selected tag across every layout tracked in selectedFlows. Otherwise, and on every
 * deselection, the change goes to DataSelectTreeDialog.handleTagSelection.
 */
package dialogs;

import android.view.View;

import com.cyratro.model.FlowSelectData;
import com.cyratro.model.interfaces.IDataItemSelectData;
import com.cyratro.model.interfaces.IDataItemUnitData;
import com.cyratro.ui.dialog.DataSelectTreeDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Collection;

// TagClickListener
public class TreeTagClickListener implements TagFlowLayout.OnTagClickListener {

    public final IDataItemUnitData unitData;
    public final TagFlowLayout flowLayout;
    public final DataSelectTreeDialog dialog;

    public TreeTagClickListener(DataSelectTreeDialog dialog, TagFlowLayout flowLayout, IDataItemUnitData unitData) {
        this.dialog = dialog;
        this.flowLayout = flowLayout;
        this.unitData = unitData;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        TagFlowLayout flowLayout = (TagFlowLayout) parent;
        // getSelectedList already includes the position when this tap selected the tag.
        if (flowLayout.getSelectedList().contains(position)) { // 被选中后的回调
            if (dialog.selectionEnabled) {
                TagFlowLayout tagFlowLayout = this.flowLayout;

                IDataItemUnitData dataList = this.unitData;

                // 单选时先清除其他已选中的标签
                for (FlowSelectData runtimeSelectFlow : dialog.selectedFlows) {
                    // Each tracked layout that has any selection is emptied through its adapter's
                    // no-argument setSelectedList(). Example: tag 3 is selected in layout A, then
                    // tag 1 is tapped in layout B; A is emptied, B is set to {1}, and
                    // selectedFlows becomes the single entry for B, position 1.
                    Collection<Integer> runtimeSelectList = runtimeSelectFlow.tagFlowLayout.getSelectedList();
                    if (runtimeSelectList.size() > 0) {
                        TagAdapter runtimeSelectAdapter = runtimeSelectFlow.tagFlowLayout.getAdapter();
                        runtimeSelectAdapter.setSelectedList();
                    }
                }

                // Clearing comes first because selectedFlows may include this same layout, and
                // emptying it afterwards would drop the new selection.
                TagAdapter currentAdapter = tagFlowLayout.getAdapter();
                currentAdapter.setSelectedList(position);
                dialog.selectedFlows.clear();
                // The item is taken from unitData's list at the tapped position, so that list must
                // be in the same order as this layout's tags.
                dialog.selectedFlows.add(new FlowSelectData(tagFlowLayout, position, (IDataItemSelectData) dataList.getDataItemList().get(position)));
            } else
                DataSelectTreeDialog.handleTagSelection(this.dialog, this.flowLayout, this.unitData, position, true);
        } else { // 未被选中
            DataSelectTreeDialog.handleTagSelection(dialog, this.flowLayout, this.unitData, position, false);
        }

        return false;
    }

}
