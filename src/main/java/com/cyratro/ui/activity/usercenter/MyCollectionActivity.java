/*
 * Shows the user's collected items in two tabs, paged in a ViewPager2 with a MagicIndicator title
 * bar and a SmartRefreshLayout for pull to refresh and load more. The refresh listener and
 * page-change callback receive this activity, whose public fields hold the per-tab lists, page
 * numbers, no-more flags, adapters and empty views. About 800 ms after initView, a handler message
 * starts an automatic refresh; showDevices removes it if results arrive first. showDevices stores
 * each page by parentId "01" or "02", and onActivityResult removes items that a detail screen
 * returns with collection status "0".
 */
package com.cyratro.ui.activity.usercenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.device.DeviceListResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.config.AppConfig;
import app.datepicker.IndicatorBinder;
import app.alarm.view.DeviceListView;
import app.ui.base.BasePresenter;

import alarm.presenter.DeviceListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.common.ViewHelper;

import adapter.TitleNavigatorAdapter;

import collection.CollectionPageChangeCallback;
import collection.CollectionPagerAdapter;
import collection.CollectionRefreshListener;

public class MyCollectionActivity extends BaseActivity implements DeviceListView {

    @BindView(2131297241)
    public SmartRefreshLayout layoutRefresh;
    @BindView(2131297842)
    public ViewPager2 viewPager;
    @BindView(2131296681)
    public MagicIndicator indicator;

    /**
     * Null until initView creates a CollectionPagerAdapter, and created only once.
     */
    public BaseQuickAdapter pagerAdapter;
    //tab下的适配器，具体的内容列表
    public BaseQuickAdapter adapterFirst;
    public BaseQuickAdapter adapterSecond;
    public List<String> titles;
    //为空数据时显示的View
    public TextView emptyViewFirst;
    public TextView emptyViewSecond;
    public List<DeviceListResponse.Device> firstDevices = new ArrayList<>();//显示状态的适配器的数据
    public List<DeviceListResponse.Device> secondDevices = new ArrayList<>();
    public List<DeviceListResponse.Device> currentDevices = firstDevices;//当前数据
    /**
     * showDevices compares titles.get(tabIndex) with each tab's title string to decide which
     * adapter to notify.
     */
    public int tabIndex = 0;//默认为0，
    /**
     * Page counters start at 1, and page 1 makes the next result replace the list instead of
     * appending to it. After a failed load-more they step back, but never below 1.
     */
    public int firstPage = 1;
    public int secondPage = 1;
    /**
     * Updated after each successful page: true when the page held fewer than AppConfig.pageSize
     * items.
     */
    public boolean firstNoMore = false;
    public boolean secondNoMore = false;

    /**
     * Created without a looper argument, so it runs on the thread that builds the activity; it
     * only serves the delayed first refresh.
     */
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Message 10 is the delayed auto-refresh that initView schedules.
            if (message.what == 10) {
                layoutRefresh.autoRefresh(200, 200, 1f, true);
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter createPresenter() {
        return new DeviceListPresenter();
    }


    @Override
    public String getTitleText() {
        return App.appContext.getString(R.string.my_collection);
    }

    @Override
    public void initView() {
        // The toolbar back button finishes this activity directly.
        ibtToolbarLeft.setVisibility(View.VISIBLE);
        ibtToolbarLeft.setImageResource(R.mipmap.ic_back_white);
        ibtToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //初始化Tab标题数据
        titles = new ArrayList<>();
        titles.add(App.appContext.getString(R.string.collection_device));
        titles.add(App.appContext.getString(R.string.collection_unit));
        //适配器，绑定和Tab指示器之间的关联关系
        MagicIndicator indicator = this.indicator;
        // Two titles were just added, so this navigator and indicator setup always runs here.
        if (titles.size() != 0) {
            CommonNavigator navigator = new CommonNavigator(App.appContext);
            navigator.setAdjustMode(false);
            indicator.setNavigator(navigator);
            navigator.setAdapter(new TitleNavigatorAdapter(titles, viewPager));
            IndicatorBinder.bind(indicator, viewPager);
        }
        // The guard stops a repeated initView from replacing an existing adapter.
        if (pagerAdapter == null) {
            pagerAdapter = new CollectionPagerAdapter(this, R.layout.layout_collection_page, titles);//初始化适配器
            viewPager.setAdapter(pagerAdapter);
        }

        //获取页面跳转携带数据
        String collectionType = getIntent().getStringExtra("collectionType");
        //刷新监听
        layoutRefresh.setOnRefreshLoadMoreListener(new CollectionRefreshListener(MyCollectionActivity.this));

        viewPager.registerOnPageChangeCallback(new CollectionPageChangeCallback(MyCollectionActivity.this));

        // Only "02" opens on the second tab; null, empty or any other value keeps tab 0. tabIndex
        // is set along with the page so that showDevices compares against the right title.
        if (!TextUtils.isEmpty(collectionType) && "02".equals(collectionType)) {
            tabIndex = 1;
            viewPager.setCurrentItem(1);
        }

        // Removing first leaves at most one pending auto-refresh if initView runs again.
        refreshHandler.removeMessages(10);
        refreshHandler.sendEmptyMessageDelayed(10, 800);
    }

    @Override
    public void showDevices(List<DeviceListResponse.Device> devices, String parentId) {
        // A result that arrives before the delayed auto-refresh cancels it.
        refreshHandler.removeMessages(10);
        if (devices != null) {//请求返回有数据
            ViewHelper.finishRefreshLoad(layoutRefresh, true, false);
            // A page shorter than AppConfig.pageSize marks the tab as exhausted, and a full page
            // clears the flag. For example, with a size of 10, a page of 10 keeps loading on and a
            // page of 7 stops it.
            if ("01".equals(parentId)) {
                //没有更多数据了
                if (devices.size() < AppConfig.pageSize) {
                    firstNoMore = true;
                } else {
                    firstNoMore = false;
                }
                if (firstDevices == null) {
                    firstDevices = new ArrayList<>();
                }
                // When firstPage is 1 the list is replaced; any higher page is appended.
                if (firstPage == 1) {
                    //清除数据列表里现有的子项
                    firstDevices.clear();
                }
                firstDevices.addAll(devices);
                //刷新页面
                if (App.appContext.getString(R.string.collection_device).equals(titles.get(tabIndex))) {
                    // Only the adapter of the tab now shown is notified, and only once it exists.
                    if (adapterFirst != null)
                        adapterFirst.notifyDataSetChanged();
                }
            } else if ("02".equals(parentId)) {
                //没有更多数据了
                if (devices.size() < AppConfig.pageSize) {
                    secondNoMore = true;
                } else {
                    secondNoMore = false;
                }
                if (secondDevices == null) {
                    secondDevices = new ArrayList<>();
                }
                // Same rule as the first tab: page 1 replaces, higher pages append.
                if (secondPage == 1) {
                    //清除数据列表里现有的子项
                    secondDevices.clear();
                }
                secondDevices.addAll(devices);
                //刷新页面
                if (App.appContext.getString(R.string.collection_unit).equals(titles.get(tabIndex))) {
                    if (adapterSecond != null)
                        adapterSecond.notifyDataSetChanged();
                }
            } else {
                // An unknown parentId finishes the load as failed again and leaves both lists
                // untouched.
                ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
            }
        } else {//请求失败没有数据
            //服务器返回网络请求错误,加载下一页所以分页页面需要减一
            if (layoutRefresh.isLoading()) {
                // Only a failed load-more rolls the page back; a failed refresh leaves the counter
                // as is. For example, firstPage 3 becomes 2, and 1 drops to 0 and is clamped back
                // to 1.
                if ("01".equals(parentId)) {
                    firstPage--;
                    firstPage = firstPage <= 0 ? 1 : firstPage;
                } else if ("02".equals(parentId)) {
                    secondPage--;
                    secondPage = secondPage <= 0 ? 1 : secondPage;
                }
            }
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
        }

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Request 11 matches the second list by org id and request 10 matches the first list by
        // id. In both cases, only a returned device whose collection status is "0" is removed.
        if (requestCode == 11) {//返回修改的数据
            if (data != null) {
                DeviceListResponse.Device clickDevice = (DeviceListResponse.Device) data.getSerializableExtra("clickDevice");
                if (clickDevice != null && "0".equals(clickDevice.getCollectionStatus())) {
                    // Only the first matching entry is removed; when none matches, nothing
                    // changes.
                    int secondIndex = -1;//未收藏的数据位置
                    for (int i = 0; i < secondDevices.size(); i++) {
                        DeviceListResponse.Device device = secondDevices.get(i);
                        if (clickDevice.getOrgId().equals(device.getOrgId())) {
                            secondIndex = i;
                            break;
                        }
                    }
                    if (secondIndex != -1) {
                        secondDevices.remove(secondIndex);
                        if (adapterSecond != null)
                            adapterSecond.notifyDataSetChanged();
                        // When the list is emptied, its empty view is shown.
                        if (secondDevices.size() == 0)
                            emptyViewSecond.setVisibility(View.VISIBLE);
                    }
                }

            }
        } else if (requestCode == 10) {
            if (data != null) {
                DeviceListResponse.Device clickDevice = (DeviceListResponse.Device) data.getSerializableExtra("clickDevice");
                if (clickDevice != null && "0".equals(clickDevice.getCollectionStatus())) {
                    int firstIndex = -1;//未收藏的数据位置
                    for (int i = 0; i < firstDevices.size(); i++) {
                        DeviceListResponse.Device device = firstDevices.get(i);
                        if (clickDevice.getId().equals(device.getId())) {
                            firstIndex = i;
                            break;
                        }
                    }
                    if (firstIndex != -1) {
                        firstDevices.remove(firstIndex);
                        if (adapterFirst != null)
                            adapterFirst.notifyDataSetChanged();
                        if (firstDevices.size() == 0)
                            emptyViewFirst.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // The base class still receives every result after this handling.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
