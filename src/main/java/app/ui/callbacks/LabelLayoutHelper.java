/*
 * Sets a label's text and layout parameters, appends a content view to a container, and returns a
 * running width total with contentWidth added.
 */
package app.ui.callbacks;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LabelLayoutHelper {

    public static int addLabelAndAccumulate(TextView label, String labelName, LinearLayout.LayoutParams widthParams,
                                            ViewGroup container, TextView content, int currentWidth, int contentWidth) {
        label.setText(labelName);
        label.setLayoutParams(widthParams);
        container.addView(content);
        // Nothing here measures views, so the widths come from the caller, e.g. 120 and 80 return
        // 200.
        return currentWidth + contentWidth;
    }
}
