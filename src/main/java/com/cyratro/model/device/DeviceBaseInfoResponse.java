/*
 * Holds the reply for one device's base information. The ApiResponse wrapper is typed on
 * DeviceResponseBody, which groups an AttributeInfo of descriptive fields, a list of BookInfo
 * entries, an ImportantDevice record and a scan-entrance string. The nested classes carry no logic
 * beyond getters and setters, except getScanEntrance, which maps a null entrance to "". Fields
 * left unset stay null, except three AttributeInfo fields that start as the empty string.
 */
package com.cyratro.model.device;

import app.ui.base.ApiResponse;

import java.util.List;

/**
 * The type argument makes DeviceResponseBody the payload type for the ApiResponse base, so callers
 * get the four body parts from that one object.
 */
public class DeviceBaseInfoResponse extends ApiResponse<DeviceBaseInfoResponse.DeviceResponseBody> {

    /**
     * One entry of the body's bookInfo list. Every field is a String except filePathList, so flags
     * and dates are kept as text and any parsing or comparison happens in the caller.
     */
    public static class BookInfo {
        private String createdDate;
        /**
         * The setter stores the given list by reference and the getter returns that same list, so
         * a caller that edits it changes this entry too.
         */
        private List<String> filePathList;
        private String id;
        /**
         * isRequire is a String rather than a boolean, so checks on it must compare text.
         */
        private String isRequire;
        private String itemValue;
        private String physicalDeviceStandBookId;
        private String standBookContent;
        private String standBookName;
        private String standBookNameEn;
        private String standBookType;

        /**
         * Leaves every field null, ready to be filled through the setters.
         */
        public BookInfo() {
        }

        /**
         * Sets only the name and type; createdDate, filePathList, id and the other fields stay
         * null, so readers must handle null on them.
         */
        public BookInfo(String standBookName, String standBookType) {
            this.standBookName = standBookName;
            this.standBookType = standBookType;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public List<String> getFilePathList() {
            return filePathList;
        }

        public String getId() {
            return id;
        }

        public String getIsRequire() {
            return isRequire;
        }

        public String getItemValue() {
            return itemValue;
        }

        public String getPhysicalDeviceStandBookId() {
            return physicalDeviceStandBookId;
        }

        public String getStandBookContent() {
            return standBookContent;
        }

        public String getStandBookName() {
            return standBookName;
        }

        public String getStandBookNameEn() {
            return standBookNameEn;
        }

        public String getStandBookType() {
            return standBookType;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setFilePathList(List<String> filePathList) {
            this.filePathList = filePathList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsRequire(String isRequire) {
            this.isRequire = isRequire;
        }

        public void setItemValue(String itemValue) {
            this.itemValue = itemValue;
        }

        public void setPhysicalDeviceStandBookId(String physicalDeviceStandBookId) {
            this.physicalDeviceStandBookId = physicalDeviceStandBookId;
        }

        public void setStandBookContent(String standBookContent) {
            this.standBookContent = standBookContent;
        }

        public void setStandBookName(String standBookName) {
            this.standBookName = standBookName;
        }

        public void setStandBookNameEn(String standBookNameEn) {
            this.standBookNameEn = standBookNameEn;
        }

        public void setStandBookType(String standBookType) {
            this.standBookType = standBookType;
        }
    }

    /**
     * Descriptive attributes of the device. Three fields are preset to "" and the rest start null.
     */
    public static class AttributeInfo {
        private String channelName;
        private String codePath;
        /**
         * collectWay, firstLevel and secondLevel start as "", so a fresh instance returns empty
         * strings for them instead of null.
         */
        private String collectWay = "";
        private String collection;
        private String collectionStatus;
        private String deviceCode;
        private String deviceName;
        private String dmodelName;
        private String firstLevel = "";
        private String firstName;
        private String id;
        private String modelId;
        private String orgName;
        private String secondLevel = "";
        private String secondName;
        private String standingBookTemplateId;
        private String status;
        private String templateName;

        public String getChannelName() {
            return channelName;
        }

        public String getCodePath() {
            return codePath;
        }

        public String getCollectWay() {
            return collectWay;
        }

        public String getCollection() {
            return collection;
        }

        public String getCollectionStatus() {
            return collectionStatus;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDmodelName() {
            return dmodelName;
        }

        public String getFirstLevel() {
            return firstLevel;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getId() {
            return id;
        }

        public String getModelId() {
            return modelId;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getSecondLevel() {
            return secondLevel;
        }

        public String getSecondName() {
            return secondName;
        }

        public String getStandingBookTemplateId() {
            return standingBookTemplateId;
        }

        public String getStatus() {
            return status;
        }

        public String getTemplateName() {
            return templateName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setCodePath(String codePath) {
            this.codePath = codePath;
        }

        /**
         * Stores any value given, including null, which replaces the "" default. The empty-string
         * guarantee therefore holds only until a setter passes null. The same applies to
         * setFirstLevel and setSecondLevel.
         */
        public void setCollectWay(String collectWay) {
            this.collectWay = collectWay;
        }

        public void setCollection(String collection) {
            this.collection = collection;
        }

        public void setCollectionStatus(String collectionStatus) {
            this.collectionStatus = collectionStatus;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDmodelName(String dmodelName) {
            this.dmodelName = dmodelName;
        }

        public void setFirstLevel(String firstLevel) {
            this.firstLevel = firstLevel;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setSecondLevel(String secondLevel) {
            this.secondLevel = secondLevel;
        }

        public void setSecondName(String secondName) {
            this.secondName = secondName;
        }

        public void setStandingBookTemplateId(String standingBookTemplateId) {
            this.standingBookTemplateId = standingBookTemplateId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }
    }

    /**
     * The payload of the reply. It holds one AttributeInfo, a list of BookInfo entries and one
     * ImportantDevice, all null until set, plus the scan-entrance string.
     */
    public static class DeviceResponseBody {
        private AttributeInfo attributeInfo;
        private List<BookInfo> bookInfo;
        /**
         * Written with the fully qualified name, but it is the same nested ImportantDevice class
         * declared below.
         */
        private com.cyratro.model.device.DeviceBaseInfoResponse.ImportantDevice impDeviceInfo;
        private String scanEntrance;

        public AttributeInfo getAttributeInfo() {
            return attributeInfo;
        }

        /**
         * Returns the stored list or null. No empty list is substituted.
         */
        public List<BookInfo> getBookInfo() {
            return bookInfo;
        }

        public com.cyratro.model.device.DeviceBaseInfoResponse.ImportantDevice getImpDeviceInfo() {
            return impDeviceInfo;
        }

        /**
         * A missing entrance reads as "", so the string switches on it don't throw.
         */
        public String getScanEntrance() {
            return scanEntrance == null ? "" : scanEntrance;
        }

        public void setAttributeInfo(AttributeInfo attributeInfo) {
            this.attributeInfo = attributeInfo;
        }

        public void setBookInfo(List<BookInfo> bookInfo) {
            this.bookInfo = bookInfo;
        }

        public void setImpDeviceInfo(com.cyratro.model.device.DeviceBaseInfoResponse.ImportantDevice impDeviceInfo) {
            this.impDeviceInfo = impDeviceInfo;
        }

        /**
         * Stores null as given. The mapping to "" happens only in getScanEntrance, so the field
         * itself can still be null.
         */
        public void setScanEntrance(String scanEntrance) {
            this.scanEntrance = scanEntrance;
        }
    }

    /**
     * A small record of three String fields, all null until their setters run.
     */
    public static class ImportantDevice {
        private String flag;
        private String id;
        private String orgName;

        public String getFlag() {
            return flag;
        }

        public String getId() {
            return id;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }
    }
}
