/*
 * Binds each AlarmInfo to an energy alarm row with plain text setters. The execute view is
 * registered as a child click target, so taps reach the adapter's OnItemChildClickListener
 * together with the row position.
 */
package alarmcenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratro.R;
import com.cyratro.model.usercenter.AlarmCenterResponse;
import com.cyratro.ui.fragment.usercenter.AlarmCenterFragment;

import java.util.List;

import app.common.ViewHelper;

/**
 * One energy-unit alarm row: unit, data item, actual against threshold, time type and cycle,
 * trigger time, and the execute (confirm) control, enabled only while confirmStatus is "0".
 */
public class EnergyAlarmAdapter extends BaseQuickAdapter<AlarmCenterResponse.AlarmInfo, BaseViewHolder> {

    public final AlarmCenterFragment fragment;

    public EnergyAlarmAdapter(AlarmCenterFragment fragment, int layoutResId, List<AlarmCenterResponse.AlarmInfo> data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmCenterResponse.AlarmInfo item) {
        helper.setText(R.id.tv_unit_name, item.getEnergyUnitName());
        // The data name is combined with its unit name by ViewHelper.
        helper.setText(R.id.tv_param_name, ViewHelper.formatWithUnit(item.getDataName(), item.getDataUnitName()));
        helper.setText(R.id.tv_current_value, item.getActualValue());
        helper.setText(R.id.tv_threshold_value, item.getAlarmValue());
        helper.setText(R.id.tv_type, item.getTimeTypeName());
        helper.setText(R.id.tv_cycle_start, item.getCycleStart());
        helper.setText(R.id.tv_cycle_end, item.getCycleEnd());
        helper.setText(R.id.tv_trigger_time, item.getTriggerTime());
        // Only the exact string "0" counts as pending. A null or any other status shows
        // has_confirmed and disables the control.
        boolean pending = "0".equals(item.getConfirmStatus());
        // Enabled state is set on every bind because recycled rows keep the state of whatever row
        // they showed before.
        helper.getView(R.id.tv_executive).setEnabled(pending);
        helper.setText(R.id.tv_executive, pending ? R.string.confirm : R.string.has_confirmed);
        // Registered on every row, whether the control is enabled or not.
        helper.addOnClickListener(R.id.tv_executive);
    }
}
