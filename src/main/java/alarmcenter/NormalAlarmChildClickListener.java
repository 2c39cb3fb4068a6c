/*
 * Handles child clicks on device alarm rows. It shows loading and asks the fragment's presenter to
 * update this alarm's status by id and version, passing the row position along.
 */
package alarmcenter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratro.R;
import com.cyratro.model.usercenter.AlarmCenterResponse;
import com.cyratro.ui.fragment.usercenter.AlarmCenterFragment;

import alarm.presenter.AlarmCenterPresenter;
import app.common.ViewHelper;

/**
 * A device alarm row's confirm button: confirms that alarm (id with its version); the result comes
 * back for that row's position.
 */
public class NormalAlarmChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final AlarmCenterFragment fragment;

    public NormalAlarmChildClickListener(AlarmCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the confirm button acts; other child views are ignored.
        if (view.getId() != R.id.btn_alarm_confirm) {
            return;
        }
        // position indexes fragment.alarmList, which must match the adapter's data.
        AlarmCenterResponse.AlarmInfo alarm = fragment.alarmList.get(position);
        // Loading is shown before the request is sent.
        ViewHelper.showLoading(fragment.getActivity(), true);
        ((AlarmCenterPresenter) fragment.presenter).updateAlarmStatus(alarm.getId(), alarm.getVersion(), position);
    }
}
