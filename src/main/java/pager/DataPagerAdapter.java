/*
 * Pages the declarable data items of a manual declaration in a grid, reusing ItemPagerAdapter
 * fixed to single choice. Whether selection is allowed is switched at run time through the
 * selectable flag.
 */
package pager;

import com.cyratro.model.manualdeclare.DeviceDeclareDataItem;

import java.util.List;

import app.ui.pager.ItemPagerAdapter;
import contract.SelectableListSource;

/**
 * 人工申报数据项网格分页：一次申报一个数据项。Taps change nothing unless selectable is set.
 */
public class DataPagerAdapter extends ItemPagerAdapter<DeviceDeclareDataItem> {
    /**
     * False by default, so the grid starts without selection until the host sets the flag.
     */
    public boolean selectable;

    public DataPagerAdapter(SelectableListSource host, List<List<DeviceDeclareDataItem>> pages) {
        super(host, pages);
        // Single choice is fixed for every instance of this adapter and is set once the base
        // constructor has run.
        singleChoice = true;
    }

    @Override
    public boolean canSelect() {
        // Reads the flag live, so changing selectable takes effect on the next query without
        // rebuilding the adapter.
        return selectable;
    }
}
