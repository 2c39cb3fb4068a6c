/*
 * Shows a cost table for one organisation and lets the user pick a cost rule and a date range for
 * it. initView builds the date-range picker. initData reads orgId and asks for the cost rules.
 * showCostRules stores them, selects the first one and calls loadRecords, which clears the table
 * and requests rows for the selected rule and dates. showHomeData stores the units, column widths
 * and rows, puts a header placeholder at index 0 and redraws through refreshContent. The row
 * binder reads the shared fields costRules, selectedRuleIndex, records, homeData and columnWidths,
 * so they must be set before the table is drawn.
 */
package com.cyratro.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import api.ApiClient;
import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.energyunit.CalculateCostInfoResponse;
import com.cyratro.model.energyunit.EconomicAnalysisHomeResponse;
import com.cyratro.model.energyunit.EconomicCostRuleResponse;
import com.cyratro.ui.dialog.CheckCalculateResultDialog;
import view.energy.EconomicAnalysisView;
import app.datepicker.DateRangeDialog;
import app.ui.callbacks.ViewBackgroundUtils;
import app.ui.callbacks.ViewHolderColorUtils;
import app.ui.callbacks.ViewHolderTextUtils;
import app.ui.base.BasePresenter;
import app.energy.analysis.CalculateCostInfoObserver;
import app.energy.analysis.EconomicAnalysisHomeObserver;
import app.energy.analysis.EconomicAnalysisPresenter;
import app.energy.analysis.EconomicCostRuleObserver;
import app.presenter.RequestMapBuilder;
import app.common.ToastUtils;
import app.common.ViewHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 经济 分析 界面
 */
public class EconomicAnalysisActivity extends BaseActivity
        implements EconomicAnalysisView, DateRangeDialog.OnTimeChangedListener {

    @BindView(R.id.tv_select_desc)
    public TextView tvSelectDesc;
    @BindView(R.id.tv_curr_fee_rule_select)
    public TextView tvCurrFeeRuleSelect;
    @BindView(R.id.layout_top_select_content)
    public ConstraintLayout layoutTopSelectContent;
    @BindView(R.id.recycler_top_select)
    public RecyclerView recyclerTopSelect;
    @BindView(R.id.iv_triangle)
    public ImageView ivTriangle;
    @BindView(R.id.recycler_content)
    public RecyclerView recyclerContent;
    @BindView(R.id.layout_content)
    public HorizontalScrollView layoutContent;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.layout_start_time)
    public ViewGroup layoutStartTime;
    @BindView(R.id.layout_end_time)
    public ViewGroup layoutEndTime;
    @BindView(R.id.group_content)
    public Group groupContent;
    @BindView(R.id.bt_analysis)
    public View btAnalysis;
    /**
     * Sent as energyUnitId when rows are requested, and passed on to the analysis and share
     * screens; initData stops at once when it is empty.
     */
    public String orgId;//机构id
    /**
     * showHomeData replaces it with the list from the response plus a blank Record at index 0;
     * loadRecords clears it before each request.
     */
    public List<EconomicAnalysisHomeResponse.Record> records;//表格中的记录，第一行为表头
    /**
     * Created in initView; loadRecords reads its start and end text, while the analysis button
     * passes its startDate and endDate fields.
     */
    public DateRangeDialog timeSelector;
    /**
     * Mirrors whether the rule overlay is shown, so the toolbar button can flip it.
     */
    public boolean topSelectVisible = false;
    /**
     * Last response data; the header row takes its unit strings from it, and the local cost dialog
     * takes its cost unit.
     */
    public EconomicAnalysisHomeResponse.Data homeData;
    /**
     * Widths from getMaxItemWidth, read at indices 0 to 6, one per column, so it needs at least
     * seven entries when not null; when null the row layouts keep their own widths.
     */
    public int[] columnWidths;
    /**
     * Built on first use over costRules; later calls only hand it the list again.
     */
    public BaseQuickAdapter topSelectAdapter;
    public BaseQuickAdapter contentAdapter;
    /**
     * Index into costRules of the rule in use; showCostRules resets it to 0, and the size checks
     * in refreshTopSelect and loadRecords stop reads past the end.
     */
    public int selectedRuleIndex = 0;
    /**
     * Starts empty rather than null, so the size checks in initData and onViewClick work before
     * any response arrives.
     */
    public List<EconomicCostRuleResponse.Data> costRules = new ArrayList<>();

    /**
     * records starts as an empty list so loadRecords can clear it and initData can read its size
     * before any data arrives.
     */
    public EconomicAnalysisActivity() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        records = new ArrayList<>();

    }

    @Override
    public BasePresenter createPresenter() {
        // The activity casts the presenter field to this type when it builds the observers for
        // rules, rows and cost details.
        return new EconomicAnalysisPresenter();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_state_analysis;
    }

    /**
     * 设置浮动层面 是否显示
     */
    public final void setTopSelectVisible(boolean visible) {
        // Showing the overlay also rebuilds its list, so it reflects the latest costRules and
        // selection; hiding it only changes visibility and the arrow.
        if (visible) {
            topSelectVisible = true;
            layoutTopSelectContent.setVisibility(View.VISIBLE);
            ViewHelper.rotateArrow(ivTriangle, true);
            refreshTopSelect();
        } else {
            topSelectVisible = false;
            layoutTopSelectContent.setVisibility(View.GONE);
            ViewHelper.rotateArrow(ivTriangle, false);
        }
    }
    /**
     * 刷新顶部浮层
     */
    public final void refreshTopSelect() {
        // With no rules there is nothing to list, so the label and the adapter are left as they
        // are.
        if (costRules == null || costRules.size() == 0) {
            return;
        }
        if (costRules.size() > selectedRuleIndex) {
            tvCurrFeeRuleSelect.setText(costRules.get(selectedRuleIndex).getCostName());
        }
        // The adapter holds costRules directly; convert compares each row position with
        // selectedRuleIndex to colour the chosen rule blue and the others black.
        if (topSelectAdapter == null) {
            topSelectAdapter = new BaseQuickAdapter(R.layout.adapter_economic_top_select, costRules) {
                @Override
                public void convert(BaseViewHolder adapterHolder, Object item) {
                    EconomicCostRuleResponse.Data data = (EconomicCostRuleResponse.Data) item;
                    adapterHolder.setText(R.id.tv_select, data.getCostName());
                    int positon = adapterHolder.getLayoutPosition();
                    if (selectedRuleIndex == positon) {
                        ViewHolderColorUtils.setTextColorFromResource(App.appContext, R.color.text_color_blue, adapterHolder, R.id.tv_select);
                    } else {
                        ViewHolderColorUtils.setTextColorFromResource(App.appContext, R.color.text_color_title_black, adapterHolder, R.id.tv_select);
                    }
                }
            };
            topSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clicking the rule that is already selected does no reload and only closes
                    // the overlay.
                    if (selectedRuleIndex != position) {
                        selectedRuleIndex = position;
                        // Only rule type "01" shows the analysis button; toggleTopSelect later
                        // uses that visibility to decide whether to show the empty view.
                        if ("01".equals(costRules.get(position).getType())) {
                            btAnalysis.setVisibility(View.VISIBLE);
                        } else {
                            btAnalysis.setVisibility(View.GONE);
                        }
                        tvCurrFeeRuleSelect.setText(costRules.get(position).getCostName());
                        loadRecords();//费用规则切换后刷新表格中的数据
                        topSelectAdapter.notifyItemChanged(position);
                    }
                    // Runs for every click, so choosing any row closes the overlay.
                    setTopSelectVisible(false);
                }
            });
        } else {
            topSelectAdapter.setNewData(costRules);
        }
        ViewHelper.addDivider(recyclerTopSelect);
        // The layout manager and adapter are set again on each refresh.
        recyclerTopSelect.setLayoutManager(new LinearLayoutManager(App.appContext));
        recyclerTopSelect.setAdapter(topSelectAdapter);
    }
    @OnClick({R.id.layout_top_select_content, R.id.toolbar_left_btn, R.id.bt_analysis, R.id.toolbar_right_btn})
    public void onViewClick(View v) {
        // Shared click throttle; when it refuses, the click is dropped with no feedback.
        if (!ViewHelper.canClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.layout_top_select_content:
                setTopSelectVisible(false);
                break;
            case R.id.toolbar_left_btn:
                finish();
                break;
            case R.id.toolbar_right_btn:
                ViewHelper.lastClickTime = 0L;
                setTopSelectVisible(!topSelectVisible);
                break;
            case R.id.bt_analysis:
                // Without loaded rules there is no rule id to pass, so a toast is shown instead of
                // opening the analysis screen.
                if (costRules == null || costRules.size() == 0) {
                    ToastUtils.showToast(App.appContext.getResources().getString(R.string.please_fee_rule_state), Toast.LENGTH_SHORT);
                    return;
                }
                // Hands the analysis screen the picker's raw start and end dates, the selected
                // rule id and orgId.
                Intent intent = new Intent(this, AnalysisActivity.class);
                intent.putExtra("startTime", timeSelector.startDate);
                intent.putExtra("endTime", timeSelector.endDate);
                intent.putExtra("costRuleId", costRules.get(selectedRuleIndex).getId());
                intent.putExtra("orgId", orgId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    /**
     * 回溯按钮不可见时显示空视图，否则隐藏空视图
     */
    public final void toggleTopSelect() {
        // The empty view shows when the analysis button is hidden, which is the case when the
        // selected rule's type is not "01", and is hidden otherwise.
        if (btAnalysis.getVisibility() != View.VISIBLE) {
            showEmptyView(true);
            return;
        }
        showEmptyView(false);
    }

    @Override
    public void onTimeChanged(boolean isExpand, Date beginDate, boolean checkPrevSeconds) {
        // When isExpand is false the table is hidden and the empty view follows the analysis
        // button; otherwise the rows are requested again for the new range.
        if (!isExpand) {
            groupContent.setVisibility(View.GONE);
            toggleTopSelect();
            return;
        }
        showEmptyView(false);
        loadRecords();
    }
    /**
     * 请求数据
     */
    public final void loadRecords() {
        // Clearing first and redrawing empties the visible table, so rows from the old rule or
        // range are not shown while the request runs.
        records.clear();
        refreshContent();
        groupContent.setVisibility(View.GONE);
        // Reached when dates change before any rules load; the table stays hidden and only a toast
        // is shown.
        if (costRules == null || costRules.size() == 0)
        {
            ToastUtils.showToast(App.appContext.getResources().getString(R.string.please_fee_rule_state), Toast.LENGTH_SHORT);
            return;
        }
        if (costRules.size() > selectedRuleIndex) {
            String startDate = timeSelector.getStartText();
            String endDate = timeSelector.getEndText();
            String costRuleId = costRules.get(selectedRuleIndex).getId();
            String costRuleType = costRules.get(selectedRuleIndex).getType();
            EconomicAnalysisPresenter analysisPresenter = (EconomicAnalysisPresenter) presenter;
            // The loading indicator goes on the presenter's view, cast to BaseActivity.
            ViewHelper.showLoading((BaseActivity) analysisPresenter.getView(), true);
            HashMap<String, String> map = new HashMap<>();
            map.put("costRuleId", costRuleId);
            map.put("type", costRuleType);
            map.put("energyUnitId", orgId);
            map.put("startDate", startDate);
            map.put("endDate", endDate);
            // Besides the rule, type, unit and date filters, paging asks for page 1 with 40
            // records. The response is observed on the main thread by
            // EconomicAnalysisHomeObserver, which is given the presenter.
            RequestMapBuilder.addParamsAndGetService(map, "current", "1", "size", "40").getEconomicAnalysisHome(map)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EconomicAnalysisHomeObserver(analysisPresenter));
        }
    }
    /**
     * 刷新显示内容的表格
     */
    public final void refreshContent() {
        // Once showHomeData has stored a null list, this returns and draws nothing.
        if (records == null) {
            return;
        }
        // The table group shows only when there is at least one row. After showHomeData that means
        // the header plus at least one record.
        if (records.size() == 0) {
            groupContent.setVisibility(View.GONE);
        } else {
            groupContent.setVisibility(View.VISIBLE);
        }
        if (contentAdapter == null) {
            // Built once over the current records; later calls pass the list again with
            // setNewData, since showHomeData may have replaced it.
            contentAdapter = new BaseQuickAdapter(R.layout.adapter_economic_analysis_home, records) {
                @Override
                public void convert(BaseViewHolder adapterHolder, Object item) {
                    EconomicAnalysisHomeResponse.Record data = (EconomicAnalysisHomeResponse.Record) item;
                    // Rows alternate colours by position. The header at position 0 takes the even
                    // colour; for example, position 3 gets bkg_gray.
                    if (adapterHolder.getLayoutPosition() % 2 == 0) {
                        ViewBackgroundUtils.setBackgroundColorFromResource(App.appContext, R.color.line_pre_color_2, adapterHolder.itemView);
                    } else {
                        ViewBackgroundUtils.setBackgroundColorFromResource(App.appContext, R.color.bkg_gray, adapterHolder.itemView);
                    }
                    // The header row reads its units from homeData, so homeData must already be
                    // set; showHomeData assigns it before calling refreshContent.
                    if (adapterHolder.getLayoutPosition() == 0) {//第一行是title
                        adapterHolder.setVisible(R.id.layout_title, true);
                        adapterHolder.setVisible(R.id.layout_content, false);
                        adapterHolder.setText(R.id.tv_current_fee_unit, ViewHelper.formatWithUnit(App.appContext.getString(R.string.current_fee), homeData.getCalculatingCostsUnit()));
                        adapterHolder.setText(R.id.tv_record_days_unit, ViewHelper.formatWithUnit(App.appContext.getString(R.string.record_days), homeData.getInputExpensesUnit()));
                        adapterHolder.setText(R.id.tv_energy_current_unit, ViewHelper.formatWithUnit(App.appContext.getString(R.string.total_loss_2), homeData.getEnergyConsumptionUnit()));
                        adapterHolder.setText(R.id.tv_energy_price_unit, ViewHelper.formatWithUnit(App.appContext.getString(R.string.average_price), homeData.getAveragePriceUnit()));
                    } else {
                        adapterHolder.setVisible(R.id.layout_title, false);
                        adapterHolder.setVisible(R.id.layout_content, true);
                        adapterHolder.setText(R.id.tv_current_date, data.getProDate());//日期
                        adapterHolder.setText(R.id.tv_current_fee, data.getCost());//费用
                        adapterHolder.setText(R.id.tv_record_days, data.getEntryCost());//录入费用
                        adapterHolder.setText(R.id.tv_start_time, data.getCountStartDate());
                        adapterHolder.setText(R.id.tv_end_time, data.getCountEndDate());
                        adapterHolder.setText(R.id.tv_energy_current, data.getEnergyConsumption());
                        adapterHolder.setText(R.id.tv_energy_price, data.getAveragePrice());

                        // Only isShare "01" marks the record as shared, in blue; any other value
                        // shows the to_share text in the body colour.
                        if ("01".equals(data.getIsShare())) {
                            ViewHolderTextUtils.setTextFromResource(App.appContext, R.string.has_share, adapterHolder, R.id.tv_share);
                            ViewHolderColorUtils.setTextColorFromResource(App.appContext, R.color.text_color_blue, adapterHolder, R.id.tv_share);
                        } else {
                            ViewHolderTextUtils.setTextFromResource(App.appContext, R.string.to_share, adapterHolder, R.id.tv_share);
                            ViewHolderColorUtils.setTextColorFromResource(App.appContext, R.color.text_color_body2, adapterHolder, R.id.tv_share);
                        }
                    }
                    // Each value view and its header unit view get the same width, so columns line
                    // up. For example, columnWidths[2] sizes both tv_start_time and
                    // tv_date_start_unit.
                    if (columnWidths != null) {
                        adapterHolder.getView(R.id.tv_current_fee).getLayoutParams().width = columnWidths[0];
                        adapterHolder.getView(R.id.tv_current_fee_unit).getLayoutParams().width = columnWidths[0];
                        adapterHolder.getView(R.id.tv_record_days).getLayoutParams().width = columnWidths[1];
                        adapterHolder.getView(R.id.tv_record_days_unit).getLayoutParams().width = columnWidths[1];
                        adapterHolder.getView(R.id.tv_start_time).getLayoutParams().width = columnWidths[2];
                        adapterHolder.getView(R.id.tv_date_start_unit).getLayoutParams().width = columnWidths[2];
                        adapterHolder.getView(R.id.tv_end_time).getLayoutParams().width = columnWidths[3];
                        adapterHolder.getView(R.id.tv_date_end_unit).getLayoutParams().width = columnWidths[3];
                        adapterHolder.getView(R.id.tv_energy_current).getLayoutParams().width = columnWidths[4];
                        adapterHolder.getView(R.id.tv_energy_current_unit).getLayoutParams().width = columnWidths[4];
                        adapterHolder.getView(R.id.tv_energy_price).getLayoutParams().width = columnWidths[5];
                        adapterHolder.getView(R.id.tv_energy_price_unit).getLayoutParams().width = columnWidths[5];
                        adapterHolder.getView(R.id.tv_share).getLayoutParams().width = columnWidths[6];
                        adapterHolder.getView(R.id.tv_share_unit).getLayoutParams().width = columnWidths[6];
                    }
                    // Registers the share and fee views for child clicks, which onItemChildClick
                    // handles; this runs for every row, the header included.
                    adapterHolder.addOnClickListener(R.id.tv_share);
                    adapterHolder.addOnClickListener(R.id.tv_current_fee);

                }
            };
            contentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position is checked against records before the record is read, and the
                    // click throttle is checked after.
                    if (records.size() > position) {
                        EconomicAnalysisHomeResponse.Record data = records.get(position);
                        if (!ViewHelper.canClick()) {
                            return;
                        }
                        switch (view.getId()) {
                            case R.id.tv_current_fee://当前费用
                                // For rule type "01" the cost is requested from the server by
                                // record id and shown by CalculateCostInfoObserver. For other
                                // types a dialog is built from the row's cost and homeData's unit,
                                // titled ladder for "02", standard for "03", or left blank
                                // otherwise.
                                if ("01".equals(costRules.get(selectedRuleIndex).getType())) {
                                    ViewHelper.showLoading(EconomicAnalysisActivity.this, true);
                                    EconomicAnalysisPresenter analysisPresenter = (EconomicAnalysisPresenter) presenter;
                                    ApiClient.getService().calculateCost(data.getId())
                                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CalculateCostInfoObserver(analysisPresenter));
                                } else {
                                    CalculateCostInfoResponse.Data calData = new CalculateCostInfoResponse.Data();
                                    calData.setElecCountCost(data.getCost());
                                    calData.setCostUnit(homeData.getCalculatingCostsUnit());
                                    String title = "";
                                    if ("02".equals(costRules.get(selectedRuleIndex).getType())) {//阶梯型
                                        title = App.appContext.getString(R.string.calculate_ladder_cost);
                                    } else if ("03".equals(costRules.get(selectedRuleIndex).getType())) {//标准型
                                        title = App.appContext.getString(R.string.calculate_standard_cost);
                                    }
                                    CheckCalculateResultDialog dialog = new CheckCalculateResultDialog(EconomicAnalysisActivity.this);
                                    dialog.setData(calData);
                                    dialog.title = title;
                                    dialog.show();
                                }
                                break;
                            case R.id.tv_share:
                                // Only rows marked "01" open the share screen, with orgId, the
                                // row's date and type, and the selected rule id; other rows ignore
                                // the click.
                                if ("01".equals(data.getIsShare())) {
                                    Intent intent = new Intent(EconomicAnalysisActivity.this, ShareResultActivity.class);
                                    intent.putExtra("orgId", orgId);
                                    intent.putExtra("time", data.getProDate());
                                    intent.putExtra("templateType", data.getType());
                                    intent.putExtra("costRuleId", costRules.get(selectedRuleIndex).getId());
                                    startActivity(intent);
                                }
                                break;
                        }
                    }
                }
            });
        } else {
            contentAdapter.setNewData(records);
        }
        recyclerContent.setLayoutManager(new LinearLayoutManager(App.appContext));
        recyclerContent.setAdapter(contentAdapter);
    }
    @Override
    public void showHomeData(EconomicAnalysisHomeResponse.Data data) {
        // With no data the table hides and the empty view follows the analysis button.
        if (data == null)
        {
            groupContent.setVisibility(View.GONE);
            toggleTopSelect();
        } else {
            homeData = data;
            columnWidths = data.getMaxItemWidth();
            // records now refers to the response's own list, so the header insertion and the next
            // loadRecords clear act on that list.
            records = data.getPageList().getRecords();
            // With no list in the response the method returns without redrawing, and the table
            // stays as loadRecords left it.
            if (records == null) {
                toggleTopSelect();
                return;
            }
            if (records.size() < 1) //没有数据
            {
                toggleTopSelect();
            } else {
                showEmptyView(false);
                // A blank Record at index 0 becomes the header row. For example, 3 records give 4
                // rows: position 0 is the header and 1 to 3 are data.
                records.add(0, new EconomicAnalysisHomeResponse.Record());
            }
            refreshContent();//显示数据
        }
    }
    @Override
    public void showCostRules(List<EconomicCostRuleResponse.Data> rules) {
        // An empty rule list leaves costRules and the selection unchanged and shows the empty
        // view.
        if (rules == null || rules.size() <= 0) {
            groupContent.setVisibility(View.GONE);
            showEmptyView(true);
            return;
        }
        costRules = rules;
        selectedRuleIndex = 0;
        // The first rule is auto-selected, so the analysis button follows its type before the rows
        // are requested.
        if ("01".equals(costRules.get(0).getType())) {
            btAnalysis.setVisibility(View.VISIBLE);
        } else {
            btAnalysis.setVisibility(View.GONE);
        }
        // Rows are requested first; the overlay list is then built for the new rules.
        loadRecords();
        refreshTopSelect();
    }
    @Override
    public void showCostInfo(CalculateCostInfoResponse.Data data) {
        // A null result shows the calculate_failed toast and no dialog.
        if (data == null) {
            ToastUtils.showToast(App.appContext.getString(R.string.calculate_failed), Toast.LENGTH_SHORT);
            return;
        }
        CheckCalculateResultDialog dialog = new CheckCalculateResultDialog(this);
        dialog.setData(data);
        dialog.show();
    }
    @Override
    public String getTitleText() {
        return App.appContext.getResources().getString(R.string.economic_analysis);
    }
    @Override
    public void initData() {
        orgId = getIntent().getStringExtra("orgId");
        if (TextUtils.isEmpty(orgId)) {
            return;
        }
        // Rules are requested when either rules or records are empty. Otherwise the overlay and
        // table are redrawn from the state already held, with no network call.
        if (costRules == null || costRules.size() <= 0 || records.size() <= 0) {
            //去请求费用规则
            EconomicAnalysisPresenter analysisPresenter = (EconomicAnalysisPresenter) presenter;
            ViewHelper.showLoading((BaseActivity) analysisPresenter.getView(), true);
            ApiClient.getService().getCostRuleByEnergyUnit(orgId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EconomicCostRuleObserver(analysisPresenter));
        } else {
            refreshTopSelect();
            refreshContent();
        }
    }
    @Override
    public void initView() {
        ibtToobarRight.setVisibility(View.INVISIBLE);
        ibtToolbarLeft.setImageDrawable(getDrawable(R.drawable.btn_menu_white));
        tvSelectDesc.setText(getResources().getString(R.string.please_select_fee_rule));
        // The picker reports range changes back through onTimeChanged. It opens from the start and
        // end layouts and writes its text into tvStartTime and tvEndTime.
        timeSelector = new DateRangeDialog(this, true);
        timeSelector.timeListener = this;
        timeSelector.bindStartClick(layoutStartTime);
        timeSelector.bindEndClick(layoutEndTime);
        timeSelector.setViews(tvStartTime, tvEndTime);
        boolean[] defaultSelDate = {true, true, false, false, false, false};
        timeSelector.initView(defaultSelDate);
    }

}
