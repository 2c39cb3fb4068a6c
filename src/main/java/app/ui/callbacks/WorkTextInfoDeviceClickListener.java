/*
 * Opens the defect registration dialog when a device row's report button is tapped. It builds a
 * defect request from the activity's patrol source, plan and organization plus the tapped device's
 * id and name, hands over that device's parts with the part and nature type lists, marks that
 * device parts apply and shows the dialog.
 */
package app.ui.callbacks;

import android.view.View;

import com.cyratro.R;
import com.cyratro.model.patrol.DeviceDefectRequest;
import com.cyratro.ui.activity.WorkTextInfoActivity;
import com.cyratro.ui.dialog.DefectRegisterDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class WorkTextInfoDeviceClickListener implements BaseQuickAdapter.OnItemChildClickListener {

  public final WorkTextInfoActivity activity;

  public WorkTextInfoDeviceClickListener(WorkTextInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View childView, int position) {
    if (childView.getId() == R.id.tv_report) {//添加缺陷、设备报修
      // Each tap creates a new dialog and stores it on the activity, replacing any earlier one.
      activity.defectDialog = new DefectRegisterDialog(activity);
      DeviceDefectRequest defectRequest = new DeviceDefectRequest();
      defectRequest.setFindSource(activity.patrolSourceCode);
      defectRequest.setPlanId(activity.patrolPlanId);
      defectRequest.setOrgId(activity.patrolData.getOrgId());
      defectRequest.setOrgName(activity.patrolData.getOrgName());
      // The adapter position is used as an index into the activity's device list, so that list
      // must be in the same order as the adapter's rows.
      defectRequest.setDeviceId(activity.deviceList.get(position).getDeviceId());
      defectRequest.setDeviceName(activity.deviceList.get(position).getDeviceName());
      activity.defectDialog.defectRequest = defectRequest;
      activity.defectDialog.setDicData(activity.deviceList.get(position).getResultPart(), activity.partTypeList, activity.natureTypeList);
      activity.defectDialog.hasDevicePart = true;
      activity.defectDialog.show();
    }
  }
}
