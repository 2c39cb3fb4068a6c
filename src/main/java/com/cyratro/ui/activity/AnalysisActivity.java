/*
 * Shows cost and power factor analysis for one organisation and time range as three swipeable
 * pages. initData builds the three fragments from the intent's dates, org id and cost rule id and
 * puts them in a ViewPager2; initView builds the matching tab titles and links a MagicIndicator to
 * the pager. The toolbar back button just runs onBackPressed.
 */
package com.cyratro.ui.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.config.AppConfig;

import app.datepicker.IndicatorBinder;

import adapter.AlarmPagerAdapter;
import adapter.TitleNavigatorAdapter;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.ui.fragment.analysis.ElectricCostBasicFragment;
import com.cyratro.ui.fragment.analysis.ElectricCostByTimeFragment;
import com.cyratro.ui.fragment.analysis.PowerFactorFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class AnalysisActivity extends BaseActivity {
    @BindView(R.id.magicIndicator)
    public MagicIndicator magicIndicator;

    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;

    public List<String> titles = new ArrayList<>();
    public List<BaseFragment> fragments = new ArrayList();

    @Override
    public BasePresenter createPresenter() {
        // Returns null, so this activity has no presenter of its own.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_analysis;
    }

    @OnClick(R.id.ibt_toolbar_left)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_toolbar_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public String getTitleText() {
        return App.appContext.getResources().getString(R.string.analysis_detail);
    }

    @Override
    public void initData() {
        // The dates arrive as Serializable extras and are cast to Date; a missing extra gives
        // null, which each fragment receives as is.
        Date startTime = (Date) getIntent().getSerializableExtra("startTime");
        Date endTime = (Date) getIntent().getSerializableExtra("endTime");
        String nodeId = getIntent().getStringExtra("orgId");
        String rateRulesId = getIntent().getStringExtra("costRuleId");
        // Fragments are only built while the list is empty, so a second initData call reuses the
        // same instances instead of adding three more.
        if (fragments.size() == 0) {
            ElectricCostByTimeFragment electricCostByTimeFragment
                    = new ElectricCostByTimeFragment(startTime, endTime, nodeId, rateRulesId);
            ElectricCostBasicFragment electricCostBasicFragment
                    = new ElectricCostBasicFragment(startTime, endTime, nodeId, rateRulesId);
            PowerFactorFragment powerFactorFragment
                    = new PowerFactorFragment(startTime, endTime, nodeId, rateRulesId);
            // Added order is basic info, power factor, then cost by time, which must stay in step
            // with the title order in initView since tabs and pages are matched by index.
            fragments.add(electricCostBasicFragment);
            fragments.add(powerFactorFragment);
            fragments.add(electricCostByTimeFragment);
        }
        AlarmPagerAdapter adapter = new AlarmPagerAdapter(this, fragments);
        viewPager.setAdapter(adapter);
        // ViewPager2 keeps one page on each side of the current one alive; with three pages, the
        // middle page keeps all of them.
        viewPager.setOffscreenPageLimit(1);
    }

    @Override
    public void initView() {
        // INVISIBLE hides the right toolbar button but keeps its space.
        ibtToobarRight.setVisibility(View.INVISIBLE);
        ibtToolbarLeft.setImageDrawable(getDrawable(R.drawable.ic_back_round));
        // Cleared first so a repeat initView does not append a second set of titles.
        titles.clear();
        titles.add(App.appContext.getResources().getString(R.string.electric_cost_basic_info));
        titles.add(App.appContext.getResources().getString(R.string.layout_power_factor));
        titles.add(App.appContext.getResources().getString(R.string.electric_cost_by_time_info));
        CommonNavigator commonNavigator = new CommonNavigator(App.appContext);
        // In English the tabs use 2 dp padding without adjust mode. Otherwise the tabs share the
        // width in adjust mode with -7 dp padding on each side.
        if (AppConfig.isEnglish) {
            int leftPadding = AutoSizeUtils.dp2px(App.appContext, 2f);
            commonNavigator.setLeftPadding(leftPadding);
            commonNavigator.setRightPadding(leftPadding);
            commonNavigator.setAdjustMode(false);
        } else {
            int leftPadding = -AutoSizeUtils.dp2px(App.appContext, 7f);
            commonNavigator.setLeftPadding(leftPadding);
            commonNavigator.setRightPadding(leftPadding);
            commonNavigator.setAdjustMode(true);
        }

        magicIndicator.setNavigator(commonNavigator);
        commonNavigator.setAdapter(new TitleNavigatorAdapter(titles, viewPager));
        IndicatorBinder.bind(magicIndicator, viewPager);

        getSupportFragmentManager().beginTransaction();
    }
}
