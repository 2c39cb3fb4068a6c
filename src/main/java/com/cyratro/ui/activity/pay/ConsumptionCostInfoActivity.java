/*
 * Hosts two tabs for one device, monthly cost and daily consumption, in a ViewPager2 under a
 * MagicIndicator title bar. initView reads the device name and id from the same intent extra keys
 * the list screen uses, and sets the toolbar title. It then builds the tab titles and navigator
 * and gives both fragments the same device id and name. There is no presenter, and initData does
 * nothing.
 */
package com.cyratro.ui.activity.pay;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.ui.fragment.pay.DayConsumptionFragment;
import com.cyratro.ui.fragment.pay.MonthCostFragment;

import app.datepicker.IndicatorBinder;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import adapter.AlarmPagerAdapter;
import adapter.TitleNavigatorAdapter;

public class ConsumptionCostInfoActivity extends BaseActivity {

  @BindView(R.id.indicator)
  public MagicIndicator indicator;
  @BindView(R.id.viewPager)
  public ViewPager2 viewPager;

  public List<String> titles = new ArrayList<>();
  public List<BaseFragment> fragments;
  public String deviceName;
  public String deviceId;

  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_consumptioncost_info;
  }

  @Override
  public String getTitleText() {
    return null;
  }

  @Override
  public void initData() {

  }

  @Override
  public void initView() {
    deviceName = getIntent().getStringExtra("clickDeviceName");
    deviceId = getIntent().getStringExtra("clickDeviceId");
    setToolbarTitle(deviceName);

    // Swiping is off, so pages change only through the tab titles. State saving is off, so the
    // pager keeps no state of its own across recreation.
    viewPager.setSaveEnabled(false);
    viewPager.setUserInputEnabled(false);

    titles.clear();
    titles.add(App.appContext.getResources().getString(R.string.monthCost));
    titles.add(App.appContext.getResources().getString(R.string.analysis_daily));
    if (titles.size() != 0) {
      CommonNavigator navigator = new CommonNavigator(App.appContext);
      indicator.setNavigator(navigator);
      navigator.setAdapter(new TitleNavigatorAdapter(titles, viewPager));
      IndicatorBinder.bind(indicator, viewPager);
    }

    // Fragments are built only when none exist yet. Their order must match titles: month cost
    // first, then daily.
    if (fragments == null || fragments.size() == 0) {
      fragments = new ArrayList<>();
      MonthCostFragment monthCostFragment = new MonthCostFragment(deviceId, deviceName);
      DayConsumptionFragment nowAlarmFragment = new DayConsumptionFragment(deviceId, deviceName);
      fragments.add(monthCostFragment);
      fragments.add(nowAlarmFragment);
    }
    AlarmPagerAdapter adapter = new AlarmPagerAdapter(this, fragments);
    viewPager.setAdapter(adapter);
  }
}
