/*
 * Receives TagFlowLayout's set of selected positions after each selection change and formats it
 * with Objects.toString, which gives "null" for a null set.
 */
package dialogs;

import com.cyratro.ui.dialog.DataSelectDialog;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Objects;
import java.util.Set;

public class SelectLogListener implements TagFlowLayout.OnSelectListener {

    public SelectLogListener(DataSelectDialog dialog) {
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {

        String positionStr = Objects.toString(selectPosSet);

    }

}
