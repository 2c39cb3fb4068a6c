/*
 * Opens AlarmInfoActivity for a tapped device alarm row, passing the alarm's id and type, and
 * waits for a result under request code 101.
 */
package alarmcenter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratro.model.usercenter.AlarmCenterResponse;
import com.cyratro.ui.activity.AlarmInfoActivity;
import com.cyratro.ui.fragment.usercenter.AlarmCenterFragment;

/**
 * A device alarm row opens its detail; the fragment's onActivityResult (request 101) writes the
 * returned confirm state back to the row at clickPosition.
 */
public class NormalAlarmItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final AlarmCenterFragment fragment;

    public NormalAlarmItemClickListener(AlarmCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AlarmCenterResponse.AlarmInfo alarm = fragment.alarmList.get(position);
        // The position is stored before the activity starts, so the result handler knows which row
        // to update.
        fragment.clickPosition = position;
        Intent intent = new Intent(fragment.getActivity(), AlarmInfoActivity.class);
        intent.putExtra("alarmId", alarm.getId());
        intent.putExtra("alarmType", alarm.getAlarmType());
        // false marks this as opened from the list rather than from a notification.
        intent.putExtra("isFromNotification", false);
        // 101 must match the request code the fragment's onActivityResult checks.
        fragment.startActivityForResult(intent, 101);
    }
}
