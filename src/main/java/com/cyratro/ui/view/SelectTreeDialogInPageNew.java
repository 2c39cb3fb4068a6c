/*
 * Shows a tree of TreeModel nodes in a dropdown panel, with a search box that switches the same
 * RecyclerView to a flat list of matching nodes. setListData loads the tree and picks an initial
 * node: the one whose org id equals initId, else what findFirstSelectable returns, else the first
 * row. selectInitDepartment then expands the path to that node, and updateTitle fills the bound
 * title and icon views. Tree or search taps set currSelectData, update the title, notify the
 * TreeSelectListener and collapse the panel through setDropdownVisible, which also refreshes and
 * scrolls the tree when showing. Set initId and bind views before calling setListData.
 */
package com.cyratro.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.common.TreeModel;

import app.tree.TreeNode;
import app.tree.TreeRecyclerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.datepicker.SearchClearNewClickListener;
import app.datepicker.SearchTextWatcher;
import app.datepicker.SelectTreeCollapseNewListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.common.EnergyLog;
import app.common.ToastUtils;
import app.common.ViewHelper;

public class SelectTreeDialogInPageNew extends LinearLayout
{
    public Context context;
    public EditText searchEdit;

    public RecyclerView recyclerView;
    public ImageButton clearButton;
    public TreeRecyclerAdapter treeAdapter;
    public BaseQuickAdapter searchAdapter;

    public TreeModel currSelectData;
    /**
     * Rows handed to the tree adapter; tree taps read it by adapter position, and lookup,
     * filtering and the initial-selection path all start from it.
     */
    public LinkedList<TreeModel> treeList = new LinkedList<>();
    /**
     * Filled by filterTree and passed to the search adapter as its data, so it is cleared and
     * refilled in place and the adapter only needs a notify.
     */
    public ArrayList<TreeModel> searchResults = new ArrayList<>();
    /**
     * Row position of the current tree selection; refreshTreeView scrolls to it and search taps
     * leave it unchanged.
     */
    public int selectedPosition = DEFAULT_INDEX;
    public TreeSelectListener selectListener;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Host views are held weakly so this panel does not keep them alive.
     */
    public WeakReference<View> maskViewRef;
    // 树状显示的标签，也是选中树状后的现实文字
    public WeakReference<TextView> titleTextRef;
    public WeakReference<ImageView> iconViewRef;

    // 初始default id
    public String initId = "";

    /**
     * Host callbacks: onItemSelected after a tree or search pick, onVisibilityChanged at the start
     * of every show or hide.
     */
    public interface TreeSelectListener {
        void onItemSelected(TreeModel data, int position);
        void onVisibilityChanged(boolean visible);
    }

    public SelectTreeDialogInPageNew(Context context) {
        super(context);
        init(context);
    }

    public SelectTreeDialogInPageNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectTreeDialogInPageNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the panel layout into this view and wires the clear button, the outside-area click
     * that collapses the panel, and the search text watcher; the tree adapter comes later from
     * initTreeView.
     */
    public final void init(Context context) {
        EnergyLog.logInfo("SelectTreeDialogInPage---init---");
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.view_select_dialog_inpage_new, this, true);
        recyclerView = root.findViewById(R.id.rv_tree_inpage);
        searchEdit = root.findViewById(R.id.et_search);
        root.findViewById(R.id.rl_input);
        clearButton = root.findViewById(R.id.ib_clear);
        clearButton.setOnClickListener(new SearchClearNewClickListener(this));

        // 点击外部区域，隐藏面板
        setOnClickListener(new SelectTreeCollapseNewListener(this));

        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
    }

    public TreeModel getCurrSelectData() {
        return currSelectData;
    }

    /**
     * Both the id and name getters return an empty string, not null, when nothing is selected.
     */
    public String getCurrSelectId() {
        return (currSelectData == null) ? "" : currSelectData.getOrgId();
    }

    public String getCurrSelectName() {
        return (currSelectData == null) ? "" : currSelectData.getOrgName();
    }

    public String getInitId() {
        return initId;
    }

    public void setCurrSelectData(TreeModel currSelectData) {
        this.currSelectData = currSelectData;
    }

    public void setCurrSelectTreePosition(int position) {
        this.selectedPosition = position;
    }

    /**
     * Builds a tree adapter over the current treeList and installs it on the RecyclerView, taking
     * the place of any adapter set before, the search adapter included.
     */
    public final void initTreeView() {
        // 初始化树形列表
        treeAdapter = new TreeRecyclerAdapter(App.appContext, treeList);

        treeAdapter.setOnItemClickListener(new TreeRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A row whose permission flag is 0 only raises a toast, keeping the panel open and
                // the selection as it was.
                EnergyLog.logInfo("SelectTreeDialogInPage---treeView---onItemClick-->" + position);
                // 0 没有权限
                if(treeList.get(position).getPermissionFlag() == 0)
                {
                    ToastUtils.showToast(App.appContext.getResources().getString(R.string.select_no_power), Toast.LENGTH_SHORT);
                    return;
                }

                // Position and node are stored before the listener runs, so the host can read them
                // back through the getters inside its callback.
                selectedPosition = position;
                if(treeAdapter != null)
                    treeAdapter.setSelectedPosition(position);

                currSelectData = treeList.get(position);
                updateTitle(currSelectData);

                if (selectListener != null && currSelectData != null) {
                    selectListener.onItemSelected(currSelectData, selectedPosition);
                }
                setDropdownVisible(false);
            }
        });

        ViewHelper.addDivider(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.appContext));
        recyclerView.setAdapter(treeAdapter);
    }

    public boolean isDropdownShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * The first call creates the search adapter and switches the RecyclerView to it; later calls
     * only notify, since the adapter already holds the searchResults list that filterTree
     * refilled.
     */
    private void setSearchAdapter(List<TreeModel> data) {
        if(searchAdapter == null) {
            searchAdapter = new BaseQuickAdapter(R.layout.item_view_select_new, data) {
                @Override
                public void convert(BaseViewHolder baseViewHolder, Object item) {
                    TreeModel data = (TreeModel) item;
                    baseViewHolder.setText(R.id.tv_txt, data.getOrgName());
                    // The node flagged as selected is drawn in black, the others in a second
                    // colour resource.
                    baseViewHolder.setTextColor(R.id.tv_txt, ViewHelper.getColorById(data.isSelected() ? R.color.black : R.color.color_3C85E1));
                }
            };
            // 点击条目后触发
            searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter ad, View view, int pos) {
                    // The tree's old selected node loses its flag before the tapped match gains
                    // it; selectedPosition is not touched, so the listener receives the last tree
                    // position.
                    TreeRecyclerAdapter treeAdapter = SelectTreeDialogInPageNew.this.treeAdapter;
                    if (treeAdapter != null)
                        // 取消树形列表中原先选中的条目
                        if (treeAdapter.selectedItem != null) {
                            treeAdapter.selectedItem.setSelected(false);
                        }
                    currSelectData = searchResults.get(pos);
                    currSelectData.setSelected(true);

                    updateTitle(currSelectData);

                    if (selectListener != null && currSelectData != null) {
                        selectListener.onItemSelected(currSelectData, selectedPosition);
                    }
                    //下拉栏收回
                    setDropdownVisible(false);
                }
            });

            ViewHelper.addDivider(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(searchAdapter);
        } else {
            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds searchResults for the typed pattern; an empty pattern only clears the results and
     * leaves the current adapter showing. Example: with a collapsed root labelled "Sales" whose
     * child is "East Sales", the pattern "Sales" yields both.
     */
    public static void filterTree(SelectTreeDialogInPageNew selectTreeDialogInPageNew, String pattern) {
        selectTreeDialogInPageNew.searchResults.clear();
        if (!TextUtils.isEmpty(pattern)) {
            selectTreeDialogInPageNew.collectMatches(selectTreeDialogInPageNew.treeList, pattern, selectTreeDialogInPageNew.searchResults);
            selectTreeDialogInPageNew.setSearchAdapter(selectTreeDialogInPageNew.searchResults);
        }
    }
    /**
     * Adds each node whose label contains filter, matching case-sensitively, and recurses into the
     * children of nodes that are not expanded; a null list ends that branch.
     */
    public final void collectMatches(List<? extends TreeNode> nodes, String filter, List<TreeModel> result) {
        if (nodes == null) {
            return;
        }

        // 递归遍历所有节点
        for (TreeNode node : nodes) {
            // 判断当前节点是否包含关键词
            if (node.get_label().contains(filter)) {
                searchResults.add((TreeModel) node);
            }
            if(!node.isExpand()) {
                collectMatches(node.get_childrenList(), filter, result);
            }
        }
    }

    // 查找id list
    // 根据target查找到根节点，将遍历到节点的索引记录下来。并判断是否可以到达根节点
    public final boolean findIndexPath(List<Integer> indexList, @NonNull TreeModel target, LinkedList<TreeModel> root) {
        // Each step under a collapsed parent records the target's index among its siblings and
        // recurses upward. At a node with no parent or an expanded parent, the index in root is
        // added and the list is reversed so it runs top-down. Example: grandchild 2 under child 3
        // under root row 1 collects [2, 3, 1] and returns [1, 3, 2]. A failed lookup returns
        // false.
        TreeModel parent = (TreeModel) target.get_parent();
        EnergyLog.logInfo("SelectTreeDialogInPage---findIndexList---target-->" + target.getOrgName());
        EnergyLog.logInfo("SelectTreeDialogInPage---findIndexList---parent-->" + parent);
        if (parent == null || parent.isExpand()) {
            int index = indexOfModel(target, root);
            if (index < 0) return false;
            indexList.add(index);
            Collections.reverse(indexList);

            return true;
        } else {
            int index = indexOfModel(target, (List<TreeModel>) parent.get_childrenList());
            if (index == -1) return false;
            indexList.add(index);
            return findIndexPath(indexList, parent, root);
        }
    }

    /**
     * Position of the first element whose getId() matches target's, or -1 when none does.
     */
    public final int indexOfModel(TreeModel target, List<TreeModel> list) {
        for (int i = 0; i < list.size(); ++i) {
            if (list.get(i).getId() == target.getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Depth-first search that checks a node before its children and returns the first node whose
     * org id equals orgId, or null; orgId must not be null.
     */
    public final TreeModel findByOrgId(String orgId, List<TreeModel> data) {
        for (int i = 0; i < data.size(); i++) {
            TreeModel item = data.get(i);
            if (orgId.equals(item.getOrgId())) {
                return item;
            }
            if (!item.isLeaf()) {
                TreeModel searchModel = findByOrgId(orgId, (List<TreeModel>) item.get_childrenList());
                if (searchModel != null) {
                    return searchModel;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first, checking each node before its children, this returns the first node whose
     * permission flag is not "0"; a null or empty list, or no such node, gives null.
     */
    public static TreeModel findFirstSelectable(List<TreeModel> nodes) {
        if (nodes == null || nodes.size() == 0) return null;
        for (TreeModel node : nodes) {
            // 0 没有权限
            if(!"0".equals(node.getPermissionFlag())) return node;
            // 向下递归
            TreeModel res = findFirstSelectable((List<TreeModel>) node.get_childrenList());
            if (res != null) return res;
        }
        return null;
    }

    /**
     * Does nothing for null data or when findIndexPath fails; otherwise it expands the rows on the
     * path to initData, selects its row and stores it as currSelectData.
     */
    public void selectInitDepartment(TreeModel initData)
    {
        if(initData == null) return;

        //记录下expand所有张开节点（树枝、叶子）的索引顺序的索引集合，比如1，3，2表示从第一个子节点开始算，现在处于第一个子节点的第3个子节点的第2个子节点
        ArrayList<Integer> indexList = new ArrayList<>();
        boolean success = findIndexPath(indexList, initData, treeList);
        EnergyLog.logInfo("SelectTreeDialogInPage---selectInitDepartment---success-->" + success);
        EnergyLog.logInfo("SelectTreeDialogInPage---selectInitDepartment---indexList-->" + indexList);
        if(success)
        {
            if(indexList.size() > 0)
            {
                // The adapter has to exist before its items can be expanded below.
                if(treeAdapter == null) initTreeView();
                //拿到条目在mTreeLinkedList中的真是索引，这个索引是条目在 mTreeLinkedList 中的索引，我们可以通过这个索引来获取和操作条目
                int nodeIndex = 0;
                // Turns the path into a flat row index: each step adds the child offset, and after
                // expanding a row the index steps onto its first child. Example: [1, 3, 2] gives
                // row 1, expand, 2; then 2 + 3 = 5, expand, 6; then 6 + 2 = 8, the row selected.
                for(int i = 0; i < indexList.size(); i++)
                {
                    // 将索引相加得到真实索引，每一步加一次实现逐步找到嵌套列表的最终项
                    nodeIndex += indexList.get(i);
                    EnergyLog.logInfo("SelectTreeDialogInPage---initSelectDepartment---mTreeLinkedList.get(expandIndex)-->" + treeList.get(nodeIndex));
                    EnergyLog.logInfo("SelectTreeDialogInPage---initSelectDepartment---mTreeLinkedList.get(expandIndex).isExpand()-->" + treeList.get(nodeIndex).isExpand());
                    //如果初始化选中数据所在的地方没有展开，将他展开
                    if(!treeList.get(nodeIndex).isExpand())
                    {
                        //展开该条目
                        if (treeAdapter.items != null && treeAdapter.items.size() > nodeIndex)
                        {
                            // The children are inserted right after the branch row, pushing every
                            // later row down by their count.
                            TreeNode mSelectTreeNode = (TreeNode) treeAdapter.items.get(nodeIndex);
                            //判断条目是不是树枝
                            if (mSelectTreeNode != null && !mSelectTreeNode.isExpand() && !mSelectTreeNode.isLeaf())
                            {
                                //将树枝的子节点加入到列表中的树枝条目下边
                                treeAdapter.items.addAll(nodeIndex+1, mSelectTreeNode.get_childrenList());
                                mSelectTreeNode.setIsExpand(true);
                                treeAdapter.notifyDataSetChanged();
                            }
                        }

                        // The last path entry is the target row itself, so there is no child to
                        // step onto.
                        if(i != indexList.size() - 1) nodeIndex += 1;
                    }
                }
                // 保存当前索引
                selectedPosition = nodeIndex;
                // 选中
                treeAdapter.setSelectedPosition(nodeIndex);
                EnergyLog.logInfo("SelectTreeDialogInPage---initSelectDepartment---expandIndex-->" + nodeIndex);
            }

            currSelectData = initData;
        }
    }
    /**
     * 绑定触发器，点击触发器展开/收起面板
     * @param trigger 触发器View
     */
    public SelectTreeDialogInPageNew bindTrigger(View trigger) {
        // Toggling reads the panel's own visibility, so it stays correct after the panel is hidden
        // elsewhere, such as by a row tap or an outside click.
        trigger.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getVisibility() == VISIBLE) {
                    setDropdownVisible(false);
                } else {
                    setDropdownVisible(true);
                }
            }
        });
        return this;
    }

    /**
     * 绑定图标，同步显示当前选择项或选中后的提示
     *
     * @param iconView 图标
     */
    public SelectTreeDialogInPageNew bindIconView(ImageView iconView) {
        // The icon is shown at once; updateTitle hides it again for a node whose icon id is zero
        // or less.
        iconView.setVisibility(VISIBLE);
        iconViewRef = new WeakReference<>(iconView);
        return this;
    }

    /**
     * 绑定显示标题，同步显示当前选择项或选中后的提示
     *
     * @param titleView 显示标题
     */
    public SelectTreeDialogInPageNew bindTitleView(TextView titleView) {
        titleTextRef = new WeakReference<>(titleView);
        return this;
    }

    /**
     * 绑定遮罩View，面板显示或隐藏时同步更新其状态
     * @param mask 蒙层
     */
    public SelectTreeDialogInPageNew bindMaskView(View mask) {
        maskViewRef = new WeakReference<>(mask);
        return this;
    }

    /**
     * Does nothing while the tree is empty; otherwise it creates or refreshes the tree adapter and
     * scrolls so the selected row sits two rows below the top. Example: selectedPosition 5 puts
     * row 3 at the top, while 0 and 1 cause no scroll.
     */
    public final void refreshTreeView() {
        if(treeList == null || treeList.size() == 0) return;

        if(treeAdapter == null) {
            initTreeView();
        } else {
            treeAdapter.notifyDataSetChanged();
        }
        // 滚动显示到绑定的位置
        if((selectedPosition - 2) >= 0) {
            //scrollToPositionWithOffset()将一个选中的项滚动到屏幕的顶部，并在滚动后相对于RecyclerView的顶部偏移0个像素的距离
            ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .scrollToPositionWithOffset(selectedPosition - 2, 0);
        }

    }
    /**
     * 设置面板显示或隐藏
     * @param visible 是否可见
     */
    public final void setDropdownVisible(boolean visible) {
        // 通知外部
        if(selectListener != null) {
            // The listener is told before the visibility actually changes.
            selectListener.onVisibilityChanged(visible);
        }

        if (visible) {
            setVisibility(View.VISIBLE);
            // 显示时刷新树形列表
            refreshTreeView();
            if(maskViewRef != null) ViewHelper.rotateArrow(maskViewRef.get(), true);
        } else {
            setVisibility(View.GONE);
            if(maskViewRef != null) ViewHelper.rotateArrow(maskViewRef.get(), false);
        }
    }

    /**
     * Copies each node's count from countMap by org id, recursing into non-leaf nodes; ids missing
     * from the map get 0. No adapter refresh happens here.
     */
    public final void applyDeviceCounts(Map<String, Integer> countMap, List<TreeModel> list) {
        for (TreeModel treeModel : list) {
            Integer deviceCount = countMap.get(treeModel.getOrgId());
            treeModel.setDeviceCount(deviceCount != null ? deviceCount : 0);
            if (!treeModel.isLeaf()) {
                applyDeviceCounts(countMap, (List<TreeModel>) treeModel.get_childrenList());
            }
        }
    }

    /**
     * Null data clears the title and hides the icon, and an icon id of zero or less also hides the
     * icon; the title text comes from get_label(). Views whose references are unset or cleared are
     * skipped.
     */
    public final void updateTitle(TreeModel data) {
        if(iconViewRef != null && iconViewRef.get() != null) {
            if(data == null || data.getIconId() <= 0) {
                iconViewRef.get().setVisibility(GONE);
            } else {
                iconViewRef.get().setVisibility(VISIBLE);
                iconViewRef.get().setImageResource(data.getIconId());
            }
        }

        if(titleTextRef != null && titleTextRef.get() != null) {
            if (data == null) {
                titleTextRef.get().setText("");
            } else {
                titleTextRef.get().setText(data.get_label());
            }
        }
    }
    /*-----------------------------------------------------------setter----------------------------------------*/
    public void setListData(LinkedList<TreeModel> list) {
        // Dropping the adapter makes the initTreeView calls below build a fresh one over the new
        // list.
        this.treeList = list;
        this.treeAdapter = null;

        EnergyLog.logInfo("SelectTreeDialogInPage---setListData---mTreeLinkedList.size():" + (treeList == null ? 0 : treeList.size()));

        // Cleared so the fallback below can tell whether any selection was made.
        currSelectData = null;
        if(list != null && list.size() > 0) {
            TreeModel initData = null;
            // initData is looked up only when initId is set.
            if(!TextUtils.isEmpty(initId)) initData = findByOrgId(initId, treeList);
            // 0 没有权限
            if(initData != null && !"0".equals(initData.getPermissionFlag())) {
                initData.setSelected(true);
                selectInitDepartment(initData);
            } else {
                EnergyLog.logInfo("SelectTreeDialogInPage---setListData---SelectPermission");
               currSelectData = findFirstSelectable(treeList);
               if(currSelectData != null) {
                   currSelectData.setSelected(true);
                   selectInitDepartment(currSelectData);
               }
            }

            // 所有都无权限，默认选择第一个
            if(currSelectData == null) {
                // Reached when the path to the initId node could not be built or
                // findFirstSelectable found nothing; the first row is then used whatever its
                // permission flag.
                selectedPosition = DEFAULT_INDEX;
                currSelectData = treeList.get(DEFAULT_INDEX);
            }
            // Repeated so the fallback row is flagged too.
            currSelectData.setSelected(true);

            if(treeAdapter == null) initTreeView();
            // 更新文本提示
            updateTitle(currSelectData);
        } else {
            // A null or empty list clears the title and hides the icon.
            updateTitle(null);
        }
    }

}
