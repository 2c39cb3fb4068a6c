/*
 * Dismiss callback holding a WheelOptions; on accept it does nothing except throw
 * NullPointerException if that reference is null.
 */
package app.datepicker;

import app.callback3.ObjectCallback;

import java.util.Objects;

public class DismissListener  implements ObjectCallback {
    public final WheelOptions picker;
    public DismissListener(WheelOptions picker) {
        this.picker=picker;
    }

    @Override
    public void accept(Object result) {
                Objects.requireNonNull(picker);
    }
}
