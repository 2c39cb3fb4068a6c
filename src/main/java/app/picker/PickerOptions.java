/*
 * Holds the settings for a wheel picker dialog as public mutable fields. The constructor fills
 * look-and-feel defaults and picks the layout; listeners, context, dates and year bounds stay at
 * Java defaults, null or 0, for the caller to set.
 */
package app.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;

import com.cyratro.R;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

import app.callback3.IntTripleCallback;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
    //LayoutRes
    public int layoutRes;
    //事件监听
    public CustomListener customLayoutListener;//自定义布局
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;

    //显示类型
    public boolean[] typeFlags;
    //上下文
    public Context context;
    //时间起始时间
    public Calendar startDate, endDate, currentDate;
    public int startYear, endYear;

    //确定 | 取消
    public int cancelColor;
    public int submitColor;
    public int titleTextColor;
    public int bgColor;

    //标题
    public int titleTextSize;
    public int buttonTextSize;

    public ViewGroup decorView;
    //是否是 Dialog
    public boolean isDialog;
    public int gravity;
    //条目
    public int contentTextSize, itemsVisibleCount;
    public int dividerColor;
    public float lineSpacing;
    public WheelView.DividerType dividerType;
    public boolean cyclic;
    //字体
    public Typeface typeface;
    //分隔线
    public IntTripleCallback dividerConfig;

    public PickerOptions(int pickerOption) {
        // Six show flags, with only the first three on by default.
        typeFlags = new boolean[]{true, true, true, false, false, false};

        //确定 | 取消
        cancelColor = 0xFF057DFF;
        submitColor = 0xFF057DFF;
        titleTextColor = 0xFF000000;
        bgColor = 0xFFF5F5F5;

        //标题
        titleTextSize = 18;
        //条目
        contentTextSize = 18;
        //分割线
        dividerColor = 0xFF2A2A2A;
        lineSpacing = 1.6f;
        typeface = Typeface.MONOSPACE;

        dividerType = WheelView.DividerType.FILL;
        // Nine rows visible, wheels not wrapping around, content centred.
        itemsVisibleCount = 9;
        cyclic = false;
        gravity = Gravity.CENTER;

        // Only 1 selects the options layout; any other value, 0 or 2 alike, selects the time
        // layout.
        if (pickerOption == 1) {
            layoutRes = R.layout.pickerview_options;
        } else {
            layoutRes = R.layout.pickerview_time;
        }
    }
}
