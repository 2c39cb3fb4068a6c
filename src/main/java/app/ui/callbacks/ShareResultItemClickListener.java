/*
 * Handles a tap on a row of the share result selection list. It first closes the top selection
 * panel. In time mode, a different position updates the selected time index and the shown label,
 * then requests fee data. In data type mode, it updates the selected type index when it changed
 * and always requests fee data. It then refreshes the selected labels in both modes.
 */
package app.ui.callbacks;

import android.view.View;

import com.cyratro.ui.activity.ShareResultActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ShareResultItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ShareResultActivity shareActivity;

    public ShareResultItemClickListener(ShareResultActivity activity) {
        this.shareActivity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        shareActivity.setTopSelectShown(false);
        if (shareActivity.timeSelected) {
            // Tapping the time already selected requests nothing.
            if (shareActivity.selectedTimeIndex != position) {
                shareActivity.selectedTimeIndex = position;
                shareActivity.tvCurrTimeSelect.setText(shareActivity.timeList.get(position).getDictName());

                shareActivity.requestFeeData();
            }
        } else {
            if (shareActivity.selectedDataTypeIndex != position) {
                shareActivity.selectedDataTypeIndex = position;
                shareActivity.dataTypeList.get(position).getRuleType();
                shareActivity.dataTypeList.get(shareActivity.selectedDataTypeIndex).getDictCode();
            }
            // In data type mode the request runs even when the tapped position is already
            // selected.
            shareActivity.requestFeeData();
        }
        shareActivity.updateSelectedLabels();
    }
}
