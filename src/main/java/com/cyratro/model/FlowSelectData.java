/*
 * Groups a TagFlowLayout with an int index and an optional IDataItemSelectData. The two-argument
 * constructor leaves selectData null, so code that reads that field must allow for it.
 */
package com.cyratro.model;

import com.cyratro.model.interfaces.IDataItemSelectData;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FlowSelectData {
    public int index;
    public IDataItemSelectData selectData;
    public TagFlowLayout tagFlowLayout;

    public FlowSelectData(TagFlowLayout flowLayout, int index) {
        this.index = index;
        tagFlowLayout = flowLayout;
    }

    public FlowSelectData(TagFlowLayout flowLayout, int index, IDataItemSelectData selectData) {
        this.index = index;
        this.tagFlowLayout = flowLayout;
        this.selectData = selectData;
    }
}
