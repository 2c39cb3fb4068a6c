package app.timepick;

import app.range.DateRangeProvider;

/**
 * The quarter picker's range: its check is isRangeValid, and initPicker (re)builds the picker.
 */
public interface PickTimeDisplay extends DateRangeProvider {
    boolean isRangeValid();

    Object initPicker();

    @Override
    default boolean checkRangeDefault() {
        return isRangeValid();
    }
}
