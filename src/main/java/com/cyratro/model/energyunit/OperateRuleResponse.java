/*
 * Wraps a list of rule summaries with a code, message and state, and can turn that list into
 * DicTypeResponse.DicType entries for code that works with that type.
 */
package com.cyratro.model.energyunit;

import com.cyratro.model.device.DicTypeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares its own code, message and state fields instead of extending ApiResponse.
 */
public class OperateRuleResponse {
    public List<Data> data;
    public String code;
    public String message;
    public String state;
    /**
     * Stays empty until initTypeList runs; getDicTypeData returns this list.
     */
    private List<DicTypeResponse.DicType> realDatas = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public List<DicTypeResponse.DicType> getDicTypeData() {
        return realDatas;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    /**
     * Rebuilds realDatas from data in the same order, passing id, rule name and rule type to each
     * DicType. data must be set first: a null list throws NullPointerException in the loop, while
     * an empty list yields an empty result.
     */
    public void initTypeList(){
        realDatas = new ArrayList<>();
        for (Data item : data){
            realDatas.add(new DicTypeResponse.DicType(item.getId(), item.getRuleName(), item.getRuleType()));
        }
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(String state) {
        this.state = state;
    }

    public static class Data {
        private String id = "";
        private String ruleName = "";
        private String ruleType = "";

        public String getId() {
            return this.id;
        }

        public String getRuleName() {
            return this.ruleName;
        }

        public String getRuleType() {
            return this.ruleType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public void setRuleType(String ruleType) {
            this.ruleType = ruleType;
        }
    }
}
