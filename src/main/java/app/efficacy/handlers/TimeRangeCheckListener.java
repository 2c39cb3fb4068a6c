/*
 * Reacts to the time-of-use radio group. Each of the four buttons sets the activity's timeType
 * code and a label string. The month and day titles are rebuilt from that label with amountUnit,
 * then a loading indicator is shown and loadJfpgConsum is called with the new code.
 */
package app.efficacy.handlers;

import android.widget.RadioGroup;

import com.cyratro.R;
import com.cyratro.ui.activity.efficacy.TimeAnalysisActivity;

import presenter.energy.TimeConsumPresenter;
import app.common.ViewHelper;

/**
 * 用能分析 - 时间范围切换监听
 */
public class TimeRangeCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final TimeAnalysisActivity activity;

    public TimeRangeCheckListener(TimeAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int timeRes;
        // Mapping: rb_sharp "01", rb_peak "02", rb_flat "03", rb_valley "04". For example,
        // rb_valley stores "04" and fills both titles with the tou_valley text.
        switch (checkedId) {
            case R.id.rb_peak: {
                timeRes = R.string.tou_peak;
                activity.timeType = "02";
                break;
            }
            case R.id.rb_valley: {
                timeRes = R.string.tou_valley;
                activity.timeType = "04";
                break;
            }
            case R.id.rb_sharp: {
                timeRes = R.string.tou_sharp;
                activity.timeType = "01";
                break;
            }
            case R.id.rb_flat: {
                timeRes = R.string.tou_flat;
                activity.timeType = "03";
                break;
            }
            // Any other id keeps the previous timeType but labels the titles with the sharp
            // string, and still reloads.
            default: {
                timeRes = R.string.tou_sharp;
                break;
            }
        }
        String title = String.format(ViewHelper.getStringById(R.string.format_jfpg_month), ViewHelper.getStringById(timeRes));
        activity.tvSelectJFPGMonth.setText(ViewHelper.formatWithUnit(title, activity.amountUnit));
        title = String.format(ViewHelper.getStringById(R.string.format_jfpg_day), ViewHelper.getStringById(timeRes));
        activity.tvSelectJFPGDay.setText(ViewHelper.formatWithUnit(title, activity.amountUnit));
        ViewHelper.showLoading(activity, true);
        ((TimeConsumPresenter) activity.presenter).loadJfpgConsum(activity.timeType);
    }
}
