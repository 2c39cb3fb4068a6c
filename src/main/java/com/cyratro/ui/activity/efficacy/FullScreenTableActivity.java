/*
 * Shows a fee-detail table full screen from a FeeDetailTableData passed in the Intent. It also
 * shows a cost-calculation dialog when the presenter reports a result. initView copies the data
 * and the orgId, mType, costRuleId and lastWidth extras into public fields. It then either shows
 * the empty view or builds a FeeDetailTableAdapter over the data rows and row values. Child clicks
 * go to FeeDetailItemClickListener, which is built with this activity. The other FeeDetailView
 * callbacks are left empty.
 */
package com.cyratro.ui.activity.efficacy;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.common.TableData;
import com.cyratro.model.energyunit.CalculateCostInfoResponse;
import com.cyratro.model.energyunit.EconomicCostRuleResponse;
import com.cyratro.model.energyunit.efficacy.FeeAndConsumption;
import com.cyratro.model.energyunit.efficacy.FeeDetail;
import com.cyratro.model.energyunit.efficacy.FeeDetailTableData;
import com.cyratro.model.energyunit.efficacy.FeeDetailTableData.Item;
import com.cyratro.ui.dialog.CheckCalculateResultDialog;

import java.util.List;

import app.ui.base.BasePresenter;
import contract.FeeDetailView;
import app.efficacy.handlers.FeeDetailItemClickListener;
import app.efficacy.handlers.FeeDetailTableAdapter;
import presenter.energy.FeeDetailPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FullScreenTableActivity extends BaseActivity implements
    FeeDetailView {

  public String orgId;
  public String mType;
  public String costRuleId;
  public int lastWidth;
  /**
   * Stays null until the first initView that finds data; later calls with an adapter already in
   * place only refresh it.
   */
  public BaseQuickAdapter<Item, BaseViewHolder> adapter;

  @BindView(R.id.iv_fullscreen)
  public View ivFullscreen;

  @BindView(R.id.recycler)
  public RecyclerView recycler;

  public FeeDetailTableData feeDetailData;
  public String[] titleList;
  public int[] maxItemWidths;

  @Override
  public BasePresenter createPresenter() {
    return new FeeDetailPresenter();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_fullscreen_table;
  }

  @Override
  public void initData() {

  }

  @Override
  public String getTitleText() {
    return null;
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
    feeDetailData = (FeeDetailTableData) intent.getSerializableExtra("intentData");
    orgId = intent.getStringExtra("orgId");
    mType = intent.getStringExtra("mType");
    costRuleId = intent.getStringExtra("costRuleId");
    // If the extra is absent, lastWidth defaults to WRAP_CONTENT, which is -2.
    lastWidth = intent.getIntExtra("lastWidth", WRAP_CONTENT);

    TableData<Item> tableData = feeDetailData.getTableData();
    // Because && binds tighter than ||, the empty view appears when tableData is null, or when
    // rows and titles are both null or empty. For example, titles with no rows still show the
    // table.
    if (tableData == null || (tableData.getPureDataList() == null
        || tableData.getPureDataList().size() == 0) &&
        (tableData.getTitleList() == null
            || tableData.getTitleList().length == 0)) {
      recycler.setVisibility(View.GONE);
      showEmptyView(true);
      return;
    }
    // The adapter receives getDataList, while the emptiness test above checked getPureDataList.
    List<Item> dataList = tableData.getDataList();
    recycler.setVisibility(View.VISIBLE);
    showEmptyView(false);
    int tableCount = tableData.getTableCount();
    titleList = tableData.getTitleList();  //标题
    maxItemWidths = tableData.getMaxItemWidths(); //动态表格最大宽度
    List<List<String>> rowValues = tableData.getRowValues();
    // The adapter is built and attached only once; the else branch keeps the existing adapter and
    // just tells it to redraw.
    if (adapter == null) {
      adapter = new FeeDetailTableAdapter(this, R.layout.item_fee_detail_table, dataList, tableCount,
          rowValues);
      adapter.setOnItemChildClickListener(new FeeDetailItemClickListener(FullScreenTableActivity.this));
      recycler.setLayoutManager(new LinearLayoutManager(App.appContext));
      recycler.setAdapter(adapter);
    } else {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void showCostInfo(CalculateCostInfoResponse.Data data) {
    // A dialog is shown on both paths; data is set only when it is non-null, so a null result
    // opens the dialog without data.
    if (data != null) {
      CheckCalculateResultDialog dialog = new CheckCalculateResultDialog(this);
      dialog.setData(data);
      dialog.show();
    } else {
      CheckCalculateResultDialog dialog = new CheckCalculateResultDialog(this);
      dialog.show();
    }
  }

  /**
   * This screen ignores these FeeDetailView callbacks and handles only the cost-info result.
   */
  @Override
  public void showFeeAndConsumption(FeeAndConsumption feeAndConsumption) {

  }

  @Override
  public void showCostRules(List<EconomicCostRuleResponse.Data> costs) {

  }

  @Override
  public void showFeeDetail(FeeDetail feeDetail) {

  }

  @Override
  public void showFeeTable(FeeDetailTableData tableData) {

  }


}
