/*
 * Handles taps on a device part row. The normal and abnormal buttons toggle the part's summary in
 * activity.resultStatusMap and pass the matching result to PatrolDeviceActivity.setPartTextResult.
 * The defect button opens a DefectRegisterDialog prefilled for that part. position indexes both
 * resultStatusMap and activity.partInfoList, so the two must describe the same rows.
 */
package app.ui.callbacks;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.cyratro.R;
import com.cyratro.model.patrol.BaseDevicePart;
import com.cyratro.model.patrol.DeviceDefectRequest;
import com.cyratro.ui.activity.PatrolDeviceActivity;
import com.cyratro.ui.dialog.DefectRegisterDialog;

import java.util.ArrayList;
import java.util.List;

public class PatrolDeviceItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final PatrolDeviceActivity activity;

    public PatrolDeviceItemClickListener(PatrolDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.rb_normal:
                // Tapping the already chosen result clears it: summary "0" becomes "-1" with an
                // empty part result, while "1", "-1" or no entry becomes "0".
                if ("0".equals(activity.resultStatusMap.get(position))) {
                    activity.resultStatusMap.put(position, "-1");
                    PatrolDeviceActivity.setPartTextResult(activity, position, "");
                } else {
                    activity.resultStatusMap.put(position, "0");
                    PatrolDeviceActivity.setPartTextResult(activity, position, "0");
                }
                activity.adapter.notifyItemChanged(position);
                break;

            case R.id.rb_abnormal:
                if ("1".equals(activity.resultStatusMap.get(position))) {
                    activity.resultStatusMap.put(position, "-1");
                    PatrolDeviceActivity.setPartTextResult(activity, position, "");
                } else {
                    activity.resultStatusMap.put(position, "1");
                    PatrolDeviceActivity.setPartTextResult(activity, position, "1");
                }
                activity.adapter.notifyItemChanged(position);
                break;

            case R.id.defect:
                DefectRegisterDialog dialog = new DefectRegisterDialog(activity);
                // The dialog is kept in activity.defectDialog so the activity holds a reference to
                // the open dialog.
                activity.defectDialog = dialog;
                // The request takes the find source and plan id from the activity, the
                // organization and device from deviceInfoData, and the part code and name from the
                // tapped part.
                dialog.defectRequest = new DeviceDefectRequest();
                dialog.defectRequest.setFindSource(activity.patrolSourceCode);
                dialog.defectRequest.setPlanId(activity.patrolPlanId);
                dialog.defectRequest.setOrgId(activity.deviceInfoData.getDeviceInfo().getOrgId());
                dialog.defectRequest.setOrgName(activity.deviceInfoData.getDeviceInfo().getOrgName());

                dialog.defectRequest.setDeviceId(activity.deviceInfoData.getDeviceInfo().getId());
                dialog.defectRequest.setDeviceName(activity.deviceInfoData.getDeviceInfo().getDeviceName());
                dialog.defectRequest.setDefectPart(activity.partInfoList.get(position).getPartCode());
                dialog.defectRequest.setDefectPartName(activity.partInfoList.get(position).getPartName());

                // Only the tapped part is offered to the dialog, wrapped in a one-element list,
                // together with both dictionary type lists from the activity.
                List<BaseDevicePart> temp = new ArrayList<>();
                temp.add(activity.partInfoList.get(position));
                dialog.setDicData(temp, activity.dicTypeList, activity.dicTypeListSecond);

                dialog.show();
                break;

            default:
                break;
        }
    }
}
