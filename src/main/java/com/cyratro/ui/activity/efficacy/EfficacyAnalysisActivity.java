/*
 * Shows an energy unit's efficacy page, driven by presenter callbacks in a fixed chain. initView
 * reads the org id, wires the fee and org pickers and pull-to-refresh, and styles the horizontal
 * bar chart. onTreeLoaded chooses the org and, only if that org is usable, calls loadFeeRules.
 * onFeeRulesLoaded chooses a fee type, or an empty one, and calls loadEfficacyMain.
 * onEfficacyLoaded then fills the function grid, advice, score and consumption/fee panels, hiding
 * each panel whose block is null. The presenter's orgId and feeType are set before each load call,
 * so the steps must stay in this order.
 */
package com.cyratro.ui.activity.efficacy;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.efficacy.handlers.EfficacyLabelFormatter;
import app.efficacy.handlers.EfficacyOrgDialogListener;
import app.efficacy.handlers.EfficacyRefreshLoader;
import app.efficacy.handlers.EfficacyTreeDialogListener;
import app.efficacy.handlers.TextViewAppender;
import app.ui.base.BasePresenter;
import butterknife.BindView;

import chart.renderer.NumberValueFormatter;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import views.EfficacyView;

import presenter.EfficacyPresenter;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.common.TreeModel;
import com.cyratro.model.energyunit.EconomicCostRuleResponse;
import com.cyratro.model.energyunit.efficacy.EfficacyMain;
import com.cyratro.ui.view.MyProgressClock;
import com.cyratro.ui.view.SelectDialogInPage;
import com.cyratro.ui.view.SelectTreeDialogInPageNew;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.common.ChartStyler;
import app.common.ViewHelper;

/**
 * 能源单位效能分析
 */
public class EfficacyAnalysisActivity extends BaseActivity implements EfficacyView {
    public static final int DEFAULT_STATUS = 0 ;
    /** <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<  View >>>>>>>>>>>>>>>>>>>>>**/
    @BindView(R.id.layout_refresh)
    public SmartRefreshLayout layoutRefresh;
    @BindView(R.id.recycler_func)
    public RecyclerView recyclerFunc;
    @BindView(R.id.scrollview)
    public NestedScrollView scrollview;
    @BindView(R.id.tv_nodata_horizontal)
    public TextView tvNodataHorizontal;
    @BindView(R.id.group_consum)
    public Group groupConsum;
    @BindView(R.id.iv_arrow_mom)
    public ImageView ivArrowMom;
    @BindView(R.id.iv_arrow_yoy)
    public ImageView ivArrowYoy;
    /**
     * Styled once in initView; its data is replaced on every successful load that carries a fee
     * list.
     */
    @BindView(R.id.chart_horizontal)
    public HorizontalBarChart chartHorizontal;

    @BindView(R.id.tv_mom_value) public TextView tvMoMValue;
    @BindView(R.id.tv_yoy_value) public TextView tvYoYValue;
    @BindView(R.id.tv_mom) public TextView tvMoM;
    @BindView(R.id.tv_yoy) public TextView tvYoY;
    /**
     * Its maximum is set to 100 on each load, and its colour only changes when the score has
     * advice text.
     */
    @BindView(R.id.clock) public MyProgressClock clock;
    @BindView(R.id.tv_score_advice) public TextView tvScoreAdvice;

    @BindView(R.id.layout_bottom_advice) public ViewGroup layoutBottomAdvice;
    @BindView(R.id.tv_advice_simple) public TextView tvAdviceSimple;//建议问题摘要栏
    @BindView(R.id.tv_advice_detail) public TextView tvAdviceDetail;
    @BindView(R.id.group_score_and_advice) public Group groupScoreAndAdvice;
    @BindView(R.id.layout_score_advice) public ViewGroup layoutScoreAdvice;// 在得分视图下方的建议综述视图【可隐藏】

    @BindView(R.id.layout_fee_select) public View layoutFeeSelect;
    @BindView(R.id.tv_fee_type) public TextView tvFeeType;
    @BindView(R.id.iv_triangle_Fee) public ImageView ivTriangle_Fee;
    /**
     * Fee rule picker; on every rule load it is refilled and its first entry is selected.
     */
    @BindView(R.id.select_dialog)
    public SelectDialogInPage<EconomicCostRuleResponse.Data> mFeeSelectDialog;

    @BindView(R.id.layout_org_select) public View layoutOrgSelect;
    @BindView(R.id.iv_select_icon) public ImageView ivSelectIcon;
    @BindView(R.id.tv_org) public TextView tvOrg;
    @BindView(R.id.iv_triangle_Org) public ImageView ivTriangle_Org;
    /**
     * Organisation tree picker; initId is set from the intent's orgId before the list is given.
     */
    @BindView(R.id.org_select_dialog)
    public SelectTreeDialogInPageNew mOrgSelectDialog;

    @BindView(R.id.tv_consum_desc) public TextView tvConsumDesc;
    @BindView(R.id.tv_consum_value) public TextView tvConsumValue;//能耗金额
    @BindView(R.id.tv_fee_desc) public TextView tvFeeDesc;
    @BindView(R.id.tv_fee_value) public TextView tvFeeValue;//费用金额
    @BindView(R.id.tv_fee_compare_title) public TextView tvFeeCompareTitle;

    /** <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<  变量 >>>>>>>>>>>>>>>>>>>>>**/
    public String orgId ;
    /**
     * Refilled from the consumption block on each load, and cleared first so that refreshes
     * replace entries instead of appending to them.
     */
    public List<String> dateList = new ArrayList<>() ;

    /**
     * Set from the advice block and reset to null when a load has no advice. The score panel
     * then uses the default, since null gives yellow.
     */
    public String colourStatus ; //单位预警状态
    /**
     * Every callback casts presenter to EfficacyPresenter, so this must keep returning that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return new EfficacyPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_efficacy_analysis_layout;
    }

    @Override
    public String getTitleText() {
        return ViewHelper.getStringById(R.string.title_efficacy_analysis);
    }

    @Override
    public void initData() {
        ViewHelper.setRefreshStyle(layoutRefresh);
    }

    /**
     * orgId comes from the intent extra "orgId", which is null when absent, and is copied to the
     * presenter before any load starts. The two pickers are attached to their trigger, title and
     * arrow views here, so they must be bound before this runs.
     */
    @Override
    public void initView() {
        // Only pull-to-refresh is used; paging is switched off.
        layoutRefresh.setEnableLoadMore(false);
        orgId = getIntent().getStringExtra("orgId");
        ((EfficacyPresenter) presenter).orgId = orgId;
        tvConsumValue.setTextColor(ViewHelper.getColorById(R.color.color_12A563));
        tvFeeValue.setTextColor(ViewHelper.getColorById(R.color.color_FFAE5D));
        mFeeSelectDialog.bindTriggerView(layoutFeeSelect);
        mFeeSelectDialog.setTitleView(tvFeeType);
        mFeeSelectDialog.setAnchorView(ivTriangle_Fee);
        mFeeSelectDialog.listener = new EfficacyOrgDialogListener(this);

        mOrgSelectDialog.bindTrigger(layoutOrgSelect);
        mOrgSelectDialog.bindIconView(ivSelectIcon);
        mOrgSelectDialog.bindTitleView(tvOrg);
        mOrgSelectDialog.bindMaskView(ivTriangle_Org);
        mOrgSelectDialog.selectListener = new EfficacyTreeDialogListener(this);
        layoutRefresh.setOnRefreshListener(new EfficacyRefreshLoader(this));
        //柱状图
        HorizontalBarChart horizontalBarChart =chartHorizontal ;
        // In a HorizontalBarChart the left and right axes carry the bar values; only the right one
        // stays on, starting at 0.
        ChartStyler.styleBarChart(horizontalBarChart);
        horizontalBarChart.setScaleEnabled(false); //禁止缩放
        horizontalBarChart.getAxisLeft().setEnabled(false);
        com.github.mikephil.charting.components.YAxis yAxisRight = horizontalBarChart.getAxisRight();
        yAxisRight.setAxisMinimum(0F) ;
        yAxisRight.setEnabled(true);
        yAxisRight.setDrawGridLines(false);
        // Granularity 1 keeps value-axis labels at least one unit apart, so none fall between
        // whole numbers.
        yAxisRight.setGranularity(1F);
        // Adds 50 dp of extra space to the right of the chart content.
        horizontalBarChart.setExtraRightOffset(50f);
        horizontalBarChart.getXAxis().setValueFormatter(new EfficacyLabelFormatter(this));//自定义X轴标签
    }

    /**
     * Maps a warning status to a colour: "0" gives 4FD255, "1" gives FFAE5D, "2" gives 12A563, and
     * "3", null or any other string gives yellow. For example, "1" gives the same colour as the
     * fee amount text.
     */
    public final int getStatusColor(String colourStatus) {
        if (colourStatus == null) {
            return ViewHelper.getColorById(R.color.yellow);
        }
        switch (colourStatus) {
            case "0":return ViewHelper.getColorById(R.color.color_4FD255);
            case "1":return ViewHelper.getColorById(R.color.color_FFAE5D);
            case "2":return ViewHelper.getColorById(R.color.color_12A563);
            case "3":return ViewHelper.getColorById(R.color.yellow);
            default:return ViewHelper.getColorById(R.color.yellow) ;//yellow-默认
        }
    }

    /**
     * Loads the main data in every case. A non-empty list selects its first rule and passes that
     * rule's type on. A null or empty list sends an empty fee type instead.
     */
    @Override
    public void onFeeRulesLoaded(List<EconomicCostRuleResponse.Data> dataList) {
        if(dataList != null && dataList.size() > 0) {
            mFeeSelectDialog.setDataList(dataList);
            mFeeSelectDialog.setInitSelectPos(0);
            ((EfficacyPresenter) presenter).feeType = mFeeSelectDialog.getCurrSelectData().getType() ;
        } else {
            ((EfficacyPresenter) presenter).feeType = "" ;
        }
        ((EfficacyPresenter) presenter).loadEfficacyMain() ;
    }

    @Override
    public void onTreeLoaded(LinkedList<TreeModel> treeModels) {

        // A null or empty tree skips to the else branch, which always stops the refresh.
        if(treeModels != null && treeModels.size() > 0) {
            if(!ViewHelper.isEmptyOrDash(orgId)){
                // initId is set before setListData, so the intent's org id is in place when the
                // picker receives its list.
                mOrgSelectDialog.initId = orgId ;
                mOrgSelectDialog.setListData(treeModels) ;
            } else {
                mOrgSelectDialog.setListData(treeModels) ;
            }
            //未选中单位或单位 flag 为 "0" 时不查询，显示空视图
            if(mOrgSelectDialog.getCurrSelectData() == null || mOrgSelectDialog.getCurrSelectData().getFlag() == 0) {
                // The chain stops here: no fee rules or main data are requested for this org.
                showEmptyView(true);
                scrollview.setVisibility(View.GONE);
                if(layoutRefresh.isRefreshing())ViewHelper.finishRefreshAndLoad(layoutRefresh);
            } else {
                ((EfficacyPresenter) presenter).orgId = mOrgSelectDialog.getCurrSelectId() ;//传递给presenter
                showEmptyView(false);
                ((EfficacyPresenter) presenter).loadFeeRules() ;
            }
        } else {
            // Unlike the branch above, this stops the refresh without first checking whether it is
            // running.
            scrollview.setVisibility(View.GONE);
            showEmptyView(true);
            ViewHelper.finishRefreshAndLoad(layoutRefresh);
        }

    }

    @Override
    public void onEfficacyLoaded(EfficacyMain data, boolean isSuccess) {
        // The refresh is stopped first, so every return path below leaves the spinner finished.
        if(layoutRefresh.isRefreshing()) ViewHelper.finishRefreshAndLoad(layoutRefresh);
        // A failed load or null data hides all content and leaves the panels unchanged.
        if(!isSuccess || data == null){
            showEmptyView(true);
            scrollview.setVisibility(View.GONE);
            return;
        } else {
            showEmptyView(false);
            scrollview.setVisibility(View.VISIBLE);
        }

        //各个模块都没有数据时显示空视图
        if(data.getJymap() ==null && data.getYsmap() ==null && data.getPjmap() == null && data.getFymap() ==null){
            showEmptyView(true);
            scrollview.setVisibility(View.GONE);
            return ;
        }

        //[1]功能面板
        EfficacyMain.FunConfig ysmap = data.getYsmap();
        // When this block is null the grid is hidden, but funcItems is not cleared, so it keeps
        // the previous load's entries.
        if (ysmap == null) {
            recyclerFunc.setVisibility(View.GONE);
        } else {
            recyclerFunc.setVisibility(View.VISIBLE);
            funcItems.clear(); // Clear before adding
            // The third argument is the entry's type, 0 to 5 in the order listed.
            FuncItem item0 = new FuncItem(
                R.string.efficacy_item_fyxq, R.drawable.icon_fyxq, 0);
            FuncItem item1 = new FuncItem(
                R.string.efficacy_item_fhtx, R.drawable.icon_fhtx, 1);
            FuncItem item2 = new FuncItem(
                R.string.efficacy_item_ltfx, R.drawable.icon_ltfx, 2);
            FuncItem item3 = new FuncItem(
                R.string.efficacy_item_fsfx, R.drawable.icon_fsfx, 3);
            FuncItem item4 = new FuncItem(
                R.string.efficacy_item_bsfx, R.drawable.icon_bsfx, 4);
            FuncItem item5 = new FuncItem(
                R.string.efficacy_item_rxfx, R.drawable.icon_rxfx, 5);
            // With the debug switch all six entries show, whatever ysmap says.
            if(AppConfig.Flags.debugEnabled) {
                funcItems.add(item0);
                funcItems.add(item1);
                funcItems.add(item2);
                funcItems.add(item3);
                funcItems.add(item4);
                funcItems.add(item5);
            } else {
                // Outside debug mode, each entry appears only if its flag in the function block is
                // set, and the entries keep their listed order.
                if(ysmap.isFyxq())funcItems.add(item0);
                if(ysmap.isFhtx())funcItems.add(item1);
                if(ysmap.isLtfx())funcItems.add(item2);
                if(ysmap.isFsfx())funcItems.add(item3);
                if(ysmap.isBsfx())funcItems.add(item4);
                if(ysmap.isRxfx())funcItems.add(item5);
            }
            // A new adapter and a four-column grid are created on every load over the same
            // funcItems list.
            BaseQuickAdapter<FuncItem, BaseViewHolder> mAdapter = new EfficacyItemAdapter(this,
                R.layout.adapter_item_efficacy_funcview_layout, funcItems);
            mAdapter.setOnItemClickListener(new EfficacyItemClickListener(this));
            recyclerFunc.setLayoutManager(new GridLayoutManager(App.appContext, 4));
            recyclerFunc.setAdapter(mAdapter);
        }
        //综合判断能否显示三个模块
        if(data.getJymap() != null || data.getPjmap() != null || data.getFymap() != null || data.getYsmap() == null || funcItems.size() != 0) {
        } else {

            showEmptyView(true);
            scrollview.setVisibility(View.GONE);
            return ;
        }

        //[2]建议综述
        EfficacyMain.Advice jymap = data.getJymap() ;//建议视图
        // Must run before the score panel, which reads colourStatus. Resetting it to null keeps a
        // previous load's status from colouring this one.
        if (jymap == null) {
            layoutBottomAdvice.setVisibility(View.GONE);
            colourStatus = null ;
        } else {
            layoutBottomAdvice.setVisibility(View.VISIBLE);
            colourStatus = jymap.getColour_status() ;
            String adviseMsg = jymap.getAdvise_msg() ;
            String levelMsg = jymap.getLevel_msg();
            tvAdviceSimple.setText(levelMsg);
            // The advice summary text is coloured by the unit's warning status.
            tvAdviceSimple.setTextColor(getStatusColor(colourStatus));
            tvAdviceDetail.setText(adviseMsg);
        }

        //[4]能效评分面板
        EfficacyMain.Score scoreLargePanel = data.getPjmap() ;
        if(scoreLargePanel == null) {
            groupScoreAndAdvice.setVisibility(View.GONE);
        } else {
            groupScoreAndAdvice.setVisibility(View.VISIBLE);
            // With a maximum of 100, the parsed pf value is shown as progress on a 0–100 scale.
            clock.setMaxProgress(100F);
            clock.setProgress(ViewHelper.parsePercent(scoreLargePanel.getPf()));
            String adviceSimple = scoreLargePanel.getPj();
            // If the score has no advice text, the clock's progress colour is not set here and
            // keeps whatever colour it had before.
            if(!ViewHelper.isEmptyOrDash(adviceSimple)){
                layoutScoreAdvice.setVisibility(View.VISIBLE);
                tvScoreAdvice.setText(adviceSimple);
                // Uses colourStatus from this load's advice if present, otherwise the default.
                int statusColor = getStatusColor(colourStatus);
                tvScoreAdvice.setTextColor(statusColor);
                clock.setProgressColor(statusColor);//设置动态颜色
            } else {
                layoutScoreAdvice.setVisibility(View.GONE);
            }
        }
        //[5]能耗与费用
        EfficacyMain.ConsumFee consumPanel = data.getFymap() ;
        if(consumPanel == null) {
            groupConsum.setVisibility(View.GONE);
        } else {
            groupConsum.setVisibility(View.VISIBLE);
            String fyUnit = consumPanel.getFy_unit();
            String consumUnit = consumPanel.getYl_unit() ;
            // Each label comes from a no-unit string resource, with the unit from this block added
            // by formatWithUnit.
            tvConsumDesc.setText(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.label_consum_no_unit),
                consumUnit));
            tvConsumValue.setText(consumPanel.getZyl());
            tvFeeDesc.setText(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.label_fee_no_unit),
                fyUnit));
            tvFeeValue.setText(consumPanel.getZfy());
            tvFeeCompareTitle.setText(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.label_fee_compare_title),
                fyUnit));

            dateList.clear();
            dateList.addAll(consumPanel.getDateList());

            // Calling equals on the literal means a null status counts as "down" without throwing.
            boolean momUpDown = "1".equals(consumPanel.getHb_ud_status());// 环比："1"-上升，否则下降
            boolean yoyUpDown = "1".equals(consumPanel.getTb_ud_status());// 同比："1"-上升，否则下降

            String hb = consumPanel.getHb();
            String tb = consumPanel.getTb();
            // hb is empty, null, or equals "-" -> show "-" with no arrow
            if (TextUtils.isEmpty(hb) || "-".equals(hb)) {
              // With no usable value, the value view and arrow are hidden, and tvMoM gets the
              // value_mom_up text combined with "-" through TextViewAppender, whatever the
              // direction flag says.
              tvMoMValue.setVisibility(View.GONE);
              ivArrowMom.setVisibility(View.GONE);
              TextViewAppender.appendResText(R.string.value_mom_up, new StringBuilder(), "-", tvMoM);
            } else {
              // hb is 0% -> show the value with no arrow
              if ("0%".equals(hb)) {
                tvMoMValue.setVisibility(View.GONE);
                ivArrowMom.setVisibility(View.GONE);
                TextViewAppender.appendResText(R.string.value_mom_up, new StringBuilder(), hb, tvMoM);
              } else {
                tvMoMValue.setVisibility(View.VISIBLE);
                ivArrowMom.setVisibility(View.VISIBLE);
                // The direction chooses the label, the arrow icon and the value view's enabled
                // flag: true with a red up arrow, false with a green down arrow.
                if (momUpDown) {
                  tvMoM.setText(R.string.value_mom_up);
                  tvMoMValue.setText(hb);
                  tvMoMValue.setEnabled(true);
                  ivArrowMom.setImageResource(R.drawable.icon_up_red);
                } else {
                  tvMoM.setText(R.string.value_mom_down);
                  tvMoMValue.setText(hb);
                  tvMoMValue.setEnabled(false);
                  ivArrowMom.setImageResource(R.drawable.icon_down_green);
                }
              }
            }
            // tb is empty, null, or equals "-" -> show "-" with no arrow
            if (TextUtils.isEmpty(tb) || "-".equals(tb)) {
              // Same rules as the month-on-month block above, applied to tb and the year-on-year
              // views.
              tvYoYValue.setVisibility(View.GONE);
              ivArrowYoy.setVisibility(View.GONE);
              TextViewAppender.appendResText(R.string.value_yoy_up, new StringBuilder(), "-", tvYoY);
            } else {
              // tb is 0% -> show the value with no arrow
              if ("0%".equals(tb)) {
                tvYoYValue.setVisibility(View.GONE);
                ivArrowYoy.setVisibility(View.GONE);
                TextViewAppender.appendResText(R.string.value_yoy_up, new StringBuilder(), tb, tvYoY);
              } else {
                tvYoYValue.setVisibility(View.VISIBLE);
                ivArrowYoy.setVisibility(View.VISIBLE);
                if (yoyUpDown) {
                  tvYoY.setText(R.string.value_yoy_up);
                  tvYoYValue.setText(tb);
                  tvYoYValue.setEnabled(true);
                  ivArrowYoy.setImageResource(R.drawable.icon_up_red);
                } else {
                  tvYoY.setText(R.string.value_yoy_down);
                  tvYoYValue.setText(tb);
                  tvYoYValue.setEnabled(false);
                  ivArrowYoy.setImageResource(R.drawable.icon_down_green);
                }
              }
            }

            consumPanel.getFyList() ;
            List<String> dataList = consumPanel.getFyList();
            // With no fee list the chart is cleared and the method returns here.
            if (dataList == null) {
              chartHorizontal.clear();
              return;
            }
            ArrayList<BarEntry> yVals1 = new ArrayList<>();
            // Entries are added from the last index to the first, and each keeps its list index as
            // its x value. Example: a list of three gives entries at x = 2, 1, 0.
            for (int i = dataList.size() - 1; i >= 0; i--) {
              yVals1.add(ChartStyler.createBarEntry(i, dataList.get(i)));

            }
            BarDataSet barDataSet = new BarDataSet(yVals1, "");
            barDataSet.setColor(ViewHelper.getColorById(R.color.color_81C7FD));
            barDataSet.setDrawValues(true);
            barDataSet.setHighlightEnabled(false);
            barDataSet.setValueTextSize(14f);
            barDataSet.setValueTextColor(ViewHelper.getColorById(R.color.color_666666));

            // The axis ends one past the last index, for example at 3 for bars at 0, 1 and 2.
            chartHorizontal.getXAxis().setAxisMaximum(dataList.size());
            BarData barData = new BarData(barDataSet);
            barData.setValueFormatter(new NumberValueFormatter(2));
            // A bar width of 0.5 in x units fills half of each one-unit slot.
            barData.setBarWidth(0.5f);

            // Resets any viewport scaling before the new data is set.
            chartHorizontal.fitScreen();
            chartHorizontal.setData(barData);
        }

    }

    /**
     * One function grid entry: a name string resource, an icon resource and a type from 0 to 5. As
     * an inner class, each instance holds a reference to the activity.
     */
    public class FuncItem {
        public int nameRes;
        public int iconRes;
        public int type;

        public FuncItem(int nameRes, int iconRes, int type) {
            this.nameRes = nameRes;
            this.iconRes = iconRes;
            this.type = type;
        }
    }
    /**
     * A single list reused across loads and passed to each new adapter; it is cleared only when a
     * function block is present.
     */
    public List<FuncItem> funcItems = new ArrayList<>();

}
