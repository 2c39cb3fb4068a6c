/*
 * Toggles the inline chart of a tapped day row and collapses the previously selected row, then
 * stores the tapped position in the fragment's selectedIndex.
 */
package pay.view;

import android.view.View;

import com.cyratro.model.pay.DayCost;
import com.cyratro.ui.fragment.pay.DayConsumptionFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class DayItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final DayConsumptionFragment fragment;

    public DayItemClickListener(DayConsumptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
        // Taps on the header, the total row or positions past the list are ignored.
        if (position == 0 || position == fragment.detailList.size() - 1 || position >= fragment.detailList.size())
            return;

        DayCost.DayCostInfo item = fragment.detailList.get(position);
        if (fragment.isEmptyInfo(item)) return;

        item.setChartShow(!item.isChartShow());
        fragment.adapter.notifyItemChanged(position);
        // Tapping 3 and then 5 collapses 3 and expands 5. Tapping the same row again only toggles
        // it, and selectedIndex 0 is never collapsed.
        if (fragment.selectedIndex > 0 && fragment.selectedIndex != position) {
            fragment.detailList.get(fragment.selectedIndex)
                    .setChartShow(false);
            fragment.adapter.notifyItemChanged(fragment.selectedIndex);
        }
        fragment.selectedIndex = position;
    }
}
