/*
 * Shows a device's real-time readings as swipeable pages in a ViewPager2 with a dot indicator,
 * plus a line chart and up to three labelled rows for the selected items, and lets the user switch
 * between two dictionary codes from a drop-down list. showDicTypes fills dictCodes and tabLabels,
 * builds the list and asks the presenter to load data for currentDictCode. Loaded pages arrive in
 * showRealTimeData, which either replaces or updates pages in place and then calls updatePageView.
 * updatePageView refreshes the pager and indicator and finally calls setSelectedItems to redraw
 * the chart. pages, selectedItems and isDataSizeChanged are shared across these steps, and pages
 * and selectedItems are cleared together when the code changes.
 */
package com.cyratro.ui.fragment.deviceinfo;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import app.device.ui.RealTimeAxisFormatter;
import app.device.ui.RealTimePageChangeCallback;
import app.device.ui.RealTimeScrollListener;

import app.datepicker.IndicatorBinder;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.DeviceFragment;

import app.ui.callbacks.ViewHolderColorUtils;

import app.device.RealTimeFrequencyCallback;
import app.device.RealTimeDataPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import api.ApiClient;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.device.DeviceListResponse;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.device.RealTimeDataResponse;
import com.cyratro.model.device.SelectableGridItem;
import com.cyratro.ui.view.ScaleCircleNavigator;
import com.cyratro.ui.view.chart.MyLineChart;
import com.github.mikephil.charting.data.Entry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import io.reactivex.schedulers.Schedulers;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import contract.RealTimeDataView;
import contract.SelectableListSource;

import pager.RealTimePageAdapter;

import app.common.ChartStyler;
import app.common.EnergyLog;
import app.common.ViewHelper;

import net.lucode.hackware.magicindicator.MagicIndicator;
import com.github.mikephil.charting.components.AxisBase;

public class RealTimeDataFragment extends DeviceFragment implements RealTimeDataView, OnChartValueSelectedListener, SelectableListSource {

    @BindView(2131296423)
    public MyLineChart chart;
    /**
     * Items drawn as chart lines. After a fresh load it holds the first item of the first page,
     * the same object stored in pages, so in-place value updates to pages reach the chart too.
     */
    public List<RealTimeDataResponse.Data> selectedItems = new ArrayList<>();
    @BindView(2131296590)
    public Group group1;
    @BindView(2131296591)
    public Group group2;
    @BindView(2131296592)
    public Group group3;
    @BindView(2131296631)
    public Group groupSelectData;
    @BindView(2131296681)
    public MagicIndicator indicator;
    @BindView(2131296708)
    public ImageView ivBlue;
    @BindView(2131296709)
    public ImageView ivGreen;
    @BindView(2131296726)
    public ImageView ivTriangle;
    @BindView(2131296711)
    public ImageView ivYellow;
    @BindView(2131296759)
    public ConstraintLayout layoutChart;
    @BindView(2131296917)
    public RecyclerView lvSelect;
    /**
     * Display names kept index-aligned with dictCodes by showDicTypes. Both arrays have fixed
     * length 2, so showDicTypes expects at most two types.
     */
    public String[] tabLabels = new String[2];

    public String[] dictCodes = new String[2];
    /**
     * Code whose data is loaded. It defaults to "01", and showRealTimeData switches it once to
     * "02" when the first response for "01" is empty.
     */
    public String currentDictCode = "01";
    /**
     * Page count as of the last updatePageView. It decides whether the indicator is visible and
     * how many dots it has.
     */
    public int pageCount;
    /**
     * Whether rlSelectLayout is open. Only toggleSelectLayout changes it.
     */
    public boolean selectExpanded;
    /**
     * Index into both dictCodes and tabLabels of the chosen code. The list adapter highlights the
     * row at this position.
     */
    public int selectedIndex = 0;
    @BindView(2131297140)
    public RelativeLayout rlSelectLayout;
    @BindView(2131297158)
    public NestedScrollView scrollView;
    /**
     * Records taken from the first selected item by ChartStyler.extractRecentRecords with a count
     * of 8. They are refreshed on each setSelectedItems.
     */
    public List<LinkedHashMap<String, String>> legendItems = new ArrayList<>();
    @BindView(2131297474)
    public TextView tvCurrSelect;
    @BindView(2131297575)
    public TextView tvItem2;
    @BindView(2131297576)
    public TextView tvItem3;
    @BindView(2131297792)
    public TextView tvUnit;
    public SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public ScaleCircleNavigator circleNavigator;
    @BindView(2131297842)
    public ViewPager2 viewPager;
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    public RealTimePageAdapter pagerAdapter;
    public BaseQuickAdapter selectAdapter;
    @BindView(2131297574)
    public TextView tvItem1;
    /**
     * Copied from showRealTimeData's pagesChanged. When it is true, updatePageView recreates the
     * adapter and indicator and rebuilds the chart datasets. It is reset at the end of every
     * updatePageView, so only the first call after construction starts with true.
     */
    public boolean isDataSizeChanged = true;
    /**
     * Pages shown by the pager. They are replaced whole when the structure changes and otherwise
     * updated value by value.
     */
    public List<List<RealTimeDataResponse.Data>> pages = new ArrayList<>();
    /**
     * Guards the one-time "02" fallback. The first response clears it whether or not it held data.
     */
    public boolean isFirstLoad = true;

    public RealTimeDataFragment(DeviceListResponse.Device device) {
        super(device);
    }

    public RealTimeDataFragment() {
    }

    /**
     * rebuild true rebuilds the chart datasets from scratch. rebuild false replaces the points of
     * the existing datasets in place. The list is cast unchecked to Data.
     */
    @Override
    public void setSelectedItems(List<? extends SelectableGridItem> list, boolean rebuild) {
        selectedItems = (List<RealTimeDataResponse.Data>) list;
        // Posted to the UI queue, so the labels use whatever selectedItems holds when the runnable
        // runs.
        this.chart.post(new Runnable() {
            @Override
            public void run() {
                updateItemViews(selectedItems);
            }
        });
        if (selectedItems != null && selectedItems.size() != 0) {
            layoutChart.setVisibility(View.VISIBLE);
            // The chart's existing dataset list is reused only for an in-place refresh when the
            // chart has data, getDataSetCount() is positive and equals the number of selected
            // items. Otherwise an empty list is used.
            ArrayList<ILineDataSet> dataSets = !rebuild && this.chart.getData() != null && ((LineData) this.chart.getData()).getDataSetCount() > 0 && this.selectedItems.size() == ((LineData) this.chart.getData()).getDataSetCount() ? (ArrayList) ((LineData) this.chart.getData()).getDataSets() : new ArrayList();
            // Only the first item feeds legendItems. A null first item leaves the previous value
            // in place.
            if (selectedItems.get(0) != null) {
                this.legendItems = ChartStyler.extractRecentRecords(selectedItems.get(0), 8, false);
            }
            MyLineChart myLineChart = this.chart;
            List<RealTimeDataResponse.Data> list2 = this.selectedItems;
            if (myLineChart == null || list2 == null || dataSets == null) return;
            for (int index = 0; index < list2.size(); ++index) {
                RealTimeDataResponse.Data data = list2.get(index);
                List<LinkedHashMap<String, String>> list3 = ChartStyler.extractRecentRecords(data, 8, false);
                ArrayList<Entry> arrayList = new ArrayList<>();
                // An item with no records adds no dataset and leaves any existing dataset
                // untouched.
                if (list3.size() == 0) continue;
                // X is the record position 0..n-1, so all lines share one x range. Y is read under
                // the item's second type key; a missing key or a non-numeric string plots 0.010101
                // instead. For example, "12.5" at position 3 gives Entry(3, 12.5f), while "abc"
                // gives Entry(3, 0.010101f).
                for (int index2 = 0; index2 < list3.size(); ++index2) {
                    Entry entry;
                    LinkedHashMap<String, String> linkedHashMap = list3.get(index2);
                    if (linkedHashMap.containsKey(data.getDataSecondType())) {
                        try {
                            String string = linkedHashMap.get(data.getDataSecondType());
                            float f = Float.valueOf(string).floatValue();
                            entry = new Entry(index2, f);
                        } catch (Exception exception) {
                            entry = new Entry(index2, 0.010101F);
                        }
                    } else {
                        entry = new Entry(index2, 0.010101F);
                    }
                    arrayList.add(entry);
                }
                arrayList.size();
                // Rebuild creates one new dataset per item, coloured by index mod 3, so items 0,
                // 1, 2 and 3 take colours 0, 1, 2 and 0.
                if (rebuild) {
                    LineDataSet lineDataSet = new LineDataSet(arrayList, data.getItemName());
                    ChartStyler.styleLineDataSet(lineDataSet, ChartStyler.lineColors[index % 3], false);
                    dataSets.add((ILineDataSet) lineDataSet);
                    continue;
                } else if (dataSets.size() == 0 || 8 != arrayList.size()) return;
                // The dataset at the item's own index is used, which the count check above ties to
                // selectedItems.
                LineDataSet lineDataSet = (LineDataSet) dataSets.get(index);
                lineDataSet.setValues(arrayList);
                lineDataSet.notifyDataSetChanged();
            }
            // Rebuild installs a new LineData. Refresh has both the data and the chart recompute
            // their bounds from the changed values before invalidate.
            if (rebuild) {
                LineData lineData = new LineData(dataSets);
                myLineChart.setData(lineData);
            } else {
                if (myLineChart.getData() != null) {
                    myLineChart.getData().notifyDataChanged();
                }
                myLineChart.notifyDataSetChanged();
            }
            myLineChart.invalidate();
        } else {
            // With no items the chart is cleared and its layout hidden.
            this.chart.clear();
            layoutChart.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Recreates the adapter on every call and shows the label at selectedIndex. tabLabels must
     * already be filled by showDicTypes, since its entries are shown as text.
     */
    public final void setupSelectList() {
        this.tvCurrSelect.setText(this.tabLabels[selectedIndex]);
        this.selectAdapter = new BaseQuickAdapter(R.layout.item_select2, Arrays.asList(tabLabels)) {

            @Override
            public void convert(BaseViewHolder baseViewHolder, Object object) {
                baseViewHolder.setText(R.id.tv_content, (String) object);
                int n = baseViewHolder.getLayoutPosition();
                // The row at selectedIndex is drawn in colorAccent and every other row in
                // text_dark.
                if (selectedIndex == n) {
                    ViewHolderColorUtils.setTextColorFromResource(App.appContext, R.color.colorAccent, baseViewHolder, R.id.tv_content);
                    return;
                }
                ViewHolderColorUtils.setTextColorFromResource(App.appContext, R.color.text_dark, baseViewHolder, R.id.tv_content);

            }
        };
        this.selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int n) {
                // Picking a different code drops everything tied to the old one: selection flags,
                // the presenter's dataMap, selectedItems, pages and the chart. It then shows the
                // empty views and requests data for the new code. Picking the same code only
                // closes the list.
                String string = dictCodes[n];
                selectedIndex = n;
                if (!currentDictCode.equals(string)) {
                    currentDictCode = string;
                    tvCurrSelect.setText(tabLabels[n]);
                    // Flags are reset while the old items are still reachable through
                    // selectedItems, before the list is cleared.
                    for (RealTimeDataResponse.Data data : selectedItems) {
                        data.setSelect(false);
                    }
                    ((RealTimeDataPresenter) presenter).dataMap.clear();
                    selectedItems.clear();
                    pages.clear();
                    chart.clear();
                    // With pages empty, this hides the indicator and the chart layout.
                    updatePageView();
                    updateItemViews(selectedItems);
                    ViewHelper.showLoading(getActivity(), true);
                    ((RealTimeDataPresenter) presenter).loadRealTimeData(currentDictCode, device.getId(), device.getSecondLevel());
                    layoutChart.setVisibility(View.GONE);
                }
                // Closes the list. notifyItemChanged repaints only the new row, and the previously
                // highlighted row is redrawn by the notifyDataSetChanged in toggleSelectLayout the
                // next time the list opens.
                toggleSelectLayout();
                selectAdapter.notifyItemChanged(n);
                String string2 = currentDictCode;
            }
        });
        ViewHelper.addDivider(this.lvSelect);
        this.lvSelect.setLayoutManager(new LinearLayoutManager(App.appContext));
        this.lvSelect.setAdapter(this.selectAdapter);
    }

    @Override
    public BasePresenter createPresenter() {
        return new RealTimeDataPresenter();
    }

    @Override
    public String getTitleText() {
        return "";
    }

    /**
     * Pushes pages to the pager, indicator and chart, in that order, because setSelectedItems
     * reads isDataSizeChanged before it is reset.
     */
    public final void updatePageView() {
        EnergyLog.logInfo("RealTimeDataFragment---setPageData---isDataSizeChanged:" + isDataSizeChanged);
        this.pageCount = this.pages.size();
        if (this.pageCount <= 1) {
            this.indicator.setVisibility(View.GONE);
        } else {
            this.indicator.setVisibility(View.VISIBLE);
        }
        // On a structure change a new adapter in infinite mode replaces the old one. With more
        // than one page it starts at item pageCount*100; for example, 3 pages start at item 300.
        if (this.isDataSizeChanged) {
            this.pagerAdapter = new RealTimePageAdapter(this, this.pages);
            this.pagerAdapter.infinite = true;
            this.viewPager.setAdapter(this.pagerAdapter);
            if (this.pageCount > 1) {
                this.viewPager.setCurrentItem(this.pageCount * 100, false);
            }
        } else if (this.pagerAdapter == null) {
            this.pagerAdapter = new RealTimePageAdapter(this, this.pages);
            this.pagerAdapter.infinite = true;
            this.viewPager.setAdapter(this.pagerAdapter);
        } else {
            this.pagerAdapter.cache.clear();
            this.pagerAdapter.pageList.clear();
            this.pagerAdapter.pageList.addAll(this.pages);
            this.pagerAdapter.notifyDataSetChanged();
        }
        if (this.isDataSizeChanged) {
            // The navigator is created once. Its dot count changes only when it differs from
            // pageCount, and it is rebound to the pager on every structure change.
            if (this.circleNavigator == null) {
                this.circleNavigator = new ScaleCircleNavigator(App.appContext);
                this.circleNavigator.setNormalCircleColor(App.appContext.getResources().getColor(R.color.tab));
                this.circleNavigator.setSelectedCircleColor(App.appContext.getResources().getColor(R.color.colorAccent));
                this.circleNavigator.setMaxRadius(me.jessyan.autosize.utils.AutoSizeUtils.dp2px(App.appContext, 3.0f));
                this.circleNavigator.setMinRadius(me.jessyan.autosize.utils.AutoSizeUtils.dp2px(App.appContext, 2.9f));
                this.circleNavigator.setCircleSpacing(me.jessyan.autosize.utils.AutoSizeUtils.dp2px(App.appContext, 5.0f));
                this.indicator.setNavigator(this.circleNavigator);
            }
            if (this.circleNavigator.getmCircleCount() != this.pageCount) {
                this.circleNavigator.setCircleCount(this.pageCount);
                this.circleNavigator.notifyDataSetChanged();
                this.circleNavigator.requestLayout();
            }
            IndicatorBinder.bind(this.indicator, this.viewPager, this.pageCount);
        }
        // The chart is rebuilt when the structure changed and updated in place otherwise.
        if (this.selectedItems.size() > 0) {
            setSelectedItems(this.selectedItems, this.isDataSizeChanged);
        } else {
            this.layoutChart.setVisibility(View.GONE);
        }
        this.isDataSizeChanged = false;
    }

    /**
     * Arrow rotation and list visibility flip together. Opening the list refreshes every row, so
     * the highlight follows selectedIndex.
     */
    public final void toggleSelectLayout() {
        if (this.ivTriangle.getRotation() > 0.0f) {
            this.ivTriangle.setRotation(0.0f);
        } else {
            this.ivTriangle.setRotation(180.0f);
        }
        if (this.selectExpanded) {
            this.selectExpanded = false;
            this.rlSelectLayout.setVisibility(View.GONE);
        } else {
            this.selectExpanded = true;
            this.rlSelectLayout.setVisibility(View.VISIBLE);
            if (this.selectAdapter != null) {
                this.selectAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Row i is shown with the name and unit of item i only when at least i+1 items exist. For
     * example, two items show rows 1 and 2 and hide row 3. Items past the third get no row.
     */
    public void updateItemViews(List<RealTimeDataResponse.Data> data) {
        data.size();
        if (data.size() == 0) {
            group1.setVisibility(View.GONE);
            group2.setVisibility(View.GONE);
            group3.setVisibility(View.GONE);
            return;
        }
        Group[] groups = {group1, group2, group3};
        TextView[] views = {tvItem1, tvItem2, tvItem3};
        for (int i = 0; i < 3; i++) {
            if (data.size() > i) {
                groups[i].setVisibility(View.VISIBLE);
                views[i].setText(ViewHelper.formatWithUnit(data.get(i).getItemName(), data.get(i).getItemUnit()));
            } else {
                groups[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * pagesChanged true means the page structure changed. A null or empty result shows the empty
     * state, except on the very first load with code "01", which retries once with the "02" code if
     * one exists.
     */
    @Override
    public void showRealTimeData(List<List<RealTimeDataResponse.Data>> lists, boolean pagesChanged) {
        int n;
        if (lists != null && lists.size() > 0) {
            isFirstLoad = false;
            // With data present, progress is hidden, the selection area is shown, and pagesChanged
            // is stored for updatePageView.
            this.showProgress(false);
            this.groupSelectData.setVisibility(View.VISIBLE);
            this.isDataSizeChanged = pagesChanged;
            // This class opens the loading dialog only while pages is empty, so it dismisses the
            // dialog only in that case.
            if (this.pages.size() == 0) {
                ViewHelper.dismissDialog();
            }
            // On a fresh structure the selection resets to the first item of the first page, which
            // is flagged as selected.
            if (this.pages.size() == 0 || pagesChanged) {
                this.pages.clear();
                this.pages.addAll(lists);
                if (this.pages.size() > 0 && this.pages.get(0).size() > 0) {
                    this.pages.get(0).get(0).setSelect(true);
                    selectedItems.clear();
                    this.selectedItems.add(this.pages.get(0).get(0));
                }
            } else if (this.pages != null) {
                List<List<RealTimeDataResponse.Data>> list = this.pages;
                // If the page count changed, the pages are replaced but selectedItems keeps its old
                // objects. If the count is the same, values are copied into the existing Data
                // objects, so selectedItems, which holds those same objects, sees them. Each
                // incoming page must be at least as long as the stored one, otherwise get throws.
                if (list.size() != lists.size()) {
                    list.clear();
                    list.addAll(lists);
                } else {

                    for (int n2 = 0; n2 < list.size(); ++n2) {
                        List<RealTimeDataResponse.Data> list2 = list.get(n2);
                        List<RealTimeDataResponse.Data> list3 = lists.get(n2);
                        for (int n3 = 0; n3 < list2.size(); ++n3) {
                            RealTimeDataResponse.Data data = list2.get(n3);
                            data.updateData(list3.get(n3));
                        }
                    }
                }
            }
            this.updatePageView();
        } else {
            if (isFirstLoad) {
                isFirstLoad = false;
                if ("01".equals(currentDictCode)) {
                    for (n = 0; n < this.dictCodes.length; ++n) {
                        if (!"02".equals(this.dictCodes[n])) continue;
                        currentDictCode = this.dictCodes[n];
                        this.selectedIndex = n;
                        if (this.tabLabels.length <= n) break;
                        this.tvCurrSelect.setText(this.tabLabels[n]);
                        ViewHelper.showLoading(this.getActivity(), true);
                        ((RealTimeDataPresenter) this.presenter).loadRealTimeData(this.currentDictCode, this.device.getId(), this.device.getSecondLevel());
                        this.layoutChart.setVisibility(View.GONE);
                        break;
                    }
                    // Once switched to "02", the empty state is skipped and the result of the new
                    // request is awaited. Without an "02" code, the empty state below follows.
                    if ("02".equals(this.currentDictCode)) return;
                }
            }
            // Empty state: the chart and selection area are hidden and the loading dialog is
            // dismissed.
            this.showProgress(true);
            this.layoutChart.setVisibility(View.GONE);
            this.groupSelectData.setVisibility(View.GONE);
            ViewHelper.dismissDialog();
        }
    }

    @Override
    public void showDicTypes(DicTypeResponse dicTypeResponse) {
        // Entries fill both arrays in response order. selectedIndex moves to the "01" entry if
        // there is one and otherwise keeps its value, 0 at first. For example, codes ["02","01"]
        // give selectedIndex 1 and currentDictCode "01".
        if (dicTypeResponse != null) {
            List<DicTypeResponse.DicType> list = (List<DicTypeResponse.DicType>) dicTypeResponse.getData();
            for (int i = 0; i < list.size(); i++) {
                DicTypeResponse.DicType dicType = list.get(i);
                this.dictCodes[i] = dicType.getDictCode();
                this.tabLabels[i] = dicType.getDictName() + App.appContext.getResources().getString(R.string.data);
                if ("01".equals(dicType.getDictCode())) {
                    this.selectedIndex = i;
                }
            }
            this.currentDictCode = this.dictCodes[this.selectedIndex];
            setupSelectList();

            // Loading is shown only when no pages are displayed, which matches where
            // showRealTimeData dismisses it.
            if (pages.size() == 0) {
                ViewHelper.showLoading(getActivity(), true);
            }


            //APP查询设备详情(实时数据)
            ((RealTimeDataPresenter) presenter).loadRealTimeData(this.currentDictCode, this.device.getId(), this.device.getSecondLevel());
        } else {
            // A null response takes the empty-result path.
            this.showRealTimeData(null, false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_real_time_data;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Drops any queued message 10 on the presenter's handler. initData sends it again when
        // pages already exist.
        if (((RealTimeDataPresenter) presenter).refreshHandler != null) {
            ((RealTimeDataPresenter) presenter).refreshHandler.removeMessages(10);
        }
    }

    @Override
    public List<? extends SelectableGridItem> getSelectedItems() {
        return this.selectedItems;
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
    }


    @Override
    public void initData() {
        // Nothing loads without a device. With no pages, loading is shown and the frequency
        // dictionary is fetched on the io scheduler, with its result handled on the main thread by
        // RealTimeFrequencyCallback.
        if (device == null) {
            return;
        }
        if (this.pages.size() == 0) {
            RealTimeDataPresenter realTimeDataPresenter = (RealTimeDataPresenter) this.presenter;
            ViewHelper.showLoading(((BaseFragment) realTimeDataPresenter.getView()).getActivity(), true);
            // request the acquisition frequency types
            ApiClient.getService().getDictChildList("T_DIC_ACQUISITIONFREQUENCY").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RealTimeFrequencyCallback(realTimeDataPresenter));
            layoutChart.setVisibility(View.GONE);
        } else {
            // With pages kept, the code is restored from selectedIndex, the list is rebuilt and
            // the pages are pushed again. Message 10 is removed and then sent, so pending copies
            // are discarded before a single new one is sent.
            currentDictCode = dictCodes[selectedIndex];
            setupSelectList();
            updatePageView();
            RealTimeDataPresenter realTimeDataPresenter = (RealTimeDataPresenter) this.presenter;
            Handler refreshHandler = realTimeDataPresenter.refreshHandler;
            if (refreshHandler != null) {
                refreshHandler.removeMessages(10);
                realTimeDataPresenter.refreshHandler.sendEmptyMessage(10);
            }
        }
    }

    @Override
    public void initViews() {
        ((TextView) rootView.findViewById(R.id.tv_title)).setText(App.appContext.getResources().getString(R.string.current_real_time_data));
        if (device == null) {
            return;
        }
        RealTimeDataPresenter realTimeDataPresenter = (RealTimeDataPresenter) presenter;
        String secondNum = device.getSecondNum();
        String frequencyNum = device.getFrequencyNum();
        // Empty values default to 5 and 1 and are stored in milliseconds as value*1000 and
        // value*60*1000. For example, "5" gives 5000 and "1" gives 60000. A non-numeric value
        // throws NumberFormatException.
        String seconds = TextUtils.isEmpty(secondNum) ? "5" : secondNum;
        String minutes = TextUtils.isEmpty(frequencyNum) ? "1" : frequencyNum;
        realTimeDataPresenter.secondInterval = Integer.valueOf(seconds).intValue() * 1000L;
        realTimeDataPresenter.frequencyInterval = Integer.valueOf(minutes).intValue() * 60 * 1000L;

        ChartStyler.styleLineChart(this.chart);
        this.chart.setOnChartValueSelectedListener((OnChartValueSelectedListener) this);
        AxisBase axisBase = this.chart.getAxisLeft();
        axisBase.setLabelCount(7);
        // Re-applying the count with force set to true makes the left axis draw exactly 7 labels.
        axisBase.setLabelCount(axisBase.getLabelCount(), true);
        // The axis formatter, page callback and scroll listener each receive this fragment.
        this.chart.getXAxis().setValueFormatter(new RealTimeAxisFormatter(this));
        viewPager.registerOnPageChangeCallback(new RealTimePageChangeCallback(this));
        scrollView.setOnScrollChangeListener(new RealTimeScrollListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An open list is collapsed so its arrow and visibility are reset.
        if (this.selectExpanded) {
            this.toggleSelectLayout();
        }
    }

    /**
     * The binding class wires this to iv_close and rl_select_layout, and both of them toggle the
     * list.
     */
    @OnClick({2131296871, 2131297140})
    public void onViewClick(View view) {
        int n = view.getId();
        if (n == R.id.iv_close || n == R.id.rl_select_layout) {
            this.toggleSelectLayout();
        }
    }
}
