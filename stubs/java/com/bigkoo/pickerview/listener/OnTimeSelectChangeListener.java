// Stand-in for Android-PickerView (not served here): hears each date a time picker's wheels pass.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
