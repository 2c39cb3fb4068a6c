// Stand-in for Android-PickerView (not served here): up to three independent wheels of items;
// each move is reported to the options' change callback and confirm reports the indices.
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.contrarywind.view.WheelView;

import java.util.List;

import app.picker.PickerOptions;

public class OptionsPickerView extends BasePickerView {
    private final WheelView[] wheels = new WheelView[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (OptionsPickerView.this.options.dividerConfig != null) {
                    OptionsPickerView.this.options.dividerConfig.accept(index(0), index(1), index(2));
                }
            }
        };
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new WheelView(options.context);
            wheels[i].setCyclic(options.cyclic);
            wheels[i].setOnValueChangedListener(onChange);
            wheelsLayout.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** Fills the wheels; a null list hides its wheel. */
    public void setData(List<?> options1Items, List<?> options2Items, List<?> options3Items) {
        List<?>[] lists = new List<?>[]{options1Items, options2Items, options3Items};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setVisibility(lists[i] == null ? WheelView.GONE : WheelView.VISIBLE);
            wheels[i].setItems(lists[i]);
        }
    }

    public void setSelection(int option1, int option2) {
        wheels[0].setCurrentItem(option1);
        wheels[1].setCurrentItem(option2);
    }

    public void setTitle(String text) {
        setTitleText(text);
    }

    /** Redraws the wheels. */
    public void refresh() {
        for (WheelView wheel : wheels) {
            wheel.invalidate();
        }
    }

    private int index(int wheel) {
        return wheels[wheel].getVisibility() == WheelView.VISIBLE ? wheels[wheel].getCurrentItem() : 0;
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            // The view passed here is the content container, while the library passes the button
            // that was clicked.
            options.optionsSelectListener.onOptionsSelect(index(0), index(1), index(2), contentContainer);
        }
    }
}
