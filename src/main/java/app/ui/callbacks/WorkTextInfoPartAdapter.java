/*
 * Nested list adapter for the parts of one device: each row shows the part name and sets up its
 * own list of result items with a new item adapter and a vertical layout manager.
 */
package app.ui.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.patrol.WorkTextInfoResponse;
import com.cyratro.ui.activity.WorkTextInfoActivity;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WorkTextInfoPartAdapter extends BaseQuickAdapter {

  public final WorkTextInfoActivity activity;

  public WorkTextInfoPartAdapter(WorkTextInfoActivity activity, int layoutResId, List<WorkTextInfoResponse.DevicePart> resultParts, int position) {
    super(layoutResId, resultParts);
    this.activity = activity;
  }

  @Override
  public void convert(BaseViewHolder viewHolder, Object item) {
    WorkTextInfoResponse.DevicePart part = (WorkTextInfoResponse.DevicePart) item;
    viewHolder.setText(R.id.tv_device_part_name, part.getPartName());

    RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.recycler_device_part_item);
    List<WorkTextInfoResponse.DevicePartAttrItem> resultItem = part.getResultItem();
    // A new item adapter and layout manager are made on every bind, so a recycled row shows only
    // the current part's items.
    WorkTextItemAdapter itemAdapter = new WorkTextItemAdapter(activity, R.layout.item_device_part_item, resultItem);
    recyclerView.setLayoutManager(new LinearLayoutManager(App.appContext));
    recyclerView.setAdapter(itemAdapter);
  }
}
