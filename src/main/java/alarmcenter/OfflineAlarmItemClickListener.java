package alarmcenter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratro.model.usercenter.AlarmCenterResponse;
import com.cyratro.ui.fragment.usercenter.AlarmCenterFragment;

import java.util.List;

/**
 * An offline alarm row tap. Offline alarms have no detail screen in the app (AlarmInfoActivity
 * shows limit and switch alarms only), so the tap only records the row as the clicked one.
 */
public class OfflineAlarmItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final AlarmCenterFragment fragment;
    public final List<AlarmCenterResponse.AlarmInfo> alarms;

    public OfflineAlarmItemClickListener(AlarmCenterFragment fragment, List<AlarmCenterResponse.AlarmInfo> alarms) {
        this.fragment = fragment;
        this.alarms = alarms;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position >= 0 && position < alarms.size()) {
            fragment.clickPosition = position;
        }
    }
}
