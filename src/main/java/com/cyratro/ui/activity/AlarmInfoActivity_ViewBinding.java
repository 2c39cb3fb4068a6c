/*
 * Wires AlarmInfoActivity's annotated fields and click handler to its layout. The constructor
 * first passes target and source to the base binding, then looks up each view by id in source,
 * checks its type and stores it in the matching public field of target. The quoted text in each
 * lookup names the field or method and shows up in the error thrown when a required view is
 * missing or has the wrong type.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.cyratro.ui.view.chart.MyLineChart;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class AlarmInfoActivity_ViewBinding extends BaseActivity_ViewBinding {

    @UiThread
    public AlarmInfoActivity_ViewBinding(AlarmInfoActivity target, View source) {
        super(target, source);
        // findRequiredView throws when the id is absent from source, so every bound id must exist
        // in the activity's layout, including the limit and switch sections that initData later
        // hides.
        target.layoutChart = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.layout_chart, "field 'layoutChart'"), R.id.layout_chart, "field 'layoutChart'", ViewGroup.class);
        target.layoutLimitAlarm = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.layout_limit_alarm, "field 'layoutLimitAlarm'"), R.id.layout_limit_alarm, "field 'layoutLimitAlarm'", ViewGroup.class);
        target.layoutSwitchAlarm = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.layout_switch_alarm, "field 'layoutSwitchAlarm'"), R.id.layout_switch_alarm, "field 'layoutSwitchAlarm'", ViewGroup.class);
        target.layoutAlarmInfo = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.layout_alarm_info, "field 'layoutAlarmInfo'"), R.id.layout_alarm_info, "field 'layoutAlarmInfo'", ViewGroup.class);
        // The field is typed as MyLineChart, so the view under mChart must be that class or a
        // subclass or the type check fails.
        target.mChart = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.mChart, "field 'mChart'"), R.id.mChart, "field 'mChart'", MyLineChart.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'"), R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
        target.tvOrgName = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_org_name, "field 'tvOrgName'"), R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        target.tvDataItem = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_data_item, "field 'tvDataItem'"), R.id.tv_data_item, "field 'tvDataItem'", TextView.class);
        target.tvAlarmLocation = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_alarm_location, "field 'tvAlarmLocation'"), R.id.tv_alarm_location, "field 'tvAlarmLocation'", TextView.class);
        target.tvActualValue = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_actual_value, "field 'tvActualValue'"), R.id.tv_actual_value, "field 'tvActualValue'", TextView.class);
        target.tvAlarmValue = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_alarm_value, "field 'tvAlarmValue'"), R.id.tv_alarm_value, "field 'tvAlarmValue'", TextView.class);
        target.tvSwitchChangeType = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_switch_change_type, "field 'tvSwitchChangeType'"), R.id.tv_switch_change_type, "field 'tvSwitchChangeType'", TextView.class);
        target.tvSwitchChangeReason = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_switch_change_reason, "field 'tvSwitchChangeReason'"), R.id.tv_switch_change_reason, "field 'tvSwitchChangeReason'", TextView.class);
        target.tvAlarmInfo = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_alarm_info, "field 'tvAlarmInfo'"), R.id.tv_alarm_info, "field 'tvAlarmInfo'", TextView.class);
        target.tvCharDescAlarmLocation = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_char_desc_alarm_location, "field 'tvCharDescAlarmLocation'"), R.id.tv_char_desc_alarm_location, "field 'tvCharDescAlarmLocation'", TextView.class);
        View view;
        // btConfirm is both stored as a field and given a click listener, so one lookup serves
        // both and its description names both uses.
        view = Utils.findRequiredView(source, R.id.btConfirm, "field 'btConfirm' and method 'onViewClick'");
        target.btConfirm = Utils.findRequiredViewAsType(view, R.id.btConfirm, "field 'btConfirm'", TextView.class);
        // DebouncingOnClickListener drops a click that arrives before an earlier one has been
        // handled, across all such listeners, so a quick double tap sends one confirm request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        // The toolbar back button is bound only for its click, so no field receives it; both
        // listeners call the same onViewClick, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.ibt_toolbar_left, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }
}
