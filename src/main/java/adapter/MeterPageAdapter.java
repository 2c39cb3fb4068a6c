/*
 * Grid pages of meter data items built on ItemPagerAdapter, which receives the host and the list
 * of pages. Binding and toggling both defer to the base class first, then add the value hiding and
 * the listener call.
 */
package adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratro.R;
import com.cyratro.model.device.MeterDataItem;

import java.util.List;

import app.ui.pager.ItemPagerAdapter;
import contract.SelectableListSource;

/**
 * 抄表数据项网格分页。showAlarm shows each item's reading under its name; the listener hears of
 * every tap after the selection has changed.
 */
public class MeterPageAdapter extends ItemPagerAdapter<MeterDataItem> {
    public boolean showAlarm = true;
    public DataItemCallback mOnItemClickListener;

    public MeterPageAdapter(SelectableListSource host, List<List<MeterDataItem>> pages) {
        super(host, pages);
    }

    public void setmOnItemClickListener(DataItemCallback listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void bindItem(BaseViewHolder helper, MeterDataItem item) {
        super.bindItem(helper, item);
        // With showAlarm false the value view is set gone after the base bind, so only the name
        // shows.
        if (!showAlarm) helper.setGone(R.id.tv_item_value, false);
    }

    @Override
    public void toggle(MeterDataItem item) {
        super.toggle(item);
        // This runs after super.toggle, so the listener sees the selection as it now stands. A
        // null listener is skipped.
        if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(item);
    }

    public interface DataItemCallback {
        /**
         * The empty default lets an implementation override nothing.
         */
        default void onItemClick(MeterDataItem item) {
        }
    }
}
