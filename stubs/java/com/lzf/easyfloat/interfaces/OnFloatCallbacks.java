// Stand-in for EasyFloat (not served here): hears whether a float was created.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnFloatCallbacks {
    void createdResult(boolean isCreated, String msg, View view);
}
