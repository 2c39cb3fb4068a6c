/*
 * Plain Dialog subclass whose only member is a protected no-argument constructor.
 */
package com.cyratro.ui.dialog;

import android.app.Dialog;

public class AnalysisDataSelectDialog extends Dialog {

    protected AnalysisDataSelectDialog() {
        super(null);
    }
}
