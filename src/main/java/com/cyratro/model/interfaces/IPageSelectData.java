/*
 * Read-only contract for a selectable page entry exposing its id, name, type and code.
 */
package com.cyratro.model.interfaces;

public interface IPageSelectData {
    String getId();
    String getName();
    String getType();
    String getCode();
}
