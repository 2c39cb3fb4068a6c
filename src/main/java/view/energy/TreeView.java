/*
 * Contract for a screen that is given a linked list of tree models to show.
 */
package view.energy;

import app.ui.base.BaseView;
import com.cyratro.model.common.TreeModel;
import java.util.LinkedList;

public interface TreeView extends BaseView {
    void showTree(LinkedList<TreeModel> treeModels);
}
