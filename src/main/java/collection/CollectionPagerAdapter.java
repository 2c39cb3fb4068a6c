package collection;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratro.R;
import com.cyratro.model.device.DeviceListResponse;
import com.cyratro.ui.activity.usercenter.MyCollectionActivity;

import java.util.List;

/**
 * The two pages of My collection, one per title: collected devices, then collected energy units.
 * Each page holds a list bound to the activity's device list of that tab; its adapter and empty
 * view are handed to the activity. A device opens its detail (request 10), a unit its dashboard
 * (request 11); both answer with the "clickDevice" they end with. Both screens belong to other
 * tabs and are named, so this page does not depend on their classes being built.
 */
public class CollectionPagerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public final MyCollectionActivity activity;

    public CollectionPagerAdapter(MyCollectionActivity activity, int layoutResId, List<String> titles) {
        super(layoutResId, titles);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String title) {
        RecyclerView recycler = helper.getView(R.id.recycler);
        TextView emptyView = helper.getView(R.id.tv_empty);
        boolean first = helper.getAdapterPosition() == 0;
        BaseQuickAdapter<DeviceListResponse.Device, BaseViewHolder> adapter = new BaseQuickAdapter<DeviceListResponse.Device, BaseViewHolder>(
                R.layout.item_collection, first ? activity.firstDevices : activity.secondDevices) {
            @Override
            protected void convert(BaseViewHolder holder, DeviceListResponse.Device device) {
                holder.setText(R.id.tv_collection_name, first ? device.getDeviceName() : device.getOrgName());
                holder.setText(R.id.tv_collection_org, first ? device.getOrgName() : "");
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                DeviceListResponse.Device device = (DeviceListResponse.Device) baseAdapter.getItem(position);
                Intent intent;
                if (first) {
                    intent = new Intent().setClassName(activity, "com.cyratro.ui.activity.DeviceInfoActivity");
                    intent.putExtra("clickDevice", device);
                } else {
                    intent = new Intent().setClassName(activity, "com.cyratro.ui.activity.usercenter.EnergyUnitActivity");
                    intent.putExtra("orgId", device.getOrgId());
                    intent.putExtra("orgName", device.getOrgName());
                }
                activity.startActivityForResult(intent, first ? 10 : 11);
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        if (first) {
            activity.adapterFirst = adapter;
            activity.emptyViewFirst = emptyView;
        } else {
            activity.adapterSecond = adapter;
            activity.emptyViewSecond = emptyView;
        }
    }
}
