/*
 * Shows a JFPG consumption table full screen, without a presenter, from a TableData passed as the
 * Serializable "intentData" extra. initView hides the toolbar and makes the fullscreen icon finish
 * the activity. When the extra is present, it inserts a null entry at index 0 of the data list. It
 * then hands the list, column count, column widths and titles to FullScreenJfpgTableAdapter.
 * Without the extra, the recycler gets no adapter.
 */
package com.cyratro.ui.activity.efficacy;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.common.JFPGConsumption;
import com.cyratro.model.common.TableData;

import java.util.List;

import app.ui.base.BasePresenter;
import app.efficacy.handlers.FullScreenJfpgTableAdapter;

public class FullScreenJFPGTableActivity extends BaseActivity  {


  public List<JFPGConsumption> consumptionList;
  /**
   * Filled from the table data in initView and kept on the activity; the adapter built here is not
   * given it.
   */
  public List<List<String>> rowValues;

  @BindView(R.id.iv_fullscreen)
  public View ivFullscreen;

  @BindView(R.id.recycler)
  public RecyclerView recycler;


  @Override
  public int getLayoutId() {
    return R.layout.activity_fullscreen_table;
  }

  @Override
  public String getTitleText() {
    return null;
  }

  @Override
  public void initData() {
  }

  @Override
  public BasePresenter createPresenter() {
    // Returns no presenter, since this screen only displays data it receives and loads nothing.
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
    // Generic types are erased at runtime, so only the TableData class is checked here; the
    // element type depends on what the sender stored.
    TableData<JFPGConsumption> consumptionTableData = (TableData<JFPGConsumption>) intent
        .getSerializableExtra("intentData");
    if (consumptionTableData != null) {
      consumptionList = consumptionTableData.getPureDataList();
      // Every data row shifts to one position later in the adapter.
      consumptionList.add(0, null);
      int tableCount = consumptionTableData.getTableCount();
      String[] titleList = consumptionTableData.getTitleList();
      int[] maxItemWidths = consumptionTableData.getMaxItemWidths();
      rowValues = consumptionTableData.getRowValues();
      // 设置Adapter
      FullScreenJfpgTableAdapter adapter = new FullScreenJfpgTableAdapter(this, R.layout.item_jfpg_table,
          consumptionList, tableCount, maxItemWidths, titleList);
      recycler.setLayoutManager(new LinearLayoutManager(App.appContext));
      recycler.setAdapter(adapter);
    }




  }


}
