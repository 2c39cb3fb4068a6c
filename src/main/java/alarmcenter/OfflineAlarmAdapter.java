package alarmcenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratro.R;
import com.cyratro.model.usercenter.AlarmCenterResponse;
import com.cyratro.ui.fragment.usercenter.AlarmCenterFragment;

import java.util.List;

/**
 * One offline alarm row: the object that went offline, its org, when it went offline and came back
 * (empty while still offline), and its handling state.
 */
public class OfflineAlarmAdapter extends BaseQuickAdapter<AlarmCenterResponse.AlarmInfo, BaseViewHolder> {

    public final AlarmCenterFragment fragment;

    public OfflineAlarmAdapter(AlarmCenterFragment fragment, int layoutResId, List<AlarmCenterResponse.AlarmInfo> data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmCenterResponse.AlarmInfo item) {
        helper.setText(R.id.tv_offline_object, item.getObjName());
        helper.setText(R.id.tv_offline_org, item.getOrgName());
        helper.setText(R.id.tv_offline_time, item.getOffLineTime());
        helper.setText(R.id.tv_online_time, item.getOnLineTime());
        helper.setText(R.id.tv_offline_state, item.getIsConfirmName());
    }
}
