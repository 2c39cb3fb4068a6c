/*
 * Shows three alarm tabs in a ViewPager2 with a MagicIndicator title strip. initView builds the
 * three titles, binds the indicator to the pager, and creates one AlarmCenterFragment per tab with
 * indices 0 to 2 for AlarmPagerAdapter. It then reads the launching intent. A non-empty orgId
 * copies alarmCenterFrom and orgId into every fragment's lastQueryType and keyword, and
 * alarmCenterFrom picks the tab shown first.
 */
package com.cyratro.ui.activity.usercenter;

import android.text.TextUtils;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.ui.fragment.usercenter.AlarmCenterFragment;

import adapter.AlarmPagerAdapter;
import adapter.TitleNavigatorAdapter;
import app.common.ViewHelper;
import app.datepicker.IndicatorBinder;
import app.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 告警中心
 */
public class AlarmCenterActivity extends BaseActivity {

    @BindView(R.id.indicator)
    public MagicIndicator indicator;
    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;
    /**
     * Tab the pager opens on. It starts at 0 and is reassigned in initView only when
     * alarmCenterFrom is 0 to 3.
     */
    public int currentIndex = 0;


    public AlarmCenterFragment firstFragment;
    public AlarmCenterFragment secondFragment;
    public AlarmCenterFragment thirdFragment;
    /**
     * Ordered to match the titles list by position, so fragment i sits under title i.
     */
    public List<AlarmCenterFragment> fragments;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_center;
    }

    @Override
    public String getTitleText() {
        return App.appContext.getString(R.string.alarm_center);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ibtToobarRight.setVisibility(View.GONE);
        //设置返回
        ibtToolbarLeft.setVisibility(View.VISIBLE);
        ibtToolbarLeft.setImageResource(R.mipmap.ic_back_white);
        // Finishes the activity directly instead of going through onBackPressed.
        ibtToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ArrayList<String> titles = new ArrayList<>();
        titles.add(App.appContext.getString(R.string.alarm_tab_device));
        titles.add(ViewHelper.getStringById(R.string.alarm_tab_unit));
        titles.add(App.appContext.getString(R.string.alarm_tab_offline));
        // titles always holds three entries here, so this branch always runs.
        if (titles.size() != 0) {
            CommonNavigator navigator = new CommonNavigator(App.appContext);
            // With adjust mode off, the titles keep their own widths rather than being split
            // evenly across the strip.
            navigator.setAdjustMode(false);
            indicator.setNavigator(navigator);
            navigator.setAdapter(new TitleNavigatorAdapter(titles, viewPager));
            IndicatorBinder.bind(indicator, viewPager);
        }

        // Each constructor argument equals the fragment's tab position in the pager.
        firstFragment = new AlarmCenterFragment(0);
        secondFragment = new AlarmCenterFragment(1);
        thirdFragment = new AlarmCenterFragment(2);

        fragments = new ArrayList<>();
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(thirdFragment);
        AlarmPagerAdapter adapter = new AlarmPagerAdapter(this, fragments);
        viewPager.setAdapter(adapter);

        //获取intent
        getIntent().getIntExtra("alarmType", 0);
        // Defaults to -1 when the extra is absent. -1 matches no case below, so the pager stays on
        // tab 0.
        int alarmCenterFrom = getIntent().getIntExtra("alarmCenterFrom", -1);
        String orgId = getIntent().getStringExtra("orgId");
        // When orgId is empty or absent, the fragments keep their own lastQueryType and keyword.
        if (!TextUtils.isEmpty(orgId)) {
            for (AlarmCenterFragment fragment : fragments) {
                fragment.lastQueryType = alarmCenterFrom;
                fragment.keyword = orgId;
            }
        }

        // 根据来源选择默认显示的标签页
        switch (alarmCenterFrom) {
            case 0: {
                currentIndex = 1;
                break;
            }
            case 1: {
                currentIndex = 2;
                break;
            }
            case 2: {
                currentIndex = 2;
                break;
            }
            case 3: {
                currentIndex = 0;
                break;
            }
        }

        // Runs after setAdapter, because ViewPager2 has no pages to move to until an adapter is
        // set.
        viewPager.setCurrentItem(currentIndex);
    }
}
