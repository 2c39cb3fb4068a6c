/*
 * Shows a tree as a flat RecyclerView list in which each expanded node is directly followed by its
 * visible descendants. toggleExpand either inserts a node's direct children or removes its visible
 * subtree through the recursive collapseChildren, then refreshes everything. onBindViewHolder tags
 * each arrow container with its position for ExpandClickListener and keeps selectedItem in step
 * with the node flagged as selected. ItemClickListener passes row taps to OnItemClickListener, and
 * keepRootsOnly resets the list to collapsed roots.
 */
package app.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;

import com.cyratro.app.App;

import java.util.LinkedList;
import java.util.List;

import app.ui.callbacks.TextColorUtils;

/**
 * TreeRecyclerAdapter类是一个用于显示树状结构列表的自定义适配器。
 */
public class TreeRecyclerAdapter<T extends TreeNode> extends RecyclerView.Adapter {

    // 存储树状结构列表项的链表
    public LinkedList<T> items = new LinkedList<>();

    // 用于实例化列表项布局的LayoutInflater对象
    public LayoutInflater inflater;

    // 用于缩进子节点的像素数
    public int indent;

    // 当前选中的树节点
    public T selectedItem;

    /**
     * Must be set through setOnItemClickListener before view holders are created, because
     * onCreateViewHolder attaches the row click handler only when this field is non-null.
     */
    public OnItemClickListener itemClickListener;

    // 构造方法,接收上下文环境和初始项目链表作为参数
    public TreeRecyclerAdapter(Context context, LinkedList<T> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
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
            // Children are removed one by one at position + 1, each after the recursive call has
            // removed its own expanded subtree. Example: with root at 2 and children c1 (expanded,
            // with one child) and c2, indices 4, 3 and 3 are removed in that order.
            items.remove(position + 1);
        }
    }

    /**
     * 保留树中的根节点，并更新项目列表。
     */
    public void keepRootsOnly(){
        // Every listed node is marked collapsed, so the roots kept below show no children. Nodes
        // absent from the list are left unchanged.
        LinkedList<T> rootNodes = new LinkedList<>();
        for(T node : items){
            node.setIsExpand(false);
            if(node.get_parent() == null){
                rootNodes.add(node);
            }
        }

        // No change notification is sent here, so the caller must refresh the adapter.
        items.clear();
        items.addAll(rootNodes);
    }

    /**
     * 切换指定位置的树节点的展开/折叠状态。
     *
     * @param position 要切换的树节点的位置。
     */
    public void toggleExpand(int position) {

        // An out-of-range position returns before any node is read, so nothing changes and no
        // refresh is sent.
        if(items == null || items.size() <= position ) {
            return;
        }
        // 如果当前树节点为空或为叶子节点，则不需要进行操作
        if (items.get(position) == null || items.get(position).isLeaf())
            return;
        // 如果当前树节点已展开，则折叠它
        final boolean isExpand1 = items.get(position).isExpand();
        T temp;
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
            items.addAll(position+1, items.get(position).get_childrenList());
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

        // A negative position only clears the previous selection and returns before
        // notifyDataSetChanged.
        if (position < 0){
            return;
        }

        if(items.size()>position){
            selectedItem = items.get(position);
            selectedItem.setSelected(true);
        }
        // 通知适配器数据集已更改，刷新列表视图
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TreeViewHolder viewHolder = (TreeViewHolder) holder;
        TreeNode treeNode = items.get(position);
        if(treeNode.isSelected()){
            // Binding a flagged node records it as selectedItem, so a selection set directly on
            // nodes is picked up when its row is shown.
            selectedItem = (T)treeNode;
            TextColorUtils.setTextColorRes(App.appContext, R.color.text_highlight, viewHolder.title);
        }else{
            TextColorUtils.setTextColorRes(App.appContext, R.color.text_normal, viewHolder.title);
        }

        if (treeNode.isLeaf()) {
            viewHolder.container.setVisibility(View.GONE);
        } else {
            viewHolder.container.setVisibility(View.VISIBLE);
            if (treeNode.isExpand()) {
                viewHolder.arrow.setImageResource(R.mipmap.ic_tree_expanded);
            } else {
                viewHolder.arrow.setImageResource(R.mipmap.ic_tree_collapsed);
            }
        }

        // -1 means no icon; the icon view is then cleared.
        if(treeNode.getIconId() != -1){
            viewHolder.icon.setImageResource(treeNode.getIconId());
        } else {
            viewHolder.icon.setImageDrawable(null);
        }

        viewHolder.title.setText(treeNode.get_label());
        // The tag and listener are set on each bind because a recycled holder may now show a
        // different position, and ExpandClickListener reads the tag back.
        viewHolder.container.setTag(Integer.valueOf(position));
        viewHolder.container.setOnClickListener(new ExpandClickListener(this));
        treeNode.get_icon();
        // Left padding is indent times (level - 1): level 1 gets 0 and level 2 gets one indent.
        viewHolder.itemView.setPadding(indent * (treeNode.get_level()-1), 5, 5, 5);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the row keep its layout
        // parameters.
        View inflate = inflater.inflate(R.layout.item_tree_list, parent, false);
        TreeViewHolder holder = new TreeViewHolder(inflate);
        if (holder.itemView != null){
            if (itemClickListener != null){
               holder.itemView.setOnClickListener(new ItemClickListener(this,holder));
            }
        }
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener item){
        this.itemClickListener = item;
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they shift whenever rows are inserted or removed above.
        return position;
    }

    /**
     * Looks up the title, arrow, icon and arrow container once per holder, so each bind only sets
     * values.
     */
    public static class TreeViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView arrow;
        public ImageView icon;
        public TextView title;
        public TreeViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_tree_title);
            arrow = (ImageView) itemView.findViewById(R.id.iv_arrow);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            container = (LinearLayout) itemView.findViewById(R.id.layout_container);
        }
    }

    /**
     * Receives the layout position of a tapped row.
     */
    public interface OnItemClickListener{
        public void onItemClick(int position);
    }
}
