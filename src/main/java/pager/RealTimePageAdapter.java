/*
 * Pages real-time data items in a grid through ItemPagerAdapter and keeps its own reference to the
 * page list so the host can reach the pages.
 */
package pager;

import com.cyratro.model.device.RealTimeDataResponse;

import java.util.List;

import app.ui.pager.ItemPagerAdapter;
import contract.SelectableListSource;

/**
 * 实时数据项网格分页（显示当前值）。pageList is the list the pages are read from.
 */
public class RealTimePageAdapter extends ItemPagerAdapter<RealTimeDataResponse.Data> {
    public final List<List<RealTimeDataResponse.Data>> pageList;

    public RealTimePageAdapter(SelectableListSource host, List<List<RealTimeDataResponse.Data>> pages) {
        super(host, pages);
        // pageList is the same list object that was passed to super; this class makes no copy.
        pageList = pages;
    }
}
