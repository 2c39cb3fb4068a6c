/*
 * Handles taps inside the check-item rows of one device part, where position is that part's row in
 * the activity's list and aPosition picks the check entry in entries. Tapping the standard icon
 * shows the entry's patrol standard in a TipDialog. Tapping the abnormal or normal button toggles
 * the entry's result between that code and empty. After every tap the part's summary in
 * activity.resultStatusMap is recomputed from all entries, and the part row is refreshed through
 * activity.adapter.
 */
package app.ui.callbacks;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.cyratro.R;
import com.cyratro.model.patrol.PatrolDeviceResponse;
import com.cyratro.ui.activity.PatrolDeviceActivity;

import dialogs.TipDialog;

import java.util.List;

import app.common.ViewHelper;

// 巡检结果改变
public class PatrolCheckItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final PatrolDeviceActivity activity;
    public final int position;
    public final List<PatrolDeviceResponse.CheckEntry> entries;

    public PatrolCheckItemClickListener(PatrolDeviceActivity activity,
                                        List<PatrolDeviceResponse.CheckEntry> adapterData,
                                        int position) {
        this.activity = activity;
        this.entries = adapterData;
        this.position = position;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int aPosition) {
        // aPosition comes from the tapped row, so entries holds at least one element by the time
        // entries.get(0) runs below.
        PatrolDeviceResponse.CheckEntry entry = entries.get(aPosition);

        switch (view.getId()) {
            case R.id.iv_patrol_standard:
                // 巡检标准
                if (!TextUtils.isEmpty(entry.getPatrolStandard())) {
                    String standard = entry.getPatrolStandard();

                    final TipDialog tipDialog = new TipDialog(activity);
                    tipDialog.title = ViewHelper.getStringById(R.string.patrol_device_check_details);
                    tipDialog.message = standard;
                    tipDialog.show();
                }
                break;

            case R.id.rb_check_abnormal:
                // 改变巡检结果
                if (!"1".equals(entry.getTextResult())) {
                    entry.setTextResult("1");
                    // 普通修改, 直接调用adapter
                    if (activity.adapter != null)
                        activity.adapter.notifyItemChanged(position);
                } else {
                    entry.setTextResult("");
                    // 普通修改, 直接调用adapter
                    if (activity.adapter != null)
                        activity.adapter.notifyItemChanged(position);
                }

                break;

            case R.id.rb_check_normal:
                // 改变巡检结果
                if (!"0".equals(entry.getTextResult())) {
                    entry.setTextResult("0");
                    // 普通修改, 直接调用adapter
                    if (activity.adapter != null)
                        activity.adapter.notifyItemChanged(position);
                } else {
                    entry.setTextResult("");
                    // 普通修改, 直接调用adapter
                    if (activity.adapter != null)
                        activity.adapter.notifyItemChanged(position);
                }
                break;

            default:
                break;
        }

        // 改变设备的巡检状态
        if (TextUtils.isEmpty(activity.resultStatusMap.get(position)))
            activity.resultStatusMap.put(position, "-1");
        // 如果子项结果相同,则将父项结果设为此结果,否则为-1
        String latestStatus = entries.get(0).getTextResult();

        // The summary is the shared result when all entries agree and "-1" otherwise. Entries
        // "0","0","0" give "0". Entries "0","1" give "-1", and so does an empty first entry, since
        // an empty result never equals "-1".
        String result = TextUtils.isEmpty(latestStatus) ? "-1" : latestStatus;
        activity.resultStatusMap.put(position, result);

        // 所有的结果都一致的情况下
        for (PatrolDeviceResponse.CheckEntry item : entries) {
            if (!result.equals(item.getTextResult())) {
                // 去掉父结果
                activity.resultStatusMap.put(position, "-1");
                if (activity.adapter != null)
                    activity.adapter.notifyItemChanged(position);
                return;
            }
        }

        // 刷新当前项
        if (activity.adapter != null)
            activity.adapter.notifyItemChanged(position);
    }
}
