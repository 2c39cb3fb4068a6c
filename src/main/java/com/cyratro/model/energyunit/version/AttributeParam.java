/*
 * Mutable pair of a model id and a property type, filled either through the setters or through the
 * two-argument constructor; the no-argument constructor leaves both fields null.
 */
package com.cyratro.model.energyunit.version;

public class AttributeParam {
   private String modelId;
    private String propertyType;

    public AttributeParam() {
    }

    public String getModelId() {
        return modelId;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public AttributeParam(String modelId, String propertyType) {
        this.modelId = modelId;
        this.propertyType = propertyType;
    }
}
