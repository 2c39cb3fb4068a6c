package com.cyratro.ui.activity.efficacy;

import android.view.View;

import app.ui.base.BasePresenter;
import app.table.TableData;
import butterknife.BindView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity;
import com.young.think.RecyclerTableView;

/**
 * 通用全屏展示表格数据的页面
 * 前置条件：外面传入表格数据模型
 * 本页面只是转发
 */
public class CommonFullScreenTableActivity<T> extends BaseActivity {
  @BindView(R.id.recyclerFullTable)
  public RecyclerTableView recyclerTable;
  @BindView(R.id.ivFullscreen)//点击关闭本页面
  public View ivFullscreen;

  @Override
  public BasePresenter createPresenter() {
    // No presenter; the page only shows the table it is given.
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_common_full_screen_table_layout;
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
    ivFullscreen.setOnClickListener( v -> {
      finish();
    });
    // The caller must put a TableData under "intentData". The type argument is not checked at
    // runtime, and a missing extra passes null on.
    @SuppressWarnings("unchecked")
    TableData<T> serializable = (TableData<T>) getIntent().getSerializableExtra("intentData");
    recyclerTable.setPureTableData(serializable);
  }
}
