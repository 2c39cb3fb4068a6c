/*
 * API reply whose payload is a list of ResponseBody entries. Each entry has the id, requirement
 * flag, link id, content, name, English name and type fields also found on BookInfo in
 * DeviceBaseInfoResponse, but lacks createdDate, filePathList and itemValue. All fields are
 * Strings and stay null until set.
 */
package com.cyratro.model.device;

import app.ui.base.ApiResponse;

import java.util.List;

public class DeviceTaiZhangResponse extends ApiResponse<List<DeviceTaiZhangResponse.ResponseBody>> {

    /**
     * Declares no constructor, so only the implicit no-argument one exists and every field starts
     * null.
     */
    public static class ResponseBody {
        private String id;
        /**
         * Kept as text, so any check of whether the entry is required compares strings.
         */
        private String isRequire;
        private String physicalDeviceStandBookId;
        private String standBookContent;
        private String standBookName;
        private String standBookNameEn;
        private String standBookType;



        public String getId() {
            return id;
        }

        public String getIsRequire() {
            return isRequire;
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

        public void setId(String id) {
            this.id = id;
        }

        public void setIsRequire(String isRequire) {
            this.isRequire = isRequire;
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
}
