/*
 * Binds each AlarmInfo to a device alarm row with text setters. The confirm button is registered
 * as a child click target, so taps reach the adapter's child click listener with the row position.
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
 * One device alarm row: device, org, data item, actual against alarm value, time, and a confirm
 * button that is enabled while the alarm is unconfirmed (isConfirm other than "1").
 */
public class NormalAlarmAdapter extends BaseQuickAdapter<AlarmCenterResponse.AlarmInfo, BaseViewHolder> {

    public final AlarmCenterFragment fragment;

    public NormalAlarmAdapter(AlarmCenterFragment fragment, int layoutResId, List<AlarmCenterResponse.AlarmInfo> data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmCenterResponse.AlarmInfo item) {
        helper.setText(R.id.tv_alarm_device, item.getDeviceName());
        helper.setText(R.id.tv_alarm_org, item.getOrgName());
        helper.setText(R.id.tv_alarm_item, ViewHelper.formatWithUnit(item.getDataName(), item.getDataUnitName()));
        helper.setText(R.id.tv_alarm_actual, item.getActualValue());
        helper.setText(R.id.tv_alarm_limit, item.getAlarmValue());
        helper.setText(R.id.tv_alarm_time, item.getAlarmTime());
        // Only the exact string "1" counts as confirmed. A null or any other value leaves the
        // button enabled and labelled confirm. This is the opposite default to the energy rows,
        // which treat anything but "0" as confirmed.
        boolean confirmed = "1".equals(item.getIsConfirm());
        // Set on every bind because recycled rows keep the previous row's enabled state.
        helper.getView(R.id.btn_alarm_confirm).setEnabled(!confirmed);
        helper.setText(R.id.btn_alarm_confirm, confirmed ? R.string.has_confirmed : R.string.confirm);
        // Registered on every row. Whether a click gets through depends on the enabled state set
        // above.
        helper.addOnClickListener(R.id.btn_alarm_confirm);
    }
}
