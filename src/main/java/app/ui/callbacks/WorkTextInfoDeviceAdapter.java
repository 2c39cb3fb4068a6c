/*
 * List adapter for the devices of a work text. Each row shows the device name and a report button
 * whose visibility follows the activity's editable flag, plus a nested list of the device's parts
 * built with a part adapter. Parts without result items are dropped, and the nested list is set up
 * only when at least one part remains.
 */
package app.ui.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ViewHelper;
import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.patrol.WorkTextInfoResponse;
import com.cyratro.ui.activity.WorkTextInfoActivity;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WorkTextInfoDeviceAdapter extends BaseQuickAdapter {

  public final WorkTextInfoActivity activity;

  public WorkTextInfoDeviceAdapter(WorkTextInfoActivity activity, int layoutResId, List<WorkTextInfoResponse.Device> devices) {
    super(layoutResId, devices);
    this.activity = activity;
  }

  @Override
  public void convert(BaseViewHolder viewHolder, Object item) {
    WorkTextInfoResponse.Device registerItem = (WorkTextInfoResponse.Device) item;
    viewHolder.setText(R.id.tv_title, registerItem.getDeviceName());

    // Registering the child click lets the adapter's item-child-click listener receive taps on the
    // report button.
    viewHolder.addOnClickListener(R.id.tv_report);
    if (activity.editable) {
      viewHolder.setGone(R.id.tv_report, true);
    } else {
      // When not editable, the button is also disabled so it cannot be tapped.
      viewHolder.setGone(R.id.tv_report, false);
      viewHolder.getView(R.id.tv_report).setEnabled(false);
    }

    if (registerItem.getResultPart() != null) {
      RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.recycler_device_part);
      List<WorkTextInfoResponse.DevicePart> devicePartList = new ArrayList<>();
      // Example: parts A with 3 items, B with an empty list and C with null items leave only A.
      for (WorkTextInfoResponse.DevicePart p : registerItem.getResultPart()) {
        if (p.getResultItem() != null && p.getResultItem().size() > 0) {
          devicePartList.add(p);
        }
      }
      // The nested list's visibility is decided by whether any part survived the filter.
      viewHolder.setGone(R.id.recycler_device_part, devicePartList.size() != 0);
      int position = viewHolder.getLayoutPosition();
      // Only parts that have items get a nested list
      if (devicePartList.size() != 0) {
        // A new part adapter, divider and layout manager are set on each bind, and the row's
        // layout position is passed to the part adapter.
        WorkTextInfoPartAdapter partAdapter = new WorkTextInfoPartAdapter(activity, R.layout.item_device_part, devicePartList, position);
        ViewHelper.addDivider(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.appContext));
        recyclerView.setAdapter(partAdapter);
      }
    }
  }
}
