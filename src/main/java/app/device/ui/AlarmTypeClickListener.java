/*
 * Handles taps in the alarm state/type picker. It closes the bottom picker, and only when the
 * tapped row differs from the current selection does it store the new index, reset paging to page
 * 1 and reload the alarm list. isStateSelectShown decides whether stateIndex or typeIndex is
 * updated. Both header labels are then redrawn from the stored indexes.
 */
package app.device.ui;

import android.view.View;

import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.ui.fragment.deviceinfo.DeviceAlarmInfoFragment;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class AlarmTypeClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final DeviceAlarmInfoFragment fragment;

    public AlarmTypeClickListener(DeviceAlarmInfoFragment fragment) {
        this.fragment = fragment;
    }

    // 列表项点击
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.showBottomSelect(false);
        if(fragment.isStateSelectShown) {
            // Tapping the already selected row skips the reload; only the picker closes.
            if(fragment.stateIndex != position) {
                fragment.stateIndex = position;
                fragment.tvCurrSelectState.setText(fragment.stateList.get(position).getDictName());
                fragment.pageNo = 1;
                fragment.refreshAlarmList();
            }
        } else {
            if(fragment.typeIndex != position) {
                fragment.typeIndex = position;
                fragment.typeList.get(position).getRuleType();
                fragment.typeList.get(fragment.typeIndex).getDictCode();
                fragment.pageNo = 1;
                fragment.refreshAlarmList();
            }
        }

        // Labels are refreshed only for non-empty lists, since get(index) on an empty list would
        // throw.
        List<DicTypeResponse.DicType> stateList = fragment.stateList;
        if(stateList!=null && stateList.size()>0)
            fragment.tvCurrSelectState.setText(fragment.stateList.get(fragment.stateIndex).getDictName());
        List<DicTypeResponse.DicType> typeList = fragment.typeList;
        if(typeList!=null && typeList.size()>0)
            fragment.tvCurrSelectType.setText(fragment.typeList.get(fragment.typeIndex).getDictName());

    }
}
