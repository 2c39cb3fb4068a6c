/*
 * Models a list of energy data entries as the payload of an ApiResponse, each EnergyData carrying
 * descriptive strings plus a child list of EnergyDataItem. EnergyData exposes its children to
 * selection code through IDataItemUnitData, whose getDataItemList returns the same list as
 * getList, and it exposes its unit name through getUnitName. Each EnergyDataItem reports its name,
 * unit and predict status through IDataItemSelectData and carries its own checked flag, which
 * starts true. EnergyData also keeps selectPosSet, a set of chosen items that the class never
 * fills or trims on its own, so callers keep that set, the list and each item's flag consistent.
 */
package com.cyratro.model.energyunit;

import com.cyratro.model.interfaces.IDataItemSelectData;
import com.cyratro.model.interfaces.IDataItemUnitData;

import app.ui.base.ApiResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataItemResponse extends ApiResponse<List<DataItemResponse.EnergyData>> {

    /**
     * A parent entry; every String field starts as "", so an unset value reads empty rather than
     * null until a setter stores null.
     */
    public static class EnergyData implements IDataItemUnitData {

        private String id = "";
        private String energyUnitId = "";
        private String dataName = "";
        private String dataCode = "";
        private String dataUnitFirstType = "";//单位分类一级展示标准
        private String dataUnitSecondType = "";
        private String dataUseFirstType = "";
        private String dataUseSecondType = "";
        private String dataUseName = "";//单位名称
        private String collectFirstType = "";
        private String collectSecondType = "";
        private String collectThirdType = "";
        private String collectWay = "";
        private String dataPrecision = "";
        private String dataType = "";
        private String expression = "";
        private String expressionVariable = "";
        private String status = "";
        private String dataOrder = "";
        private String predictStatus = "";

        /**
         * Starts as an empty ArrayList, so getList and getDataItemList return a usable list until
         * setList replaces it; setList keeps the given reference, so later changes made through
         * either reference show in both.
         */
        private List<EnergyDataItem> list = new ArrayList<>();
        //选中的列表元素
        private Set<EnergyDataItem> selectPosSet = new HashSet<>();

        public EnergyData() {
        }

        public String getCollectFirstType() {
            return collectFirstType;
        }

        public String getCollectSecondType() {
            return collectSecondType;
        }

        public String getCollectThirdType() {
            return collectThirdType;
        }

        public String getCollectWay() {
            return collectWay;
        }

        public String getDataCode() {
            return dataCode;
        }

        /**
         * Returns the very list held in list, typed with a wildcard, so interface callers can read
         * items as IDataItemSelectData but cannot add to it through this reference; edits made
         * through getList show up here.
         */
        @Override
        public List<? extends IDataItemSelectData> getDataItemList() {
            return list;
        }

        public String getDataName() {
            return dataName;
        }

        public String getDataOrder() {
            return dataOrder;
        }

        public String getDataPrecision() {
            return dataPrecision;
        }

        public String getDataType() {
            return dataType;
        }

        public String getDataUnitFirstType() {
            return dataUnitFirstType;
        }

        public String getDataUnitSecondType() {
            return dataUnitSecondType;
        }

        public String getDataUseFirstType() {
            return dataUseFirstType;
        }

        public String getDataUseName() {
            return dataUseName;
        }

        public String getDataUseSecondType() {
            return dataUseSecondType;
        }

        public String getEnergyUnitId() {
            return energyUnitId;
        }

        public String getExpression() {
            return expression;
        }

        public String getExpressionVariable() {
            return expressionVariable;
        }

        public String getId() {
            return id;
        }

        public List<EnergyDataItem> getList() {
            return list;
        }

        public String getPredictStatus() {
            return predictStatus;
        }

        /**
         * Returns the live set, not a copy. EnergyDataItem does not override equals or hashCode,
         * so membership is by object identity: two items with identical fields count as two
         * entries, and an item is found only if it is the same instance taken from list.
         */
        public Set<EnergyDataItem> getSelectPosSet() {
            return selectPosSet;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Answers the interface's unit name with dataUseName; dataUnitFirstType and
         * dataUnitSecondType play no part, and EnergyData has no dataUnitName field.
         */
        @Override
        public String getUnitName() {
            return dataUseName;
        }

        public void setCollectFirstType(String collectFirstType) {
            this.collectFirstType = collectFirstType;
        }

        public void setCollectSecondType(String collectSecondType) {
            this.collectSecondType = collectSecondType;
        }

        public void setCollectThirdType(String collectThirdType) {
            this.collectThirdType = collectThirdType;
        }

        public void setCollectWay(String collectWay) {
            this.collectWay = collectWay;
        }

        public void setDataCode(String dataCode) {
            this.dataCode = dataCode;
        }

        public void setDataName(String dataName) {
            this.dataName = dataName;
        }

        public void setDataOrder(String dataOrder) {
            this.dataOrder = dataOrder;
        }

        public void setDataPrecision(String dataPrecision) {
            this.dataPrecision = dataPrecision;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public void setDataUnitFirstType(String dataUnitFirstType) {
            this.dataUnitFirstType = dataUnitFirstType;
        }

        public void setDataUnitSecondType(String dataUnitSecondType) {
            this.dataUnitSecondType = dataUnitSecondType;
        }

        public void setDataUseFirstType(String dataUseFirstType) {
            this.dataUseFirstType = dataUseFirstType;
        }

        public void setDataUseName(String dataUseName) {
            this.dataUseName = dataUseName;
        }

        public void setDataUseSecondType(String dataUseSecondType) {
            this.dataUseSecondType = dataUseSecondType;
        }

        public void setEnergyUnitId(String energyUnitId) {
            this.energyUnitId = energyUnitId;
        }

        public void setExpression(String expression) {
            this.expression = expression;
        }

        public void setExpressionVariable(String expressionVariable) {
            this.expressionVariable = expressionVariable;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Stores the given list itself. Passing null makes getList and getDataItemList return
         * null, and selectPosSet is left untouched, so it may still hold items from the replaced
         * list.
         */
        public void setList(List<EnergyDataItem> list) {
            this.list = list;
        }

        public void setPredictStatus(String predictStatus) {
            this.predictStatus = predictStatus;
        }

        /**
         * Replaces the set reference; nothing checks that its items belong to list.
         */
        public void setSelectPosSet(Set<EnergyDataItem> selectPosSet) {
            this.selectPosSet = selectPosSet;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }

    /**
     * A child entry shown as one selectable row. Unlike in the parent, dataUnitFirstType,
     * dataUnitSecondType and dataUnitName have no initializer and read null until set; the other
     * String fields start as "".
     */
    public static class EnergyDataItem implements IDataItemSelectData {

        private String id = "";
        private String energyUnitId = "";
        private String dataName = "";
        private String dataCode = "";
        private String dataUnitFirstType;//单位分类一级展示标准
        private String dataUnitSecondType;
        /**
         * Only the child has this field, and getItemUnit returns it, so an item whose unit was
         * never set reports a null unit rather than an empty one.
         */
        private String dataUnitName;
        private String dataUseFirstType = "";
        private String dataUseSecondType = "";
        private String dataUseName = "";//单位名称
        private String collectFirstType = "";
        private String collectSecondType = "";
        private String collectThirdType = "";
        private String collectWay = "";
        private String dataPrecision = "";
        private String dataType = "";
        private String expression = "";
        private String expressionVariable = "";
        private String status = "";
        private String dataOrder = "";
        private String predictStatus = "";
        /**
         * This flag is separate from the parent's selectPosSet: clearing it does not remove the
         * item from that set.
         */
        private boolean isChecked = true;//默认选中

        public EnergyDataItem() {
        }

        public String getCollectFirstType() {
            return collectFirstType;
        }

        public String getCollectSecondType() {
            return collectSecondType;
        }

        public String getCollectThirdType() {
            return collectThirdType;
        }

        public String getCollectWay() {
            return collectWay;
        }

        public String getDataCode() {
            return dataCode;
        }

        public String getDataName() {
            return dataName;
        }

        public String getDataOrder() {
            return dataOrder;
        }

        public String getDataPrecision() {
            return dataPrecision;
        }

        public String getDataType() {
            return dataType;
        }

        public String getDataUnitFirstType() {
            return dataUnitFirstType;
        }

        public String getDataUnitName() {
            return dataUnitName;
        }

        public String getDataUnitSecondType() {
            return dataUnitSecondType;
        }

        public String getDataUseFirstType() {
            return dataUseFirstType;
        }

        public String getDataUseName() {
            return dataUseName;
        }

        public String getDataUseSecondType() {
            return dataUseSecondType;
        }

        public String getEnergyUnitId() {
            return energyUnitId;
        }

        public String getExpression() {
            return expression;
        }

        public String getExpressionVariable() {
            return expressionVariable;
        }

        public String getId() {
            return id;
        }

        /**
         * Reports dataName as the item name, so getItemName and getDataName always return the same
         * value.
         */
        @Override
        public String getItemName() {
            return dataName;
        }

        /**
         * Reports dataUnitName, not dataUseName, so a parent's getUnitName and its children's
         * getItemUnit come from different fields and can differ.
         */
        @Override
        public String getItemUnit() {
            return dataUnitName;
        }

        /**
         * Satisfies IDataItemSelectData with the raw predictStatus string, "" until set; the value
         * is not interpreted here.
         */
        @Override
        public String getPredictStatus() {
            return predictStatus;
        }

        public String getStatus() {
            return status;
        }

        public boolean isChecked() {
            return isChecked;
        }

        /**
         * Only flips this flag and touches no parent's selectPosSet, so if the two are to agree,
         * the caller updates both.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setCollectFirstType(String collectFirstType) {
            this.collectFirstType = collectFirstType;
        }

        public void setCollectSecondType(String collectSecondType) {
            this.collectSecondType = collectSecondType;
        }

        public void setCollectThirdType(String collectThirdType) {
            this.collectThirdType = collectThirdType;
        }

        public void setCollectWay(String collectWay) {
            this.collectWay = collectWay;
        }

        public void setDataCode(String dataCode) {
            this.dataCode = dataCode;
        }

        public void setDataName(String dataName) {
            this.dataName = dataName;
        }

        public void setDataOrder(String dataOrder) {
            this.dataOrder = dataOrder;
        }

        public void setDataPrecision(String dataPrecision) {
            this.dataPrecision = dataPrecision;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public void setDataUnitFirstType(String dataUnitFirstType) {
            this.dataUnitFirstType = dataUnitFirstType;
        }

        public void setDataUnitName(String dataUnitName) {
            this.dataUnitName = dataUnitName;
        }

        public void setDataUnitSecondType(String dataUnitSecondType) {
            this.dataUnitSecondType = dataUnitSecondType;
        }

        public void setDataUseFirstType(String dataUseFirstType) {
            this.dataUseFirstType = dataUseFirstType;
        }

        public void setDataUseName(String dataUseName) {
            this.dataUseName = dataUseName;
        }

        public void setDataUseSecondType(String dataUseSecondType) {
            this.dataUseSecondType = dataUseSecondType;
        }

        public void setEnergyUnitId(String energyUnitId) {
            this.energyUnitId = energyUnitId;
        }

        public void setExpression(String expression) {
            this.expression = expression;
        }

        public void setExpressionVariable(String expressionVariable) {
            this.expressionVariable = expressionVariable;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPredictStatus(String predictStatus) {
            this.predictStatus = predictStatus;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
