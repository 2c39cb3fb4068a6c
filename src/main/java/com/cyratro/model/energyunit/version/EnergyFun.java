/*
 * Names a component and lists the AttributeParam pairs of model id and property type attached to
 * it; both fields stay null until set.
 */
package com.cyratro.model.energyunit.version;

import java.util.List;

public class EnergyFun {
    private String componentName;
    private List<AttributeParam> params;

    public String getComponentName() {
        return componentName;
    }

    public List<AttributeParam> getParams() {
        return params;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public void setParams(List<AttributeParam> params) {
        this.params = params;
    }
}
