/*
 * Lists event log entries for the orgId from the intent within a picked date range, one page at a
 * time. Pull-to-refresh resets to page 1, and load-more asks for the next page; both call
 * EnergyUnitPresenter.loadEventLog with the picker's start and end texts. The result comes back
 * through showEventLog, which merges it into eventList and redraws the list through
 * refreshRecycler. Of the EnergyUnitView callbacks, only showEventLog has a body here. pageIndex
 * and eventList are shared by these steps: refresh resets the page to 1 and showEventLog clears
 * the list for page 1 before appending.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.common.SimpleDevice;
import com.cyratro.model.common.TreeModel;
import com.cyratro.model.device.DeviceListResponse;
import com.cyratro.model.energyunit.version.AttributeResponse;
import com.cyratro.model.energyunit.version.DataUnit;
import com.cyratro.model.energyunit.version.EnergyAttributeData;
import com.cyratro.model.energyunit.version.EnergyEconomicResponse;
import com.cyratro.model.energyunit.version.EnergyEventChartResponse;
import com.cyratro.model.energyunit.version.EnergyFun;
import com.cyratro.model.energyunit.version.EnergyOperateResponse;
import com.cyratro.model.energyunit.version.EnergyRankResponse;
import com.cyratro.model.energyunit.version.EnergyStatisticResponse;
import com.cyratro.model.energyunit.version.EventItem;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.ui.callbacks.EventHistoryCallback;
import app.ui.callbacks.EventHistoryListener;
import app.config.AppConfig;
import app.view.EnergyUnitView;
import app.datepicker.DateRangeDialog;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.ui.base.BasePresenter;
import app.presenter.EnergyUnitPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.common.ViewHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class EventHistoryActivity extends BaseActivity implements EnergyUnitView {
  @BindView(2131297081)
  public RecyclerView recycler;
  @BindView(2131297732)
  public TextView tvStartTime;
  @BindView(2131296850)
  public ViewGroup layoutStartTime;
  @BindView(2131297532)
  public TextView tvEndTime;
  @BindView(2131296783)
  public ViewGroup layoutEndTime;
  @BindView(2131296837)
  public SmartRefreshLayout layoutRefresh;

  /**
   * Number of the page most recently requested. It starts at 1, refresh resets it to 1, load-more
   * advances it before requesting, and a failed load steps it back.
   */
  public int pageIndex = 1;
  public String orgId;
  public DateRangeDialog timePicker;
  /**
   * Rows from all pages loaded since the last refresh; the adapter is built from this list.
   */
  public List<EventItem> eventList = new ArrayList<>();
  public BaseQuickAdapter<EventItem, BaseViewHolder> adapter;

  @Override
  public BasePresenter createPresenter() {
    return new EnergyUnitPresenter();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_event_history;
  }

  @Override
  public String getTitleText() {
    return ViewHelper.getStringById(R.string.event_history);
  }

  @Override
  public void showFunctions(List<EnergyFun> list, boolean flag) {

  }

  @Override
  public void onAllRequestsFinished(boolean flag) {

  }

  @Override
  public void showStatistic(EnergyStatisticResponse result, boolean flag) {

  }

  @Override
  public void showEconomic(EnergyEconomicResponse result, boolean flag) {

  }

  @Override
  public void showOperate(EnergyOperateResponse result, boolean flag) {

  }

  @Override
  public void showRanking(EnergyRankResponse result, boolean flag) {

  }

  @Override
  public void showEventChart(EnergyEventChartResponse result, boolean flag) {

  }

  @Override
  public void showTree(LinkedList<TreeModel> result) {

  }

  @Override
  public void showRealtimeEvents(List<EventItem> list, boolean flag) {

  }

  /**
   * Handles each page of the event log. flag with a non-null result counts as success. A page
   * smaller than AppConfig.pageSize, such as 7 rows with a page size of 20, takes the true, true
   * call of finishRefreshLoad, and a full page takes the false, false call.
   */
  @Override
  public void showEventLog(List<EventItem> result, boolean flag) {
    if (flag && result != null) {
      if (result.size() < AppConfig.pageSize) {
        ViewHelper.finishRefreshLoad(layoutRefresh, true, true);
      } else {
        ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
      }
      // Page 1 replaces the old rows so a refresh does not append to them; later pages are
      // appended.
      if (pageIndex == 1) {
        eventList.clear();
      }
      eventList.addAll(result);
      refreshRecycler(eventList);
    } else {
      // On failure, page 1 shows the empty state and the page number is stepped back, so the next
      // load-more asks for the same page again. For example, a failed page 3 returns pageIndex to
      // 2, and a failed refresh goes from 1 to 0 and is clamped back to 1.
      if (pageIndex == 1) {
        refreshRecycler(null);
      }
      pageIndex--;
      if (pageIndex < 1) {
        pageIndex = 1;
      }
      ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
    }

  }

  @Override
  public void updateFocusState(boolean flag) {

  }

  @Override
  public void showAttributes(List<EnergyAttributeData> list, boolean flag) {

  }

  @Override
  public void showAttributeInfo(AttributeResponse attributeResponse, boolean flag) {

  }

  @Override
  public void showDataUnits(List<DataUnit> list, boolean flag) {

  }

  @Override
  public void showDevices(List<DeviceListResponse.Device> list, String unitId) {

  }

  @Override
  public void showEnergyList(List<SimpleDevice> list, boolean flag) {

  }

  @Override
  public void initData() {
    // Opening the screen starts a refresh that runs through onRefresh, so it relies on the
    // listener and timePicker set up in initView.
    layoutRefresh.autoRefresh(0, 200, 1, false);
  }

  @Override
  public void initView() {
    // orgId is read once and passed unchanged to every loadEventLog call; it is null when the
    // intent has no "orgId" extra.
    orgId = getIntent().getStringExtra("orgId");
    // The date range dialog opens from the start and end layouts and writes into the two time text
    // views. It reports through EventHistoryCallback and EventHistoryListener, both of which
    // receive this activity.
    DateRangeDialog picker = new DateRangeDialog(this, true);
    picker.timeListener = new EventHistoryCallback(this);
    picker.bindStartClick(layoutStartTime);
    picker.bindEndClick(layoutEndTime);
    picker.setViews(tvStartTime, tvEndTime);
    picker.stateListener = new EventHistoryListener(this);
    picker.initView(new boolean[]{true, true, true, false, false, false});
    timePicker = picker;
    layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex is advanced before the request so showEventLog sees the page it is handling,
        // and can undo the step if that page fails.
        pageIndex++;
        ((EnergyUnitPresenter) presenter).loadEventLog(orgId, timePicker.getStartText(), timePicker.getEndText(), pageIndex);
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // When checkRangeDefault returns false, no request is sent. The list is hidden, the empty
        // view is shown, and the refresh indicator is finished here, because no request result
        // will finish it.
        pageIndex = 1;
        if (!timePicker.checkRangeDefault()) {
          recycler.setVisibility(View.GONE);
          showEmptyView(true);
          ViewHelper.finishRefreshAndLoad(layoutRefresh);
          return;
        }
        ((EnergyUnitPresenter) presenter).loadEventLog(orgId, timePicker.getStartText(), timePicker.getEndText(), pageIndex);
      }
    });

  }

  /**
   * Shows the empty view for a null or empty list and leaves the adapter untouched. Otherwise it
   * shows the list: on first use it creates the adapter, the layout manager and the divider, and
   * after that it only notifies the adapter, so the divider is added once.
   */
  public final void refreshRecycler(List<EventItem> itemList) {
    if (itemList == null || itemList.size() == 0) {
      recycler.setVisibility(View.GONE);
      showEmptyView(true);
      return;
    } else {
      recycler.setVisibility(View.VISIBLE);
      showEmptyView(false);
    }
    if (adapter == null) {
      adapter = new BaseQuickAdapter<EventItem, BaseViewHolder>(R.layout.item_event_history, itemList) {

        @Override
        public void convert(BaseViewHolder helper, EventItem item) {
          helper.setText(R.id.tv_title, item.getName());
          helper.setText(R.id.tvContent, item.getDesc());
          helper.setText(R.id.tvTime, item.getCreated_date());
        }
      };
      recycler.setLayoutManager(new LinearLayoutManager(App.appContext));
      recycler.setAdapter(adapter);
      ViewHelper.addDivider(recycler);
    } else {
      adapter.notifyDataSetChanged();
    }
  }

}
