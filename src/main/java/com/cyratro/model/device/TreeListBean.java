/*
 * Represents one tree node keyed by integer ids. Parent and child links are found by comparing
 * this node's id and parentId with another node's, and the label can append a device count.
 * Besides the tree fields, the node carries org, permission and charge-rule strings and a device
 * state. Several constructors cover different subsets of these fields, and some setters return
 * this so calls can be chained.
 */
package com.cyratro.model.device;

import app.tree.TreeNode;

import app.common.ViewHelper;

public class TreeListBean extends TreeNode<Integer> {


    private int id;
    private int parentId;
    private String name;
    private String orgId;
    private String permissionFlag;
    private String costRuleFlag;//收费规则

    /**
     * 设备状态
     */
    private int device;

    private String deviceCount;

    /**
     * When true, get_label combines name with deviceCount.
     */
    private boolean isShowCount; //名称后显示设备数量

    /**
     * costRuleFlag, device and deviceCount stay at their defaults (null, 0, null), so the count is
     * not shown.
     */
    public TreeListBean(int id, int parentId, String name, String orgId, String permissionFlag) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.orgId = orgId;
        this.permissionFlag = permissionFlag;
    }

    @Override
    public boolean child(TreeNode node) {
        return (this.parentId == (Integer)node.get_id());
    }



    @Override
    public int getIconId() {
        return 0;
    }

    @Override
    public Object clone() {
        // Casts the result of TreeNode.clone back to this type.
        return (TreeListBean)super.clone();
    }

    public String getCostRuleFlag() {
        return costRuleFlag;
    }

    public String getDeviceCount() {
        return deviceCount;
    }

    public int getDeviceState() {
        return device;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOrgId() {
        return orgId;
    }

    public int getParentId() {
        return parentId;
    }

    public String getPermissionFlag() {
        return permissionFlag;
    }

    @Override
    public String get_label() {
        // With the flag off, which is the default, the plain name is returned.
        return isShowCount ? ViewHelper.formatWithUnit(name, deviceCount) : name ;
    }

    @Override
    public boolean parent(TreeNode node) {
        return (this.id == (Integer)node.get_parentId());
    }

    public void setCostRuleFlag(String costRuleFlag) {
        this.costRuleFlag = costRuleFlag;
    }

    /**
     * Returns this, so calls chain, for example setDeviceCount(count).setIsShowCount(true).
     */
    public TreeListBean setDeviceCount(String deviceCount) {
        this.deviceCount = deviceCount;
        return this;
    }

    public TreeListBean setDeviceState(int device) {
        this.device = device;
        return this;
    }

    public void setId(int id) {
        this.id = id;
    }

    public TreeListBean setIsShowCount(boolean showCount) {
        isShowCount = showCount;
        return this;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * 设置权限标志
     */
    public TreeListBean setPermission(String permissionFlag) {
        // Writes the same field as setPermissionFlag; this version returns the bean for chaining.
        this.permissionFlag = permissionFlag;
        return this;
    }

    public void setPermissionFlag(String permissionFlag) {
        this.permissionFlag = permissionFlag;
    }

    @Override
    public String toString() {
        // get_parent() is appended through its own toString, so the output depends on how the
        // parent prints itself.
        return "TreeListBean{" +
                "id=" + id +
                ",name=" + name +
                ", parentId=" + parentId +
                ",parent=" + get_parent() +
                '}';
    }

    @Override
    public Integer get_id() {
        return id;
    }

    @Override
    public Integer get_parentId() {
        return parentId;
    }

    public TreeListBean(int id, int parentId, String name, String orgId, String permissionFlag, String costRuleFlag) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.orgId = orgId;
        this.permissionFlag = permissionFlag;
        this.costRuleFlag = costRuleFlag;
    }

    /**
     * Leaves id and parentId at 0 and every string null.
     */
    public TreeListBean() {
    }

    public TreeListBean(int id, int parentId, String name) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
    }

    public TreeListBean(int id, int parentId, String name, String orgId) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.orgId = orgId;
    }

    /** Children are TreeListBeans here, so the page's searches can walk them as such. */
    @SuppressWarnings("unchecked")
    @Override
    public java.util.List<TreeListBean> get_childrenList() {
        return (java.util.List<TreeListBean>) super.get_childrenList();
    }
}
