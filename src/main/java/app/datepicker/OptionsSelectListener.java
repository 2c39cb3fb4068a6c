/*
 * Confirmation handler for a WheelOptions range picker. It saves the side being edited (end
 * indices when linked, start indices otherwise) together with the current second-column list into
 * the saved fields that WheelScrollListener validates against. It then builds a label from the
 * confirmed wheel positions and passes it, with the current value, to the listener.
 */
package app.datepicker;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class OptionsSelectListener  implements OnOptionsSelectListener {
    public final WheelOptions picker;
    public OptionsSelectListener(WheelOptions picker) {
        this.picker= picker;
    }

    @Override
    public void onOptionsSelect(int startIndex, int endIndex, int opt3, View v) {
                if (picker.linked) {
                    picker.savedEndFirst = picker.endFirstIndex;
                    picker.savedEndSecond = picker.endSecondIndex;
                    picker.savedEndItems = picker.secondItems;
                } else {
                    picker.savedStartFirst = picker.startFirstIndex;
                    picker.savedStartSecond = picker.startSecondIndex;
                    picker.savedStartItems = picker.secondItems;
                }

                String label = picker.buildLabel(startIndex, endIndex, picker.linked);
                if (picker.listener != null) {
                    picker.listener.onSelected(picker.getCurrentValue(), label, false);
                }
    }
}
