/*
 * Shows one device as a set of tabbed fragments in a ViewPager2, with a MagicIndicator title bar.
 * initData reads the device and the starting tab from the intent, then fetches the device's base
 * info off the main thread. The result goes to a CollectionStatusCallback that holds the
 * FocusPresenter. setupTabs and updateCollectionState are the DeviceInfoView callbacks that turn
 * that data into tabs and a favourite icon. The right toolbar button toggles the favourite state
 * through FocusPresenter.updateFocus. Back returns the device, with its current collection status,
 * to the caller.
 */
package com.cyratro.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.device.DeviceListResponse;
import adapter.AlarmPagerAdapter;
import adapter.TitleNavigatorAdapter;
import com.cyratro.ui.fragment.deviceinfo.BasicInfoFragment;
import com.cyratro.ui.fragment.deviceinfo.DeviceAlarmInfoFragment;
import com.cyratro.ui.fragment.deviceinfo.HistoryDataFragment;
import com.cyratro.ui.fragment.deviceinfo.ManualDeclareFragment;
import com.cyratro.ui.fragment.deviceinfo.ReadMeterDataFragment;
import com.cyratro.ui.fragment.deviceinfo.RealTimeDataFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import api.ApiClient;
import app.datepicker.IndicatorBinder;
import app.device.CollectionStatusCallback;
import app.device.FocusPresenter;
import io.reactivex.schedulers.Schedulers;
import app.rx.scheduler.MainThreadSchedulers;
import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.view.DeviceInfoView;
import app.common.ViewHelper;

public class DeviceInfoActivity extends BaseActivity implements DeviceInfoView{

    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    public ViewPager2 viewPager;

    /**
     * The device is read from the "clickDevice" extra. When it is null, no request is made and no
     * tabs are built.
     */
    public DeviceListResponse.Device device;

    /**
     * The fragments and titles lists are kept index-aligned, one title per page, and setupTabs
     * rebuilds both each time it runs.
     */
    public List<BaseFragment> fragments = new ArrayList<>();

    public List<String> titles =  new ArrayList<>();

    public boolean isManualMode=false;
    @BindView(R.id.ibt_toobar_right)
    public ImageButton ibtRight;
    /**
     * This is the requested starting tab; setupTabs clamps it to the last page.
     */
    public int position;

    @Override
    public BasePresenter createPresenter() {
        return new FocusPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_info;
    }

    @Override
    public void initData() {
        device =(DeviceListResponse.Device) getIntent().getSerializableExtra("clickDevice");
        // The tab defaults to 0, the first page, when no "POS" extra is given.
        int pos = getIntent().getIntExtra("POS",0);
        position=pos;
        if (device !=null){
            // This loading dialog is dismissed at the start of setupTabs.
            ViewHelper.showLoading(this,true);
            FocusPresenter focusPresenter = (FocusPresenter) presenter;
            String id = device.getId();
            // The request runs on the io scheduler and its result is observed on the main thread,
            // so the callback can touch views.
            ApiClient.getApi().getDeviceBaseInfo(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new CollectionStatusCallback(focusPresenter));
            setToolbarTitle(device.getDeviceName());
        }
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public void initView() {
        ibtToolbarLeft.setImageResource(R.drawable.base_back);
        // The right button starts with the not-collected icon; updateCollectionState swaps it once
        // the state is known.
        ibtToobarRight.setImageResource(R.drawable.collect);
        ibtToobarRight.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction();
    }

    @Override
    public void updateCollectionState(boolean collectionStatus) {
        // True stores "1" and false stores "0". onViewClick reads this string to pick the toggle
        // direction, and the result intent carries it back.
        if (collectionStatus){
            ibtRight.setImageDrawable(App.appContext.getResources().getDrawable(R.drawable.collected));
            device.setCollectionStatus("1");
        }else {
            ibtRight.setImageDrawable(App.appContext.getResources().getDrawable(R.drawable.collect));
            device.setCollectionStatus("0");
        }
    }

    @Override
    public void onBackPressed() {
        // The device goes back with RESULT_OK so the caller can refresh its copy, for example
        // after a favourite change.
        if (device != null) {
            Intent intent_edit = new Intent();
            intent_edit.putExtra("clickDevice", device);
            setResult(RESULT_OK, intent_edit);
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick
    public void onViewClick(View view){
        // Both toolbar buttons reach this method through the ViewBinding listeners, so it
        // dispatches on view id.
        switch (view.getId()){
            case R.id.ibt_toolbar_left:
                onBackPressed();
                break;
            case R.id.ibt_toobar_right:
                // Only a status of exactly "0" requests collecting. Any other value, including
                // null, requests removal.
                if ("0".equals(device.getCollectionStatus())){
                    ((FocusPresenter)presenter).updateFocus(true,"01",device.getId());
                }else {
                    ((FocusPresenter)presenter).updateFocus(false,"01",device.getId());
                }
                break;
        }
    }

    @Override
    public void setupTabs(boolean isManualMode) {
        // This closes the loading dialog opened in initData.
        ViewHelper.dismissDialog();
        this.isManualMode = isManualMode;
        titles.clear();
        // Titles are added in the same order as the fragments below. Manual mode gives [manual
        // declare, basic info]; otherwise the tabs are [real-time, history, meter, alarm, basic
        // info].
        if (this.isManualMode){

            titles.add(App.appContext.getResources().getString(R.string.manual_declare));

        }else {
            titles.add(App.appContext.getResources().getString(R.string.realTimeData));
            titles.add(App.appContext.getResources().getString(R.string.historyData));
            titles.add(App.appContext.getResources().getString(R.string.meterData));
            titles.add(App.appContext.getResources().getString(R.string.alarmData));
        }
        titles.add(App.appContext.getResources().getString(R.string.basicData));
        CommonNavigator commonNavigator = new CommonNavigator(App.appContext);
        magicIndicator.setNavigator(commonNavigator);
        commonNavigator.setAdapter(new TitleNavigatorAdapter(titles,viewPager));
        // The indicator is bound to the pager so that swipes and title taps stay in sync.
        IndicatorBinder.bind(magicIndicator,viewPager);

        fragments.clear();

        if (this.isManualMode){
            ManualDeclareFragment manualDeclareFragment = new ManualDeclareFragment(device);
            fragments.add(manualDeclareFragment);
        }else {
            RealTimeDataFragment realTimeDataFragment = new RealTimeDataFragment(device);
            HistoryDataFragment historyDataFragment = new HistoryDataFragment(device);
            ReadMeterDataFragment readMeterDataFragment = new ReadMeterDataFragment(device);
            DeviceAlarmInfoFragment deviceAlarmInfoFragment = new DeviceAlarmInfoFragment(device);
            fragments.add(realTimeDataFragment);
            fragments.add(historyDataFragment);
            fragments.add(readMeterDataFragment);
            fragments.add(deviceAlarmInfoFragment);
        }
        BasicInfoFragment basicInfoFragment = new BasicInfoFragment(device);
        fragments.add(basicInfoFragment);
        AlarmPagerAdapter adapter = new AlarmPagerAdapter(this,fragments);
        viewPager.setAdapter(adapter);
        // The pager keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        // Example: "POS" 3 in manual mode gives two fragments, so position becomes 1, the basic
        // info tab.
        if (position >= fragments.size()){
            position = fragments.size()-1;
        }

        // Page 0 is the pager's default, so only other positions need setCurrentItem.
        if (position !=0){
            viewPager.setCurrentItem(position);
        }
    }

}
