/*
 * Describes the patrol home API response as an ApiResponse whose payload is a list of Data
 * entries, each pairing a dictionary code and name with a count. num is kept as a string, and all
 * three fields default to the empty string.
 */
package com.cyratro.model.patrol;

import app.ui.base.ApiResponse;

import java.util.List;

public class PatrolHomeResponse extends ApiResponse<List<PatrolHomeResponse.Data>> {

    public static class Data {
        private String dictCode = "";
        private String num = "";
        private String dictName = "";

        public String getDictCode() {
            return dictCode;
        }

        public String getDictName() {
            return dictName;
        }

        public String getNum() {
            return num;
        }

        public void setDictCode(String dictCode) {
            this.dictCode = dictCode;
        }

        public void setDictName(String dictName) {
            this.dictName = dictName;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

}
