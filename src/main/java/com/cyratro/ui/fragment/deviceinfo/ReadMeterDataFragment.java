/*
 * Shows a device's meter data items in a paged grid and loads a table of readings for the selected
 * items over a chosen time range. initData starts the item fetch on an io thread and hands the
 * result to a MeterDataItemsObserver built on the presenter. onMeterDataLoaded stores the items,
 * selects the first, rebuilds the pages of at most 9 items and requests the table data, which
 * comes back through showTable. initViews must run before initData and before any selection,
 * because it sets the time picker and the presenter's device id and type that those paths read.
 */
package com.cyratro.ui.fragment.deviceinfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.device.DeviceListResponse;
import com.cyratro.model.device.MeterDataItem;
import com.cyratro.model.device.MeterReadDataResponse;
import com.cyratro.model.device.MeterReadTable;
import com.cyratro.model.device.SelectableGridItem;
import com.cyratro.ui.view.ScaleCircleNavigator;
import com.young.think.RecyclerTableView;

import adapter.MeterPageAdapter;
import api.ApiClient;
import app.ui.base.BasePresenter;
import app.ui.base.DeviceFragment;
import app.device.ui.ReadMeterPageChangeCallback;
import app.common.EnergyLog;
import app.common.ViewHelper;
import contract.ItemSelectView;
import contract.MeterReadView;
import app.datepicker.DateRangeDialog;
import app.datepicker.IndicatorBinder;
import presenter.MeterDataItemsObserver;
import app.device.MeterReadPresenter;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ReadMeterDataFragment extends DeviceFragment
        implements MeterReadView<MeterReadDataResponse>, ItemSelectView, DateRangeDialog.OnTimeChangedListener {

    /**
     * Every item from the last non-empty load; while it is empty, initData treats the fragment as
     * not yet loaded and fetches again.
     */
    public List<MeterDataItem> allItems = new ArrayList<>();
    public List<MeterDataItem> selectedItems = new ArrayList<>();
    /**
     * allItems split into consecutive chunks of at most 9, rebuilt from scratch by updatePages.
     */
    public List<List<MeterDataItem>> pages = new ArrayList<>();

    @BindView(R.id.tvStartTime)
    public TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    public TextView tvEndTime;

    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;
    @BindView(R.id.indicator)
    public MagicIndicator indicator;
    @BindView(R.id.groupSelectData)
    public ViewGroup groupSelectData;
    @BindView(R.id.layoutEndTime)
    public ViewGroup layoutEndTime;
    @BindView(R.id.layoutStartTime)
    public ViewGroup layoutStartTime;
    @BindView(R.id.recyclerTable)
    public RecyclerTableView recyclerTable;

    public DateRangeDialog timePicker;
    public ScaleCircleNavigator circleNavigator;
    /**
     * Number of chunks in pages; it drives the indicator's visibility, its circle count and the
     * pager's start position.
     */
    public int pageCount;

    public MeterPageAdapter pagerAdapter;
    public String[] tableHeaders = new String[]{
            ViewHelper.getStringById(R.string.device_menu_data),
            ViewHelper.getStringById(R.string.data_job_start_time),
            ViewHelper.getStringById(R.string.data_job_end_time),
            ViewHelper.getStringById(R.string.data_job_time)};

    public ReadMeterDataFragment(DeviceListResponse.Device device) {
        super(device);
    }

    public ReadMeterDataFragment() {
    }

    @Override
    public void initData() {
        // Without a device there is nothing to query, so nothing is fetched or shown.
        if (device == null) {
            return;
        }
        // Only the first load hits the network; later calls reuse allItems and just rebuild the
        // pages and adapter.
        if (allItems.size() == 0) {
            showProgress(true);
            // The cast relies on createPresenter returning a MeterReadPresenter; its deviceId and
            // deviceType come from initViews.
            MeterReadPresenter meterPresenter = (MeterReadPresenter) presenter;
            ApiClient.getInstance().getMeterDataItems(meterPresenter.deviceId, meterPresenter.deviceType)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MeterDataItemsObserver(meterPresenter));
        } else {
            // 非第一次加载
            updatePages();
        }
    }

    @Override
    public void initViews() {
        timePicker = new DateRangeDialog(getActivity(), true);
        // 86,400,000 ms is 24 hours, the fixed span between start and end.
        timePicker.fixedSpanMillis = 86_400_000L;// 间隔1天
        timePicker.timeListener = this;
        timePicker.bindStartClick(layoutStartTime);
        timePicker.bindEndClick(layoutEndTime);
        timePicker.setViews(tvStartTime, tvEndTime);
        timePicker.initView(new boolean[]{true, true, true, true, false, false});

        // The upper bound is the current hour, with minutes, seconds and milliseconds dropped, so
        // 14:37:12.345 becomes 14:00:00.000.
        Calendar maxTime = Calendar.getInstance();
        maxTime.set(Calendar.MILLISECOND, 0);
        maxTime.set(Calendar.SECOND, 0);
        maxTime.set(Calendar.MINUTE, 0);
        long endInMillis = maxTime.getTimeInMillis();
        // 一年前
        maxTime.add(Calendar.YEAR, -1);
        long startInMillis = maxTime.getTimeInMillis();
        // One calendar year back from that hour, so the maximum span is 365 or 366 days, e.g.
        // 31,536,000,000 ms for 365 days.
        long spanInMillis = endInMillis - startInMillis;
        timePicker.maxSpanMillis = spanInMillis;
        timePicker.rangeErrorType = 1;

        ((MeterReadPresenter) presenter).dateRangeDialog = timePicker;
        ((MeterReadPresenter) presenter).deviceId = device.getId();
        ((MeterReadPresenter) presenter).deviceType = device.getSecondLevel();
        // The page callback gets this fragment so it can reach the fragment's state.
        viewPager.registerOnPageChangeCallback(new ReadMeterPageChangeCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_read_data;
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public BasePresenter createPresenter() {
        return new MeterReadPresenter();
    }

    @Override
    public void onItemsSelected(List<? extends SelectableGridItem> items, boolean isLongClick) {
        items.size();
        // A selection is dropped unless the current time range passes the picker's default check,
        // so no request goes out with a rejected range.
        if (!timePicker.checkRangeDefault()) {
            return;
        }
        // Unchecked cast: the items must really be MeterDataItem. The field now refers to the
        // caller's list rather than holding a copy.
        selectedItems = (List<MeterDataItem>) items;
        selectedItems.size();
        ViewHelper.showLoading(getActivity(), true);
        ((MeterReadPresenter) presenter).loadMeterData(selectedItems);
    }

    public final void updatePages() {
        pages.clear();
        // Ceiling division by 9: 20 items give 20 % 9 = 2, so 2 + 1 = 3 pages; 18 items give 2
        // pages; 0 items give 0 pages.
        pageCount = allItems.size() % 9 == 0 ? allItems.size() / 9 : (allItems.size() / 9 + 1);
        for (int i = 0; i < pageCount; i++) {
            int index = i * 9;
            // top is the exclusive end, clamped to the list size, so with 20 items page 2 covers
            // indices 18 and 19.
            int top = (i + 1) * 9 > allItems.size() ? allItems.size() : (i + 1) * 9;// 开区间
            List<MeterDataItem> mList = new ArrayList<>();// 每页保存9个元素
            while (index < top) {
                mList.add(allItems.get(index));
                index++;
            }
            pages.add(mList);
        }
        // A new adapter is built on every rebuild, which drops the old one's state.
        pagerAdapter = new MeterPageAdapter(this, pages);
        pagerAdapter.showAlarm = false;
        pagerAdapter.setmOnItemClickListener(itemClickListener);
        viewPager.setAdapter(pagerAdapter);
        if (pageCount > 1) {
            // With several pages the pager starts at pageCount * 100 (300 for 3 pages), without
            // animation; a single page stays at position 0.
            viewPager.setCurrentItem(pageCount * 100, false);
        }
        initMagicIndicator(false);
    }

    @Override
    public void onTimeChanged(boolean isOk, Date result, boolean ignoreCurrent) {
        // A rejected range leaves only the table headers; an accepted one reloads data for the
        // current selection.
        if (!isOk) {
            recyclerTable.showEmptyTable(tableHeaders);
        } else {
            ((MeterReadPresenter) presenter).loadMeterData(selectedItems);
        }
    }

    @Override
    public void showTable(MeterReadTable tableData) {
        ViewHelper.dismissDialog();
        // A null table shows only the headers, and the progress indicator is turned off only when
        // data arrived.
        if (tableData != null) {
            showProgress(false);
            recyclerTable.setVisibility(View.VISIBLE);
            recyclerTable.setTableData(tableData);
        } else {
            recyclerTable.showEmptyTable(tableHeaders);
        }
    }

    @Override
    public List<MeterDataItem> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public void onMeterDataLoaded(List<MeterDataItem> dataList) {
        // A null or empty list hides the selection grid, the indicator and the table.
        if (dataList != null && dataList.size() > 0) {
            groupSelectData.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
            recyclerTable.setVisibility(View.VISIBLE);
            showProgress(false);
            allItems.clear();
            allItems.addAll(dataList);
            selectedItems.clear();
            // The first item becomes the only selected one.
            allItems.get(0).setSelect(true);// 默认选择第一项
            selectedItems.add(allItems.get(0));
            updatePages();
            // onItemsSelected requests data only if the time range passes its check; the call
            // after this block requests it regardless.
            if (selectedItems.size() > 0) {
                onItemsSelected(selectedItems, true);
            }
            ((MeterReadPresenter) presenter).loadMeterData(selectedItems);
        } else {
            // 未读取到点表
            showProgress(true);
            groupSelectData.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
            recyclerTable.setVisibility(View.GONE);
        }
    }

    /**
     * isNewData only goes to the log; the page count alone decides what is shown.
     */
    private void initMagicIndicator(boolean isNewData) {
        EnergyLog.logInfo("initMagicIndicator---isNewData:" + isNewData);
        if (pageCount > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }

        // 初始化圆点指示器
        if (circleNavigator == null) {
            // The navigator is created once and reused on later rebuilds, so its colours and sizes
            // are set only here.
            circleNavigator = new ScaleCircleNavigator(App.appContext);
            circleNavigator.setNormalCircleColor(
                    App.appContext.getResources().getColor(R.color.style_half_gray_line));
            circleNavigator.setSelectedCircleColor(
                    App.appContext.getResources().getColor(R.color.style_colorPrimary));
            circleNavigator.setMaxRadius(AutoSizeUtils.dp2px(App.appContext, 3));
            circleNavigator.setMinRadius(AutoSizeUtils.dp2px(App.appContext, 2.9f));
            circleNavigator.setCircleSpacing(AutoSizeUtils.dp2px(App.appContext, 5));
            indicator.setNavigator(circleNavigator);
        }
        int oldCircleCount = circleNavigator.getmCircleCount();
        // The circles are recounted and laid out again only when the page count changed.
        if (oldCircleCount != pageCount) {
            circleNavigator.setCircleCount(pageCount);
            circleNavigator.notifyDataSetChanged();
            circleNavigator.requestLayout();
        }
        // The indicator is re-bound to the pager with the current page count on every rebuild.
        IndicatorBinder.bind(indicator, viewPager, pageCount);
    }

    /**
     * Callback with no overridden methods, so clicks on grid items use the interface's default
     * behaviour.
     */
    public MeterPageAdapter.DataItemCallback itemClickListener = new MeterPageAdapter.DataItemCallback() {
    };

}
