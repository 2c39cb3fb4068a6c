// Stand-in for EasyFloat (not served here): the float view used for single-activity floats.
package com.lzf.easyfloat.widget.activityfloat;

import android.content.Context;
import android.util.AttributeSet;

public class FloatingView extends AbstractDragFloatingView {
    public FloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
