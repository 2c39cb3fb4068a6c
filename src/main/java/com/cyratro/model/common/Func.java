/*
 * Plain holder of three int values (a name id, a picture id and an index), set by the constructor
 * and exposed as public fields.
 */
package com.cyratro.model.common;

public class Func {
    public int funcNameId;
    public int funIndex;
    public int picId;

    public Func(int funcNameId, int picId, int funIndex) {
        this.funcNameId = funcNameId;
        this.picId = picId;
        this.funIndex = funIndex;
    }
}
