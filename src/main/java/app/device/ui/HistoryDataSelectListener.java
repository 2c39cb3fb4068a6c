/*
 * Reacts to a choice in HistoryDataFragment's in-page select dialog. It clears the previous
 * selection and chart, gives the ViewPager a new ItemPagerAdapter over the emptied item pages,
 * hides the chart group and shows loading. It then stores the chosen entry's code as the
 * presenter's collectionType before calling loadDataItems, so the load uses the new code.
 */
package app.device.ui;

import android.view.View;

import com.cyratro.model.device.MeterDataItem;
import com.cyratro.model.interfaces.IPageSelectData;
import com.cyratro.ui.fragment.deviceinfo.HistoryDataFragment;
import com.cyratro.ui.view.SelectDialogInPage;

import app.device.DeviceHistoryPresenter;
import app.ui.pager.ItemPagerAdapter;
import app.common.ViewHelper;

public class HistoryDataSelectListener implements SelectDialogInPage.OnSelectListener {

    public final HistoryDataFragment fragment;

    public HistoryDataSelectListener(HistoryDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(IPageSelectData data, int index) {
        // A null selection leaves all state untouched.
        if(data != null) {
            // Each item's select flag is cleared before the list is emptied.
            for(MeterDataItem item : fragment.selectedItems)
                item.setSelect(false);
            fragment.selectedItems.clear();
            fragment.itemPages.clear();
            fragment.pagerAdapter = null;
            fragment.chart.clear();
            if(fragment.pagerAdapter == null) {
                fragment.pagerAdapter = new ItemPagerAdapter<MeterDataItem>(fragment, fragment.itemPages);
                fragment.pagerAdapter.ready = false;
                fragment.viewPager.setAdapter(fragment.pagerAdapter);
            } else {
                fragment.pagerAdapter.cache.clear();
                fragment.pagerAdapter.pages.clear();
                fragment.pagerAdapter.pages.addAll(fragment.itemPages);
                fragment.pagerAdapter.notifyDataSetChanged();
            }
            fragment.groupChart.setVisibility(View.GONE);
            // Loading is shown before the presenter call; the presenter must be a
            // DeviceHistoryPresenter or the casts below throw ClassCastException.
            ViewHelper.showLoading(fragment.getActivity(), true);
            ((DeviceHistoryPresenter)fragment.presenter).collectionType = data.getCode();
            ((DeviceHistoryPresenter)fragment.presenter).loadDataItems();
        }
    }

    @Override
    public void onVisibilityChanged(boolean shown) {

    }

}
