/*
 * Response whose payload is a list of menu entries, each with an id, two names, a menu URL, and
 * normal and selected icon URLs.
 */
package com.cyratro.model.login;

import app.ui.base.ApiResponse;

import java.io.Serializable;
import java.util.List;

public class UserPermissionResponse extends ApiResponse<List<UserPermissionResponse.Data>> {
    /**
     * Serializable, with only String fields. No serialVersionUID is declared, so the JVM derives
     * one from the class shape, and changing the fields changes that value.
     */
    public static class Data implements Serializable {

        private String id = "";
        private String menuName = "";
        private String iconSelectedUrl = "";
        private String iconNormalUrl = "";
        private String menuNameEn = "";
        private String menuUrl = "";

        /**
         * Sets only the id. Every other field keeps its empty-string default, and a null argument
         * is stored as null.
         */
        public Data(String id) {
            this.id = id;
        }

        /**
         * No-argument constructor that leaves all fields as empty strings.
         */
        public Data() {
        }

        public String getIconNormalUrl() {
            return iconNormalUrl;
        }

        public String getIconSelectedUrl() {
            return iconSelectedUrl;
        }

        public String getId() {
            return id;
        }

        public String getMenuName() {
            return menuName;
        }

        public String getMenuNameEn() {
            return menuNameEn;
        }

        public String getMenuUrl() {
            return menuUrl;
        }

        public void setIconNormalUrl(String iconNormalUrl) {
            this.iconNormalUrl = iconNormalUrl;
        }

        public void setIconSelectedUrl(String iconSelectedUrl) {
            this.iconSelectedUrl = iconSelectedUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public void setMenuNameEn(String menuNameEn) {
            this.menuNameEn = menuNameEn;
        }

        public void setMenuUrl(String menuUrl) {
            this.menuUrl = menuUrl;
        }
    }
}
