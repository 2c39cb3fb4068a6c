/*
 * Response whose payload is one user's profile: account, names, contacts, image, organization,
 * status, version, tag and location fields. All are held as strings in a static nested bean with
 * plain getters and setters.
 */
package com.cyratro.model.login;

import app.ui.base.ApiResponse;

public class UserInfoResponse extends ApiResponse<UserInfoResponse.User> {
    /**
     * Static nested, so it can be created without a response instance. Every field starts as an
     * empty string, so a getter returns null only after its setter was given null. Setters store
     * values as given, without checks.
     */
    public static class User {
        private String id = "";
        private String userAccount = "";
        private String userRealName = "";
        private String userMobile = "";
        private String userEmail = "";
        private String imageUrl = "";
        /**
         * orgId and orgIds are separate fields; each setter writes only its own, and nothing here
         * keeps them consistent.
         */
        private String orgId = "";
        private String orgIds = "";
        /**
         * Held as a raw string; this class defines no set of allowed values.
         */
        private String status = "";
        private String orgName = "";
        /**
         * Held as a string, so any comparison between versions is left to the caller.
         */
        private String version = "";
        private String tag = "";

        /**
         * locationStatus and clientLocation are independent strings; no code here links one to the
         * other or validates their contents.
         */
        private String locationStatus = "";
        private String clientLocation = "";

        public String getClientLocation() {
            return clientLocation;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLocationStatus() {
            return locationStatus;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getOrgIds() {
            return orgIds;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getStatus() {
            return status;
        }

        public String getTag() {
            return tag;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public String getUserEmail() {
            return userEmail;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public String getVersion() {
            return version;
        }

        public void setClientLocation(String clientLocation) {
            this.clientLocation = clientLocation;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLocationStatus(String locationStatus) {
            this.locationStatus = locationStatus;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setOrgIds(String orgIds) {
            this.orgIds = orgIds;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public void setUserEmail(String userEmail) {
            this.userEmail = userEmail;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public void setUserRealName(String userRealName) {
            this.userRealName = userRealName;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
