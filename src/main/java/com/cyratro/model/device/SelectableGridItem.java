/*
 * Base for grid items that can be selected; subclasses map name, unit and value onto their own
 * fields, and the selection flag starts false.
 */
package com.cyratro.model.device;

import java.io.Serializable;

public abstract class SelectableGridItem implements Serializable {
    /**
     * Public, and also reached through isSelected() and setSelect, which read and write this same
     * flag.
     */
    public boolean isSelected = false;

    public boolean isSelected() {
        return isSelected;
    }

    public abstract String getItemName();

    public abstract String getItemUnit();

    public abstract String getItemValue();

    public abstract void setItemName(String itemName);

    public abstract void setItemUnit(String itemUnit);

    public abstract void setItemValue(String itemValue);

    public void setSelect(boolean select) {
        isSelected = select;
    }
}
