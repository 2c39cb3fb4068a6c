/*
 * Models a list of dictionary entries. DicType serves IPageSelectData callers through four
 * overrides: getCode returns dictCode, getName returns dictName, getType returns ruleType and
 * getId returns id. Generic selection code therefore reads these fields without knowing DicType.
 * The two- and three-argument constructors build entries from a code and name, optionally with a
 * type, and leave every other field null.
 */
package com.cyratro.model.device;

import com.cyratro.model.interfaces.IPageSelectData;

import app.ui.base.ApiResponse;

import java.util.List;

public class DicTypeResponse extends ApiResponse<List<DicTypeResponse.DicType>> {
    /**
     * Implements IPageSelectData, so instances can be handed to code written against that
     * interface.
     */
    public static class DicType implements IPageSelectData {
        private String createdBy;
        private String createdDate;
        private String dictCode;
        private String dictFlag;
        private String dictName;
        private String id;
        private String lastModifiedBy;
        private String lastModifiedDate;
        private String parentId;
        private String remark;
        private String ruleType;
        private String status;

        @Override
        public String getCode() {
            // Returns the same field as getDictCode, so setDictCode changes the value seen through
            // the interface too.
            return dictCode;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getDictCode() {
            return dictCode;
        }

        public String getDictFlag() {
            return dictFlag;
        }

        public String getDictName() {
            return dictName;
        }

        @Override
        public String getId() {
            // The id is set only through setId. Entries made with the two- or three-argument
            // constructors return null here.
            return id;
        }

        public String getLastModifiedBy() {
            return lastModifiedBy;
        }

        public String getLastModifiedDate() {
            return lastModifiedDate;
        }

        @Override
        public String getName() {
            // Returns the same field as getDictName, so the interface name and the dictionary name
            // are always equal.
            return dictName;
        }

        public String getParentId() {
            return parentId;
        }

        public String getRemark() {
            return remark;
        }

        public String getRuleType() {
            return ruleType;
        }

        public String getStatus() {
            return status;
        }

        @Override
        public String getType() {
            // Reports ruleType as the interface type. An entry built with the two-argument
            // constructor returns null here.
            return ruleType;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setDictCode(String dictCode) {
            this.dictCode = dictCode;
        }

        public void setDictFlag(String dictFlag) {
            this.dictFlag = dictFlag;
        }

        public void setDictName(String dictName) {
            this.dictName = dictName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastModifiedBy(String lastModifiedBy) {
            this.lastModifiedBy = lastModifiedBy;
        }

        public void setLastModifiedDate(String lastModifiedDate) {
            this.lastModifiedDate = lastModifiedDate;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRuleType(String ruleType) {
            this.ruleType = ruleType;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Leaves every field null, for filling through the setters.
         */
        public DicType() {
        }

        /**
         * Sets only code and name. For example, new DicType("a", "b") gives getCode "a", getName
         * "b", and null from getType and getId.
         */
        public DicType(String dictCode, String dictName) {
            this.dictCode = dictCode;
            this.dictName = dictName;
        }

        /**
         * Also sets ruleType, so getType returns the third argument. id and the audit fields stay
         * null.
         */
        public DicType(String dictCode, String dictName, String ruleType) {
            this.dictCode = dictCode;
            this.dictName = dictName;
            this.ruleType = ruleType;
        }
    }
}
