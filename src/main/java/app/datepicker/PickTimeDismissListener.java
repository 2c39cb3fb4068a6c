/*
 * Dismiss callback given to the picker dialog; it keeps a reference to its controller but changes
 * no state on dismissal.
 */
package app.datepicker;

import app.callback3.ObjectCallback;

public class PickTimeDismissListener implements ObjectCallback {
    public final PickTimeDialogController owner;

    public PickTimeDismissListener(PickTimeDialogController controller) {
        this.owner = controller;
    }

    @Override
    public void accept(Object obj) {
        // 关闭时无需处理
    }
}
