package app.timepick;

import app.range.DateRangeProvider;

/**
 * The quarter picker's range: its check is isRangeValid.
 */
public interface PickTimeDisplay extends DateRangeProvider {
    boolean isRangeValid();

    @Override
    default boolean checkRangeDefault() {
        return isRangeValid();
    }
}
