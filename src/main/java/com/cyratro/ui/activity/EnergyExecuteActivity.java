/*
 * Screen for energy execution. On start it fetches the organization tree, and showTree receives
 * the result and loads it into the org selector. initView wires the plan and cycle selectors, the
 * org tree selector and a time range picker to listener objects that receive this activity. The
 * report action opens EnergyExecuteReportActivity with the selected org id, the org name and the
 * picker's time value. That action depends on initView having created timeRangePicker first.
 */
package com.cyratro.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.callbacks.EmptyExecuteCallback;
import app.ui.callbacks.ExecuteCycleDialogListener;
import app.ui.callbacks.ExecutePlanDialogListener;
import app.ui.callbacks.ExecuteTreeListener;

import com.cyratro.R;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.common.TreeModel;
import com.cyratro.ui.view.SelectDialogInPage;
import com.cyratro.ui.view.SelectTreeDialogInPageNew;
import com.zhy.view.flowlayout.TagFlowLayout;

import datepicker.TimeRangePicker;

import app.energy.analysis.CostRuleListObserver;
import app.energy.analysis.CostRulePresenter;

import view.energy.TreeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.ui.base.BasePresenter;

import app.common.ViewHelper;

import java.util.LinkedList;

public class EnergyExecuteActivity extends BaseActivity implements TreeView {


    @BindView(R.id.selectDialog_plan)
    public SelectDialogInPage selectDialogPlan;
    @BindView(R.id.layout_plan_name)
    public ViewGroup layoutPlanName;
    @BindView(R.id.tv_plan_name)
    public TextView tvPlanName;
    @BindView(R.id.layout_time)
    public ViewGroup layoutTime;
    @BindView(R.id.iv_triangle_plan)
    public ImageView ivTrianglePlan;
    /**
     * The triangle is bound as a plain View and is used as the mask view of the org selector.
     */
    @BindView(R.id.tv_triangle_org)
    public View ivTriangleOrg;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.layout_end_time)
    public ViewGroup layoutEndTime;
    @BindView(R.id.layout_start_time)
    public ViewGroup layoutStartTime;
    @BindView(R.id.layout_type)
    public ViewGroup layoutType;
    @BindView(R.id.selectDialog_cycle)
    public SelectDialogInPage selectDialogCycle;
    @BindView(R.id.layout_cycle_type)
    public ViewGroup layoutCycleType;
    @BindView(R.id.tv_cycle)
    public TextView tvCycle;
    @BindView(R.id.iv_triangle_cycle)
    public ImageView ivTriangleCycle;
    @BindView(R.id.tv_current_org)
    public TextView tvCurrOrg;
    @BindView(R.id.selectDialog_org)
    public SelectTreeDialogInPageNew selectDialogOrg;
    @BindView(R.id.layout_org)
    public View layoutOrg;
    @BindView(R.id.recycler_chart)
    public RecyclerView recyclerChart;
    @BindView(R.id.recycler_chart_dialog)
    public RecyclerView recyclerChartDialog;
    @BindView(R.id.iv_org_icon)
    public ImageView ivOrgIcon;
    @BindView(R.id.tv_data_util_tips)
    public TextView tvDataUtenTips;
    @BindView(R.id.chart_2)
    public ViewGroup layoutChart;
    @BindView(R.id.chart_dialog)
    public ViewGroup layoutChartDialog;
    @BindView(R.id.tv_dialog_name)
    public TextView tvDialogName;
    @BindView(R.id.recycler_chart_desc)
    public RecyclerView recyclerChartDesc;
    @BindView(R.id.flowlayout)
    public TagFlowLayout flowLayout;
    @BindView(R.id.divideLineShort)
    public View divideLineShort;
    public static final int DEFAULT_MODE = 0;

    /**
     * Created once in initView, and read by onClick for the time value that goes to the report
     * screen.
     */
    public TimeRangePicker timeRangePicker;

    @Override
    public BasePresenter createPresenter() {
        return new CostRulePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_energy_execute;
    }


    @Override
    public void showTree(LinkedList<TreeModel> treeData) {
        // A missing or empty tree shows the empty view and leaves the selector untouched.
        if (treeData == null || treeData.size() <= 0) {
            showEmptyView(true);
            return;
        }
        //树形图加载结束
        if (!ViewHelper.isEmptyOrDash(null)) {
            // Both branches load the tree. This one also clears initId on the selector before
            // doing so.
            selectDialogOrg.initId = null;
            selectDialogOrg.setListData(treeData);
        } else {
            selectDialogOrg.setListData(treeData);
        }
        // The content is shown only when a node ends up selected and its flag is not "0". With no
        // selection, or a "0" flag, the empty view is shown.
        if (selectDialogOrg.getCurrSelectData() == null || "0".equals(selectDialogOrg.getCurrSelectData().getFlag())) {
            showEmptyView(true);
        } else {
            selectDialogOrg.getCurrSelectId();
            showEmptyView(false);
        }
    }


    @OnClick({R.id.tv_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_report:
                Intent in = new Intent(EnergyExecuteActivity.this, EnergyExecuteReportActivity.class);
                // The selected org id, org name and the picker's timeValue are passed as extras.
                // The picker exists because initView creates it before any click can happen.
                in.putExtra("orgId", selectDialogOrg.getCurrSelectId());
                in.putExtra("orgName", selectDialogOrg.getCurrSelectName());
                in.putExtra("time", timeRangePicker.timeValue);
                startActivity(in);
                break;
            default:
                break;
        }


    }

    @Override
    public String getTitleText() {
        return ViewHelper.getStringById(R.string.title_activity_energy_execute);
    }


    @Override
    public void initData() {
        // Loads the org tree on the io scheduler and hands the result to the presenter's observer
        // on the main thread.
        ApiClient.getApi().listOrgTree()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CostRuleListObserver((CostRulePresenter) presenter));
    }


    @Override
    public void initView() {


        selectDialogPlan.bindTriggerView(layoutPlanName);
        selectDialogPlan.setTitleView(tvPlanName);
        selectDialogPlan.setAnchorView(ivTrianglePlan);
        selectDialogPlan.listener = new ExecuteCycleDialogListener(this);


        selectDialogCycle.bindTriggerView(layoutCycleType);
        selectDialogCycle.setTitleView(tvCycle);
        selectDialogCycle.setAnchorView(ivTriangleCycle);
        selectDialogCycle.listener = new ExecutePlanDialogListener(this);

        // The tree selector uses bind* methods, where the list selectors above use
        // bindTriggerView, setTitleView and setAnchorView. It gets its own listener type as well.
        selectDialogOrg.bindTrigger(layoutOrg);
        selectDialogOrg.bindIconView(ivOrgIcon);
        selectDialogOrg.bindTitleView(tvCurrOrg);
        selectDialogOrg.bindMaskView(ivTriangleOrg);
        selectDialogOrg.selectListener = new ExecuteTreeListener(this);

        // The null check keeps a picker that already exists, so a repeated initView keeps the
        // current picker and its bindings.
        if (timeRangePicker == null) {
            timeRangePicker = new TimeRangePicker(this);
            timeRangePicker.setValidationEnabled(true);
            timeRangePicker.setTypeIndex(-1);
            timeRangePicker.callback = new EmptyExecuteCallback(this);
            timeRangePicker.setViews(tvStartTime, tvEndTime);
            timeRangePicker.bindStartClick(layoutStartTime);
            timeRangePicker.bindEndClick(layoutEndTime);
        }

        // Shown on every initView call, including when the picker was kept from an earlier call.
        timeRangePicker.show();
    }

}
