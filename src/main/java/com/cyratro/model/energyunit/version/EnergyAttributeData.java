/*
 * Mutable holder for one attribute panel. It carries a title; the org id, model id and property
 * type it belongs to; an AttributeParam; and a list of State rows, each with an icon, a state and
 * a value string. Every field is set on its own, and nothing derives one field from another.
 */
package com.cyratro.model.energyunit.version;

import java.util.List;

public class EnergyAttributeData {

    /**
     * Has its own model id and property type; setting param does not change modelId or
     * propertyType below, nor the reverse.
     */
    private AttributeParam param;
    private String orgId;
    private String modelId;
    private String propertyType;
    private String title;
    /**
     * Null until setDatas is called; the getter returns the stored list as it is.
     */
    private List<State> datas;

    public EnergyAttributeData() {
    }

    public List<State> getDatas() {
        return datas;
    }

    public String getModelId() {
        return modelId;
    }

    public String getOrgId() {
        return orgId;
    }

    public AttributeParam getParam() {
        return param;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getTitle() {
        return title;
    }

    public void setDatas(List<State> datas) {
        this.datas = datas;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setParam(AttributeParam param) {
        this.param = param;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets only the title; datas, param and the id fields stay null until their setters run.
     */
    public EnergyAttributeData(String title) {
        this.title = title;
    }


    /**
     * One display row; icon, state and value are independent strings with no checks.
     */
    public static class State {

        private String icon;
        private String state;
        private String value;

        public String getIcon() {
            return icon;
        }

        public String getState() {
            return state;
        }

        public String getValue() {
            return value;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
