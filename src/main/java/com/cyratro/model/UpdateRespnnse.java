/*
 * Maps the version-reminder response body. Data carries the latest version number and name, the
 * upgrade mode, the reminder interval, the explanation text and the download link, all exposed
 * through getters.
 */
package com.cyratro.model;

import app.ui.base.ApiResponse;

/**
 * 版本升级接口(interface/appVersionRemind)的返回
 */
public class UpdateRespnnse extends ApiResponse<UpdateRespnnse.Data> {

    /**
     * There are only getters, so a field the response omits keeps its Java default: versionNumber
     * and remindFrequency read 0, and the strings read null.
     */
    public static class Data {
        private int versionNumber;
        private String versionName;
        /**
         * "01" 为强制升级
         */
        private String forceUpgrade;
        /**
         * 非强制升级时的提醒间隔(天)
         */
        private int remindFrequency;
        private String upgradeExplain;
        private String linkUrl;

        public int getVersionNumber() {
            return versionNumber;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getForceUpgrade() {
            return forceUpgrade;
        }

        public int getRemindFrequency() {
            return remindFrequency;
        }

        public String getUpgradeExplain() {
            return upgradeExplain;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
