package app.tree;

import com.cyratro.R;
import java.util.ArrayList;
import java.util.List;

/**
 * 这个类代表一个树状结构列表中的一个项目。
 * 它包含了树节点的基本信息，如标识符、标签、父节点、子节点列表、展开/折叠状态、选择状态等。
 * <p>
 * <T> 泛型类型，表示节点的ID类型。
 */
public abstract class TreeNode<T> implements Cloneable {
    /**
     * 树节点的层级。
     */
    private int _level = -1;

    /**
     * 指向父节点的引用。
     */
    private TreeNode _parent;

    /**
     * 当前节点的子节点列表。
     */
    private List<? extends TreeNode> _childrenList = new ArrayList<>();

    /**
     * 节点是否展开。
     */
    private boolean isExpand = false;

    /**
     * 节点是否被选择。
     */
    private boolean isSelected = false;

    /**
     * 节点的图标标识符。
     */
    private int _icon;

    /**
     * 克隆方法，用于创建当前对象的副本。
     *
     * @return 返回当前对象的一个副本。
     */
    @Override
    public Object clone() {
        // Object.clone copies fields shallowly, so the copy shares _parent and _childrenList with
        // this node. Because the class implements Cloneable, super.clone is expected to succeed,
        // and null is returned only if it throws.
        TreeNode clone = null;
        try {
            clone = (TreeNode) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    /**
     * 判断两个节点的是否父子关系
     *
     * @param brother 要比较的另一个节点
     * @return 如果指定节点 brother 是此节点的子节点，则返回 true；否则返回 false。
     */
    public abstract boolean child(TreeNode brother);

    /**
     * 获取当前树节点的子节点列表。
     *
     * @return 返回当前树节点的子节点列表。
     */
    public List<? extends TreeNode> get_childrenList() {
        return _childrenList;
    }

    /**
     * 获取节点的图标标识符。
     *
     * @return 返回节点的图标标识符。
     */
    public int get_icon() {
        return _icon;
    }

    /**
     * 获取当前树节点的层级。
     *
     * @return 返回当前树节点的层级。
     */
    public int get_level() {
        // -1 means the level has not been computed yet. A root gets 1 and each child adds 1 to its
        // parent's level, so a root's grandchild is 3. The value is cached, so changing the parent
        // later needs set_level(-1) to recompute it.
        if (_level == -1){
            _level = 1;
            if (_parent != null){
                _level += _parent.get_level();
            }
        }
        return _level;
    }

    /**
     * 获取父节点
     *
     * @return 返回父节点
     */
    public TreeNode get_parent() {
        return _parent;
    }

    /**
     * 获取节点的ID
     *
     * @return 返回节点的ID
     */
    public abstract T get_id();

    /**
     * 获取节点的标签
     *
     * @return 返回节点的标签
     */
    public abstract String get_label();

    /**
     * 获取节点的父ID。
     */
    public abstract T get_parentId();

    /**
     * 检查节点是否展开
     *
     * @return 如果节点展开，则返回true；否则返回false。
     */
    public boolean isExpand() {
        return isExpand;
    }

    /**
     * 判断当前树节点是否为叶子节点。
     *
     * @return 如果当前树节点是叶子节点，则返回 true；否则返回 false。
     */
    public boolean isLeaf() {
        // A node counts as a leaf purely by an empty children list, whatever its parent ID says.
        return _childrenList.size() <= 0;
    }

    /**
     * 判断当前树节点是否为根节点。
     *
     * @return 如果当前树节点为根节点，则返回 true；否则返回 false。
     */
    public boolean isRoot() {
        // A node is a root only when no parent reference is set; get_parentId is not consulted.
        return _parent == null;
    }

    /**
     * 检查节点是否被选择
     *
     * @return 如果节点被选择，则返回true；否则返回false。
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * 判断指定节点是否为此节点的父节点
     *
     * @param brother 要比较的另一个节点。
     * @return 如果指定节点 brother 是此节点的父节点，则返回 true；否则返回 false。
     */
    public abstract boolean parent(TreeNode brother);

    /**
     * 设置节点的展开状态，并据此更新图标
     *
     * @param leaf 是否展开，true表示展开，false表示折叠。
     */
    public void setIsExpand(boolean leaf) {
        this.isExpand = leaf;
        // The icon follows the expand state, so this overwrites any value set earlier through
        // set_icon.
        if (leaf)
            this._icon = R.mipmap.ic_tree_collapsed;
        else
            this._icon = R.mipmap.ic_tree_leaf;
    }

    /**
     * 设置节点的选择状态
     *
     * @param isSelected 是否选择，true表示选择，false表示取消选择。
     */
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * 设置当前树节点的子节点列表。
     *
     * @param _childrenList 要设置的子节点列表。
     */
    public void set_childrenList(List<? extends TreeNode> _childrenList) {
        // The list is kept by reference. Collapsing removes exactly size() rows from the adapter,
        // so the list must not change while the node is expanded.
        this._childrenList = _childrenList;
    }

    /**
     * 设置节点的图标标识符。
     *
     * @param _icon 要设置的图标标识符。
     */
    public void set_icon(int _icon) {
        this._icon = _icon;
    }

    /**
     * 设置当前树节点的层级。
     *
     * @param _level 要设置的层级。
     */
    public void set_level(int _level) {
        this._level = _level;
    }

    /**
     * 设置父节点
     *
     * @param _parent 要设置的父节点
     */
    public void set_parent(TreeNode _parent) {
        this._parent = _parent;
    }

    /**
     * 获取节点图标的资源ID，-1表示没有图标。
     */
    public abstract int getIconId();
}
