/*
 * Implements DateRangeDialog.PickerStateListener with empty onShow and onDismiss bodies, so
 * opening or closing the picker triggers nothing; the activity argument is not stored.
 */
package app.efficacy.handlers;

import com.cyratro.ui.activity.efficacy.LoadAnalysisActivity;

import app.datepicker.DateRangeDialog;

/**
 * 负荷分析 - 空实现的监听
 */
public class LoadAnalysisNoopListener implements DateRangeDialog.PickerStateListener {
    public LoadAnalysisNoopListener(LoadAnalysisActivity activity) {}

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }
}
