/*
 * Node of a drawable tree that links nodes by the integer nodeId and pNodeId, not by the String
 * id, and supplies the tree's label and icon. parent and child compare those integers with another
 * node. get_label can append deviceCount through ViewHelper, and getIconId picks a mipmap drawable
 * from the type fields once and then caches it. Several accessor pairs share one field, so a
 * setter called through either name changes both getters.
 */
package com.cyratro.model.common;

import app.tree.TreeNode;

import app.common.ViewHelper;

import com.cyratro.R;
import java.util.List;

/**
 * Extends TreeNode with Integer keys; get_id and get_parentId return nodeId and pNodeId, so those
 * two ints, set together by setNodeIds, decide where a node sits.
 */
public class TreeModel extends TreeNode<Integer> {

    private String orgName;
    /**
     * Backs both getFlag/setFlag and getPermissionFlag/setPermissionFlag.
     */
    private int flag;
    /**
     * Backs both getId/setId and getOrgId/setOrgId; it plays no part in the parent and child
     * links.
     */
    private String id;
    private int device;
    /**
     * Stored as given; parent and child never read this list and go by nodeId and pNodeId only.
     */
    private List<TreeModel> children;
    private int meter;
    private int channel;
    private String orgLevel;
    private int video;
    private int deviceCount;
    private int channelCount;
    private String collectWay;
    private String firstLevel;
    private String secondLevel;
    private int secondLevelCount;       //用于设备树的分公司 用于显示二级单位数量
    private String classification;      //01-采集监测 02-计费管理
    /**
     * Zero is special: getIconId gives any node whose nodeId is 0 the root icon before it checks
     * any other field.
     */
    private int nodeId;
    private int pNodeId;
    /**
     * "costRule": "0",
     * "deviceCodeReqState": "0",
     * "frequencyNum": "1",
     * "part": 0,
     */
    private int costRule;
    private String deviceCodeReqState;
    private int frequencyNum;
    private int part;
    private String orgPid;
    private String createdDate;
    private int orgOrder;
    private int deviceSort;
    /**
     * When true, get_label passes deviceCount along with the name instead of returning the bare
     * name.
     */
    private boolean isShowCount;
    /**
     * Written only by getIconId and never reset by the setters, so changing meter, device or the
     * other type fields after the first lookup keeps the old icon, unless that lookup resolved to
     * -1.
     */
    private int iconId = -1;

    @Override
    public boolean parent(TreeNode treeItem) {
        // True when this node is treeItem's parent, that is, when treeItem's parent id equals our
        // nodeId; for example, nodeId 3 against a treeItem with pNodeId 3 gives true. The cast
        // unboxes, so a null parent id throws NullPointerException.
        return nodeId == (int) treeItem.get_parentId();
    }

    @Override
    public boolean child(TreeNode treeItem) {
        // Mirror of parent: true when this node's pNodeId equals treeItem's id, meaning this node
        // is treeItem's child.
        return pNodeId== (int) treeItem.get_id();
    }

    public int getChannel() {
        return channel;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public List<TreeModel> getChildren() {
        return children;
    }

    public String getClassification() {
        return classification;
    }

    public String getCollectWay() {
        return collectWay;
    }

    public int getCostRule() {
        return costRule;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getDevice() {
        return device;
    }

    public String getDeviceCodeReqState() {
        return deviceCodeReqState;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public int getDeviceSort() {
        return deviceSort;
    }

    public String getFirstLevel() {
        return firstLevel;
    }

    public int getFlag() {
        return flag;
    }

    public int getFrequencyNum() {
        return frequencyNum;
    }

    @Override
    public Integer get_id() {
        return nodeId;
    }

    @Override
    public Integer get_parentId() {
        return pNodeId;
    }

    public String getId() {
        return id;
    }

    public int getMeter() {
        return meter;
    }

    public String getName() {
        return orgName;
    }

    public int getNodeId() {
        return nodeId;
    }

    public String getOrgId() {
        return id;
    }

    public String getOrgLevel() {
        return orgLevel;
    }

    public String getOrgName() {
        return orgName;
    }

    public int getOrgOrder() {
        return orgOrder;
    }

    public String getOrgPid() {
        return orgPid;
    }

    public int getPart() {
        return part;
    }

    public int getPermissionFlag() {
        return flag;
    }

    public String getSecondLevel() {
        return secondLevel;
    }

    public int getSecondLevelCount() {
        return secondLevelCount;
    }

    public int getVideo() {
        return video;
    }

    @Override
    public String get_label() {
        // With deviceCount 5, the name and the text "5" go to ViewHelper.formatWithUnit; the count
        // is passed even when it is 0.
        if (isShowCount){
            return ViewHelper.formatWithUnit(orgName, String.valueOf(deviceCount));
        }
        return orgName;
    }

    public int getpNodeId() {
        return pNodeId;
    }

    public boolean isShowCount() {
        return isShowCount;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public void setChildren(List<TreeModel> children) {
        this.children = children;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public void setCollectWay(String collectWay) {
        this.collectWay = collectWay;
    }

    public void setCostRule(int costRule) {
        this.costRule = costRule;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public void setDeviceCodeReqState(String deviceCodeReqState) {
        this.deviceCodeReqState = deviceCodeReqState;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public void setDeviceSort(int deviceSort) {
        this.deviceSort = deviceSort;
    }

    public void setFirstLevel(String firstLevel) {
        this.firstLevel = firstLevel;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFrequencyNum(int frequencyNum) {
        this.frequencyNum = frequencyNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public TreeModel setIsShowCount(boolean showCount) {
        // Returns this so it can be chained after setNodeIds while building a node; setShowCount
        // sets the same flag without returning anything.
        isShowCount = showCount;
        return this;
    }

    public void setMeter(int meter) {
        this.meter = meter;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public TreeModel setNodeIds(int id, int pId) {
        // Sets both link keys in one call. A node left at the default nodeId of 0 also gets the
        // root icon.
        this.nodeId = id;
        this.pNodeId = pId;
        return this;
    }

    public void setOrgId(String orgId) {
        this.id = orgId;
    }

    public void setOrgLevel(String orgLevel) {
        this.orgLevel = orgLevel;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgOrder(int orgOrder) {
        this.orgOrder = orgOrder;
    }

    public void setOrgPid(String orgPid) {
        this.orgPid = orgPid;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public void setPermissionFlag(int permissionFlag) {
        this.flag = permissionFlag;
    }

    public void setSecondLevel(String secondLevel) {
        this.secondLevel = secondLevel;
    }

    public void setSecondLevelCount(int secondLevelCount) {
        this.secondLevelCount = secondLevelCount;
    }

    public void setShowCount(boolean showCount) {
        isShowCount = showCount;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public void setpNodeId(int pNodeId) {
        this.pNodeId = pNodeId;
    }

    @Override
    public String toString() {
        // Lists only orgName, flag, device, id and the base class's expand state, not every field.
        return "TreeModel{" +
                "orgName='" + orgName + '\'' +
                ", flag=" + flag +
                ", device=" + device +
                ", isExpand='" + isExpand() + '\'' +
                ", id='" + id + '\'' +
                '}';
    }

    @Override
    public int getIconId() {
        // -1 means no icon has been resolved yet
        if (iconId == -1) {
            int resId;
            // The checks run in a fixed order and the first match wins: root, meter 1, meter 2,
            // device 1, channel 1, then the organization fields. For example, a node with meter 1
            // and device 1 gets the meter icon.
            if (getNodeId() == 0) {
                resId = R.mipmap.tree_root;
            } else if (getMeter() == 1) {
                resId = R.mipmap.tree_meter;
            } else if (getMeter() == 2) {
                resId = R.mipmap.tree_meter_virtual;
            } else if (getDevice() == 1) {
                // Reached only when device is 1; collectWay must be non-null here, because
                // switching on a null String throws NullPointerException.
                switch (getCollectWay()) {
                    case "01":
                        if ("01".equals(getFirstLevel()) && "01".equals(getSecondLevel())) {
                            resId = R.mipmap.tree_device_electric;
                        } else if ("01".equals(getFirstLevel()) && "02".equals(getSecondLevel())) {
                            resId = R.mipmap.tree_device_water;
                        } else {
                            resId = R.mipmap.tree_device;
                        }
                        break;
                    case "02":
                        // Same level test as case "01"; the two cases differ only in their
                        // fallback icon.
                        if ("01".equals(getFirstLevel()) && "01".equals(getSecondLevel())) {
                            resId = R.mipmap.tree_device_electric;
                        } else if ("01".equals(getFirstLevel()) && "02".equals(getSecondLevel())) {
                            resId = R.mipmap.tree_device_water;
                        } else {
                            resId = R.mipmap.tree_device_manual;
                        }
                        break;
                    case "03":
                        resId = R.mipmap.tree_device_gateway;
                        break;
                    case "04":
                        resId = R.mipmap.tree_energy_unit;
                        break;
                    default:
                        // An unknown collect way stores 0, which is not the -1 sentinel, so that
                        // result is cached and returned as 0.
                        resId = 0;
                        break;
                }
            } else if (getChannel() == 1) {
                resId = R.mipmap.tree_channel;
            } else {
                // Only classification and orgLevel matter here; classification "01" yields the org
                // icon for every level except "02", which gets the sub-org icon.
                if ("01".equals(getClassification())) {
                    if ("01".equals(getOrgLevel())) {
                        resId = R.mipmap.tree_org;
                    } else if ("02".equals(getOrgLevel())) {
                        resId = R.mipmap.tree_org_sub;
                    } else {
                        resId = R.mipmap.tree_org;
                    }
                } else if ("02".equals(getClassification())) {
                    if ("02".equals(getOrgLevel())) {
                        resId = R.mipmap.tree_energy_unit;
                    } else {
                        // Resolving to -1 leaves the sentinel in place, so these nodes rerun the
                        // whole chain on every call and return -1 each time.
                        resId = -1;
                    }
                } else {
                    resId = -1;
                }
            }
            iconId = resId;
        }
        return iconId;
    }
}
