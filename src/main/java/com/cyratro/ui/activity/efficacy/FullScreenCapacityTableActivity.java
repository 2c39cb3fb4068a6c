/*
 * Shows a capacity table full screen, using data handed over in the launching Intent. Of the
 * analysis callbacks, only the demand-info one acts. initView reads the Serializable "intentData"
 * and the "orgId" string and gives orgId to the presenter. It then fills the RecyclerView with an
 * adapter whose list starts with a null entry at index 0 ahead of the data rows, and it sends
 * child clicks to FullScreenChildClickListener, built with this activity. When demand info
 * arrives, the progress dialog closes and the records appear in a dialog, or a toast appears if
 * the data is null.
 */
package com.cyratro.ui.activity.efficacy;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.common.Consumption;
import com.cyratro.model.common.TableData;
import com.cyratro.model.energyunit.DemandInfoResponse;
import com.cyratro.model.energyunit.efficacy.Advice;
import com.cyratro.model.energyunit.efficacy.DemandTrend;
import com.cyratro.model.energyunit.efficacy.ElecFeeChartData;
import com.cyratro.ui.dialog.CheckDemandInfoDialog;

import java.util.List;

import app.ui.base.BasePresenter;
import app.common.ToastUtils;
import app.common.ViewHelper;
import contract.CapacityAnalysisView;
import app.efficacy.handlers.FullScreenCapacityTableAdapter;
import app.efficacy.handlers.FullScreenChildClickListener;
import presenter.CapacityAnalysisPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FullScreenCapacityTableActivity extends BaseActivity implements CapacityAnalysisView {

  /**
   * Index at which the null entry is inserted into consumptionList before the adapter is built.
   */
  public static final int DEFAULT_POSITION = 0;
  /**
   * Set at the end of initView to the measured label width plus 30.
   */
  public int tableWidth;
  public List<Consumption> consumptionList;

  @BindView(R.id.iv_fullscreen)
  public View ivFullscreen;

  @BindView(R.id.recycler)
  public RecyclerView recycler;

  @Override
  public BasePresenter createPresenter() {
    // The base class keeps this as presenter, and initView casts it back to
    // CapacityAnalysisPresenter to set orgId, so the two types must match.
    return new CapacityAnalysisPresenter();
  }

  //显示批量查看需量信息结果
  @Override
  public void onDemandInfoLoaded(DemandInfoResponse.Data data) {
    // Closing the progress dialog before branching makes it go away on both the success path and
    // the null path.
    ViewHelper.dismissDialog();
    if (data != null) {
      CheckDemandInfoDialog demandInfoDialog = new CheckDemandInfoDialog(this);
      demandInfoDialog.limitHeight = true;
      demandInfoDialog.records = data.getRecords();
      demandInfoDialog.show();
    } else {
      ToastUtils.showToast(App.appContext.getString(R.string.msg_load_detail_error),
          Toast.LENGTH_SHORT);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_fullscreen_table;
  }

  @Override
  public void initData() {
  }

  @Override
  public void initView() {
    showToolbar(false);
    ivFullscreen.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    Intent intent = getIntent();
    // The launcher must put both extras under these exact keys, "intentData" and "orgId".
    ElecFeeChartData chartData = (ElecFeeChartData) intent.getSerializableExtra("intentData");
    String orgId = intent.getStringExtra("orgId");
    ((CapacityAnalysisPresenter) presenter).orgId = orgId;
    TableData<Consumption> consumptionTableData = chartData.getTableData();
    BaseQuickAdapter<Consumption, BaseViewHolder> adapter;
    // Without table data, the recycler gets no adapter or layout manager and stays empty.
    if (consumptionTableData != null) {
      consumptionList = consumptionTableData.getPureDataList();
      // Every data row shifts down by one, so the first real row sits at position 1 in the
      // adapter.
      consumptionList.add(DEFAULT_POSITION, null);
      int tableCount = consumptionTableData.getTableCount();
      String[] titleList = consumptionTableData.getTitleList();
      int[] maxItemWidths = consumptionTableData.getMaxItemWidths();
      adapter = new FullScreenCapacityTableAdapter(this, R.layout.item_capacity_table,
          consumptionList, tableCount, maxItemWidths, titleList);
      adapter.setOnItemChildClickListener(new FullScreenChildClickListener(this));
      recycler.setLayoutManager(new LinearLayoutManager(App.appContext));
      recycler.setAdapter(adapter);
    }

    // This TextView is never added to the layout; it exists only to measure the label at 13 sp.
    TextView textView = new TextView(this);
    textView.setTextSize(13f);
    int[] ints = {ViewHelper.measureText(textView, ViewHelper.getStringById(R.string.tv_item_capacity))};
    // For example, a label that measures 120 px gives a tableWidth of 150.
    tableWidth = ints[0] + 30;

  }

  /**
   * These CapacityAnalysisView callbacks are required by the interface, but this screen ignores
   * fee, advice and trend results.
   */
  @Override
  public void onElecFeeLoaded(ElecFeeChartData chartData, boolean loadAdvice) {

  }

  @Override
  public void onAdviceLoaded(Advice advice, boolean loadDemandTrend) {
  }

  @Override
  public void onTrendLoaded(DemandTrend data, boolean loadTable) {

  }

  @Override
  public String getTitleText() {
    // No title is given, and initView hides the toolbar anyway.
    return null;
  }
}
