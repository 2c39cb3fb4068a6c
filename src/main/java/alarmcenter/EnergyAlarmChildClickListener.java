/*
 * Handles child clicks on energy alarm rows. It shows loading, builds a single-alarm confirm
 * request and hands it to the fragment's presenter together with the row position.
 */
package alarmcenter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratro.R;
import com.cyratro.model.usercenter.AlarmCenterResponse;
import com.cyratro.model.usercenter.ConfirmAllAlarmRequest;
import com.cyratro.ui.fragment.usercenter.AlarmCenterFragment;

import alarm.presenter.AlarmCenterPresenter;
import app.common.ViewHelper;

/**
 * An energy-unit alarm row's execute control: confirms that one alarm (confirm type "1" with its
 * id); the result comes back for that row's position.
 */
public class EnergyAlarmChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final AlarmCenterFragment fragment;

    public EnergyAlarmChildClickListener(AlarmCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks on any other child view are ignored.
        if (view.getId() != R.id.tv_executive) {
            return;
        }
        // position indexes fragment.alarmList, so that list must be the one the adapter shows.
        AlarmCenterResponse.AlarmInfo alarm = fragment.alarmList.get(position);
        ViewHelper.showLoading(fragment.getActivity(), true);
        // The request carries null first, confirm type "1", and this alarm's id.
        ConfirmAllAlarmRequest request = new ConfirmAllAlarmRequest(null, "1", alarm.getId());
        ((AlarmCenterPresenter) fragment.presenter).confirmAllAlarms(request, position);
    }
}
