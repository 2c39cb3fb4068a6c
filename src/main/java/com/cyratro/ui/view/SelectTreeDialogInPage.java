/*
 * Embeds a tree picker in a page. setListData takes the tree rows and picks an initial node: the
 * one whose orgId equals initId, else the first node whose permission flag is not "0", else the
 * first row. It then expands that node's ancestors and builds the tree adapter. A tap on a
 * permitted row or on a search hit stores it in currSelect and hides the view;
 * setPageVisible(true) shows it again, refreshing and scrolling the tree. Typing in the search box
 * feeds searchTree, which fills searchResult by label substring and swaps the list to a flat
 * result adapter, and callers read the choice through the getters.
 */
package com.cyratro.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.device.TreeListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.datepicker.SearchClearClickListener;
import app.datepicker.SelectTreeCollapseListener;
import app.datepicker.InPageSearchTextWatcher;

import app.tree.TreeNode;
import app.tree.TreeRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import app.common.EnergyLog;
import app.common.ToastUtils;
import app.common.ViewHelper;

/**
 * 嵌入页面的树形选择视图
 */

public class SelectTreeDialogInPage extends LinearLayout {

    public Context context;
    public RecyclerView recyclerView;
    public EditText searchEdit;
    public ImageButton clearButton;

    public TreeRecyclerAdapter treeAdapter; //top adapter
    public BaseQuickAdapter searchAdapter; //search adapter

    /**
     * Treated as the flat list of visible rows: the index arithmetic in selectInitDepartment
     * places an expanded node's children directly after it.
     */
    public LinkedList<TreeListBean> treeList = new LinkedList<>(); //tree data
    public ArrayList<TreeListBean> searchResult = new ArrayList<>(); //search results
    public TreeListBean currSelect; //aktualnie wybrany wezęł

    /**
     * Row index of the selection in treeList; refreshTree scrolls so this row sits two rows below
     * the top.
     */
    public int currSelectPosition = 0;
    /**
     * setListData looks this id up, so it must be assigned before that call to steer the initial
     * selection; empty means no preferred node.
     */
    public String initId = "";

    public SelectTreeDialogInPage(Context context) {
        super(context);
        initView(context);
    }

    public SelectTreeDialogInPage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelectTreeDialogInPage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        EnergyLog.logInfo("SelectTreeDialogInPage---init---");
        this.context = context;
        // Inflated with attachToRoot true, so the layout's children are added to this LinearLayout
        // and looked up through it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.select_tree_dialog_in_activity, this, true);
        recyclerView = inflate.findViewById(R.id.sel_time_recyclerView);
        searchEdit = inflate.findViewById(R.id.search_edit);
        inflate.findViewById(R.id.sel_time_ll);
        clearButton = inflate.findViewById(R.id.clear_button);

        clearButton.setOnClickListener(new SearchClearClickListener(this));
        this.setOnClickListener(new SelectTreeCollapseListener(this));
        searchEdit.addTextChangedListener(new InPageSearchTextWatcher(this));
    }

    public final void initTreeView(){
        // Built over treeList itself, so setListData clears treeAdapter to force a rebuild when
        // the list object changes.
        treeAdapter = new TreeRecyclerAdapter(App.appContext, treeList);
        treeAdapter.setOnItemClickListener(new TreeRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                EnergyLog.logInfo("SelectTreeDialogInPage---treeView---onItemClick-->"+position);
                // A flag of "0" marks a node without permission: it shows a toast and leaves
                // selection and visibility unchanged.
                String permission = treeList.get(position).getPermissionFlag();
                if("0".equals(permission)){
                    String NoPermissionTitle = App.appContext.getResources().getString(R.string.no_permission);
                    ToastUtils.showToast(NoPermissionTitle, Toast.LENGTH_SHORT);
                    return;
                }
                // The position, the adapter highlight and currSelect are all updated before
                // hiding, so the getters see the new node.
                currSelectPosition = position;
                if(treeAdapter!=null){
                    treeAdapter.setSelectedPosition(position);
                }
                currSelect = treeList.get(position);
                currSelect.getName();

                setPageVisible(SelectTreeDialogInPage.this, false);
            }
        });
        ViewHelper.addDivider(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.appContext));
        recyclerView.setAdapter(treeAdapter);
    }

    /**
     * The first call creates the result adapter over the given list and installs it on the shared
     * recyclerView in place of the tree adapter; later calls only notify, which works because
     * searchTree always passes the same searchResult list that it clears and refills.
     */
    private void setSearchAdapter(List<TreeListBean> searchResult){
        //1 Adapter
        if(null==searchAdapter){
            searchAdapter = new BaseQuickAdapter<TreeListBean, BaseViewHolder>(R.layout.widget_text_view, searchResult) {
                @Override
                public void convert(final BaseViewHolder holder, TreeListBean item) {
                    holder.setText(R.id.text_view, item.getName());
                    // Selected nodes are drawn in the secondary colour, others in the primary font
                    // colour.
                    holder.setTextColor(R.id.text_view, ViewHelper.getColorById(item.isSelected()?R.color.col_secondary:R.color.col_font_primary1));
                }
            };
            searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //当前选择的消除
                    if(treeAdapter!=null){
                        // Clears the selected flag of the node the tree adapter highlighted, so
                        // that only the search hit keeps selected true.
                        TreeNode oldTreeNode = treeAdapter.selectedItem;
                        if(oldTreeNode!=null){
                            oldTreeNode.setSelected(false);
                        }
                    }
                    currSelect = SelectTreeDialogInPage.this.searchResult.get(position);
                    currSelect.setSelected(true);
                    currSelect.getName();

                    setPageVisible(SelectTreeDialogInPage.this, false);
                }
            });
            ViewHelper.addDivider(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(searchAdapter);
        }else {
            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Showing also calls refreshTree so the tree reflects new data and scrolls to the selection;
     * hiding changes nothing else.
     */
    public static void setPageVisible(SelectTreeDialogInPage selectTreeDialogInPage, boolean visible) {
        if(visible){
            selectTreeDialogInPage.setVisibility(VISIBLE);
            selectTreeDialogInPage.refreshTree();
        }else{
            selectTreeDialogInPage.setVisibility(GONE);
        }
    }

    //刷新树形
    public final void refreshTree(){
        // With no rows there is nothing to show, and treeAdapter is left as it is.
        if(null==treeList||treeList.size()==0){
            return;
        }

        if(treeAdapter == null){
            initTreeView();
        }else {
            treeAdapter.notifyDataSetChanged(); //刷新adapter
        }
        
        // Keeps two rows of context above the selection: for currSelectPosition 5, row 3 goes to
        // the top; rows 0 and 1 need no scroll. The cast holds because both adapter setups install
        // a LinearLayoutManager.
        if(currSelectPosition-2>=0) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(currSelectPosition - 2, 0);
        }
    }

    /*3 遍历树形查询*/
    public final void collectSearchMatches(@Nullable List<? extends TreeNode> _childrenList, String key, List<TreeListBean> searchResult) {
        if(null==_childrenList)return;

        // Walks in pre-order and appends each node whose label contains key (case-sensitive
        // substring) to the searchResult field; it descends only into collapsed nodes, since an
        // expanded node's children are already rows of the scanned list and would otherwise be
        // added twice.
        for (TreeNode treeNode : _childrenList) {
            if(treeNode.get_label().contains(key)){
                this.searchResult.add((TreeListBean) treeNode);
            }
            if(!treeNode.isExpand()){
                collectSearchMatches(treeNode.get_childrenList(), key, searchResult);
            }
        }
    }
    public static void searchTree(SelectTreeDialogInPage selectTreeDialogInPage, String key) {
        // Results are cleared first, so an empty key leaves searchResult empty without touching
        // the adapter on screen.
        selectTreeDialogInPage.searchResult.clear();
        if(!TextUtils.isEmpty(key)){
            selectTreeDialogInPage.collectSearchMatches(selectTreeDialogInPage.treeList, key, selectTreeDialogInPage.searchResult);
            selectTreeDialogInPage.setSearchAdapter(selectTreeDialogInPage.searchResult);
        }
    }

    //设置树形数据
    public void setListData(LinkedList<TreeListBean> linkedList) {
        // Dropping treeAdapter makes selectInitDepartment or the later check build a new adapter
        // over the new list.
        this.treeList = linkedList;
        treeAdapter = null;
        EnergyLog.logInfo("SelectTreeDialogInPage---setListData---mTreeLinkedList.size():"+(this.treeList == null ? 0 : this.treeList.size()));
        currSelect = null;
        if(null!=linkedList&&linkedList.size()>0){
            TreeListBean initNode = null;
            // initNode is used only if it exists and its flag is not "0"; otherwise the first
            // permitted node found depth-first is used.
            if(!TextUtils.isEmpty(initId)){
                initNode = findByOrgId(initId, this.treeList);
            }
            //有权限
            if(null!=initNode&&!"0".equals(initNode.getPermissionFlag())){
                initNode.setSelected(true);
                // currSelect is set there only when the path to the node is found; if not, it
                // stays null and the first row is chosen below.
                selectInitDepartment(initNode);
            }else {
                //初始节点不存在或无权限
                EnergyLog.logInfo("SelectTreeDialogInPage---setListData---SelectPermission");
                currSelect = findFirstSelectable(this.treeList);

                if(null!=currSelect){
                    currSelect.setSelected(true);
                    selectInitDepartment(currSelect);
                }
            }

            //仍未选中时默认选择第一个
            if(null==currSelect){
                // This branch picks row 0 even when its flag is "0".
                currSelectPosition = 0;
                currSelect = this.treeList.get(0);
            }
            currSelect.setSelected(true);

            // Runs when selectInitDepartment was not called or found no path, so the adapter
            // exists after any non-empty list.
            if(null==treeAdapter){
                initTreeView();
            }

            currSelect.getName();
        }
    }

    //画面初始化数据处理
    public void selectInitDepartment(TreeListBean node){
        if(null==node)return;
        // indexList receives the path from findIndexPath: the row of the topmost visible ancestor
        // followed by each child index down to node.
        ArrayList<Integer> indexList = new ArrayList<>();
        boolean success = findIndexPath(indexList, node, treeList);

        EnergyLog.logInfo("SelectTreeDialogInPage---selectInitDepartment---success-->"+success);
        EnergyLog.logInfo("SelectTreeDialogInPage---selectInitDepartment---indexList-->"+indexList);

        if(success){ //是否找到
            if (indexList.size() > 0) {
                if (treeAdapter == null) {  //初始化 recyclerView
                    initTreeView();
                }
                // Expands down the path by summing indices: with rows [A,B,C] and path [1,2,0] for
                // node p, child 0 of B's child 2, B at row 1 is toggled and the index moves to 2,
                // B's first child; adding 2 gives row 4 for that child, which is toggled and moved
                // to 5; adding 0 gives row 5 for p. The sum counts one row per earlier sibling.
                int expandIndex = 0;
                for (int i = 0; i < indexList.size(); i++) {
                    expandIndex += indexList.get(i);
                    if (!treeList.get(expandIndex).isExpand()) {
                        treeAdapter.toggleExpand(expandIndex);
                        // After the last step the index must stay on the target row, so only
                        // intermediate steps move onto the first child.
                        if(i!=indexList.size()-1){
                            expandIndex++;
                        }
                    }
                }
                // This row is stored and highlighted so refreshTree can scroll to it.
                currSelectPosition = expandIndex;
                treeAdapter.setSelectedPosition(expandIndex);
                EnergyLog.logInfo("SelectTreeDialogInPage---initSelectDepartment---expandIndex-->"+expandIndex);
            }

            //点击到选中的状态
            currSelect = node;
        }
    }

    /** 2 遍历查找第一个有权限的节点 */
    public static TreeListBean findFirstSelectable(List<TreeListBean> parent) {
        if(null==parent||parent.size()==0)return null;
        // Depth-first: a node whose flag is not "0" is returned at once; a "0" node is only
        // searched through its children, and skipped if none of them qualifies. A null or empty
        // list yields null.
        for (TreeListBean treeListBean : parent) {
            if("0".equals(treeListBean.getPermissionFlag())){
                TreeListBean selectableChild = findFirstSelectable(treeListBean.get_childrenList());
                if(selectableChild!=null){
                    return selectableChild;
                }
            }else{
                return treeListBean;
            }
        }
        return null;
    }

    /** 1 按orgId递归查找节点 */
    public final TreeListBean findByOrgId(String orgId, List<TreeListBean> data) {
        // Pre-order search returning the first node whose orgId equals orgId, recursing into
        // non-leaf nodes; data and the children of every non-leaf node must not be null.
        for (int i = 0; i < data.size(); i++) {
            TreeListBean node = data.get(i);
            if(orgId.equals(node.getOrgId())){
                return node;
            }
            if(!node.isLeaf()){
                TreeListBean ret = findByOrgId(orgId, node.get_childrenList());
                if(ret!=null){
                    return ret;
                }
            }
        }
        return null;
    }

    //接口部分
    public void setCurrSelectData(TreeListBean treeListBean) {
        currSelect = treeListBean;
    }
    public void setCurrSelectTreePosition(int currSelectTreePosition) {
        currSelectPosition = currSelectTreePosition;
    }
    public TreeListBean getCurrSelectData() {
        return currSelect;
    }
    public String getInitId() {
        return initId;
    }
    public String getCurrSelectName() {
        // Each of these getters returns an empty string while nothing is selected.
        if(null==currSelect){
            return "";
        }
        return currSelect.getName();
    }
    public String getCurrSelectId() {
        if(null==currSelect){
            return "";
        }
        return currSelect.getOrgId();
    }
    public String getCurrSelectPermissionFlag() {
        if(currSelect!=null){
            return currSelect.getPermissionFlag();
        }
        return "";
    }

    /**
     * 查询具体索引位置
     * @param indexList 树形的索引值 作为选中
     * @param target 目标节点
     * @param tree 树形的索引值，作为展开
     */
    public final boolean findIndexPath( List<Integer> indexList, @NonNull TreeListBean target, LinkedList<TreeListBean> tree) {
        // Climbs from target while its parent is collapsed, recording target's index among the
        // parent's children; at a visible level it adds target's row in tree and reverses, so the
        // list reads top-down. For p under collapsed B2 under collapsed B at row 1, [0,2,1]
        // becomes [1,2,0]. Returns false if any index is missing.
        TreeListBean parent = (TreeListBean) target.get_parent();
        EnergyLog.logInfo("SelectTreeDialogInPage---findIndexList---target-->"+target.getName());
        EnergyLog.logInfo("SelectTreeDialogInPage---findIndexList---parent-->"+parent);

        if (null!=parent&&!parent.isExpand()) {
            //父节点不为null且isExpand()为false时，记录在父节点子列表中的位置，继续向上递归
            int index = indexOfBean(target, parent.get_childrenList());
            if (index == -1) {
                return false;
            }
            indexList.add(index);
            return findIndexPath(indexList, parent, tree);
        } else {
            //父节点为null或isExpand()为true时，在树列表中查找位置
            int index = indexOfBean(target, tree);
            if (index < 0) {
                return false;
            }
            indexList.add(index);
            //对List集合进行反转
            Collections.reverse(indexList);
            return true;
        }
    }

    /** 遍历长度所有子元素 相同返回*/
    public final int indexOfBean(TreeListBean bean, List<TreeListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            // Compares getId() values with ==, returning the first matching index or -1.
            if (list.get(i).getId() == bean.getId()) {
                return i;
            }
        }
        return -1;
    }
}
