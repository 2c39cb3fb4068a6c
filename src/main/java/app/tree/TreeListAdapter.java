/*
 * Shows a tree as a flat ListView list in which each expanded node is directly followed by its
 * visible descendants. toggleExpand either inserts a node's direct children after it or removes
 * its visible subtree, using collapseChildren for nested expanded nodes, then refreshes the list.
 * getView indents each row by level and tags the arrow container with its position so that a tap
 * calls toggleExpand. setSelectedPosition moves the selected flag between nodes.
 */
package app.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratro.R;
import com.cyratro.app.App;

import java.util.LinkedList;
import java.util.List;

import app.ui.callbacks.TextColorUtils;

/**
 * TreeListAdapter类是一个用于显示树状结构列表的自定义适配器。
 */
public class TreeListAdapter<T extends TreeNode> extends BaseAdapter {

    // 存储树状结构列表项的链表
    public LinkedList<T> items = new LinkedList<>();

    // 用于实例化列表项布局的LayoutInflater对象
    public LayoutInflater inflater;

    // 用于缩进子节点的像素数
    public int indent;

    // 当前选中的树节点
    public T selectedItem;

    // 构造方法,接收上下文环境和初始项目链表作为参数
    public TreeListAdapter(Context context, LinkedList<T> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        // Indent width in pixels, read through App.appContext rather than the constructor's
        // context, applied once per level below the root.
        this.indent = App.appContext.getResources().getDimensionPixelSize(R.dimen.tree_indent);
    }

    /**
     * 折叠所有子节点
     *
     * @param rootNode 根节点
     * @param position 根节点在列表中的位置
     */
    public void collapseChildren(T rootNode, int position) {
        // 折叠根节点
        rootNode.setIsExpand(false);
        List<? extends TreeNode> rootList = rootNode.get_childrenList();
        for (int i  =0 ; i<rootList.size() ; i++) {
            T n = (T)rootList.get(i);
            if (n.isExpand()) {
                // 递归折叠所有子节点
                collapseChildren(n, position + 1);
            }
            // Each child sits at position + 1 once the recursive call has removed its own expanded
            // subtree, so the same index is removed on every pass. The recursion also clears
            // expanded flags, so a later expand shows only direct children.
            items.remove(position + 1);
        }
    }

    /**
     * 切换指定位置的树节点的展开/折叠状态。
     *
     * @param position 要切换的树节点的位置。
     */
    public void toggleExpand(int position) {
        // 如果当前树节点为空或为叶子节点，则不需要进行操作
        if (items.get(position) == null || items.get(position).isLeaf())
            return;
        // 如果当前树节点已展开，则折叠它
        final boolean isExpand1 = items.get(position).isExpand();
        T temp;
        // Example: with list [R, A, a1, B], R at 0 and A expanded, collapseChildren(A, 1) removes
        // index 2 (a1). Index 1 is then removed twice, dropping A and B and leaving [R].
        if (isExpand1) {
            List<? extends TreeNode> rootList = items.get(position).get_childrenList();
            for (int i  =0 ; i<rootList.size() ; i++) {
                temp = (T) rootList.get(i);
                if (temp.isExpand()) {
                    collapseChildren(temp, position + 1);
                }
                items.remove(position + 1);
            }
        } else {
            // 如果当前树节点未展开，则展开它
            items.addAll(position+1, (List<T>) items.get(position).get_childrenList());
        }
        // 切换当前树节点的展开状态
        items.get(position).setIsExpand(!isExpand1);
        // 通知适配器数据集已更改，刷新列表视图
        notifyDataSetChanged();
    }

    /**
     * 设置选中的树节点。
     *
     * @param position 要选中的树节点的位置。
     */
    public void setSelectedPosition(int position) {
        if (selectedItem != null){
            selectedItem.setSelected(false);
        }
        // A position at or past the end selects nothing new, but the previous node has already
        // been deselected.
        if(items.size()>position){
            selectedItem = items.get(position);
            selectedItem.setSelected(true);
        }
        // 通知适配器数据集已更改，刷新列表视图
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ListViewHolder holder = null;
        // Inflated rows carry their ListViewHolder as a tag, so recycled views skip the
        // findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_tree_list, null);
            holder = new ListViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_tree_title);
            holder.arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
            holder.container = (LinearLayout) convertView.findViewById(R.id.layout_container);
            convertView.setTag(holder);
        } else {
            holder = (ListViewHolder) convertView.getTag();
        }
        TreeNode treeNode = (TreeNode) items.get(position);
        if(treeNode.isSelected()){
            TextColorUtils.setTextColorRes(App.appContext, R.color.text_highlight, holder.title);
        }else{
            TextColorUtils.setTextColorRes(App.appContext, R.color.text_normal, holder.title);
        }

        // Only nodes with children show the arrow container, and its image follows the current
        // expanded flag.
        if (treeNode.get_childrenList().size() > 0) {
            holder.container.setVisibility(View.VISIBLE);
            if (treeNode.isExpand()) {
                holder.arrow.setImageResource(R.mipmap.ic_tree_expanded);
            } else {
                holder.arrow.setImageResource(R.mipmap.ic_tree_collapsed);
            }
        } else {
            holder.container.setVisibility(View.GONE);
        }
        holder.title.setText(treeNode.get_label());
        // The tag is refreshed on every bind because a recycled view may now show a different
        // position, and the click handler reads it back.
        holder.container.setTag(Integer.valueOf(position));
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpand((Integer) v.getTag());
            }
        });
        treeNode.get_icon();
        // Left padding is indent times (level - 1). A root at level 1 gets 0, and a level 3 node
        // gets 2 * indent.
        convertView.setPadding(indent * (treeNode.get_level()-1), 5, 5, 5);
        return convertView;
    }

    /**
     * Holds the three child views of one row layout.
     */
    public static class ListViewHolder {
        public TextView title;
        public ImageView arrow;
        public LinearLayout container;
    }
}
