/*
 * Three message counters, total, read and unread, each 0 until set; the setters do not check that
 * the total equals the sum of the other two.
 */
package com.cyratro.model.usercenter;

import java.io.Serializable;

public class MsgCount implements Serializable {
    private int count;
    private int readCount;
    private int unReadCount;

    public MsgCount(){

    }

    public int getCount() {
        return count;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
