/*
 * Login response whose payload carries a flag, an identity token, an image URL and a name, all as
 * strings.
 */
package com.cyratro.model.login;

import app.ui.base.ApiResponse;

public class LoginResponse extends ApiResponse<LoginResponse.ResponseData> {

    /**
     * A non-static inner class, so each instance needs an enclosing LoginResponse instance to be
     * created. Its fields have no defaults and stay null unless set.
     */
    public class ResponseData {

        private String flag;
        private String id_token;
        private String imgUrl;
        private String name;

        public String getFlag() {
            return flag;
        }

        public String getId_token() {
            return id_token;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setId_token(String id_token) {
            this.id_token = id_token;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
