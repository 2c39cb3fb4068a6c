/*
 * Shows a paged, pull-to-refresh list of unfinished patrol plans and lets the user mark one
 * complete. onResume resets page to 1 and starts a refresh on layoutRefresh, whose callbacks go to
 * the UnFinishPatrolPlanRefreshListener built with this activity. Results arrive in showPlans,
 * which replaces records on page 1 and appends otherwise; showRecords then builds the adapter once
 * over that list and only notifies it afterwards. Tapping a row's open icon posts a status update
 * for that plan on the io scheduler to UnFinishedPatrolPlanObserver along with the row position,
 * and showActionResult either marks the row "03" or shows a failure toast.
 */
package com.cyratro.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.patrol.UnFinishPatrolPlanResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import api.ApiClient;
import java.nio.charset.StandardCharsets;
import app.config.AppConfig;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.internal.Util;
import json.JsonUtils;
import app.presenter.MediaTypeUtils;
import app.ui.base.BasePresenter;
import app.workflow.UnFinishedPatrolPlanObserver;
import app.workflow.UnFinishedPatrolPlanPresenter;
import app.ui.callbacks.UnFinishPatrolPlanRefreshListener;
import io.reactivex.schedulers.Schedulers;
import app.rx.scheduler.MainThreadSchedulers;
import app.common.ToastUtils;
import app.common.ViewHelper;
import views.UnFinishedPatrolPlanView;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UnFinishPatrolPlanActivity extends BaseActivity implements UnFinishedPatrolPlanView{

    @BindView(R.id.recycler)
    public RecyclerView recycler;

    @BindView(R.id.layout_refresh)
    public SmartRefreshLayout layoutRefresh;

    /**
     * The one list that showPlans fills, the adapter displays and both click handlers index by
     * adapter position; this class clears and refills it in place and never reassigns it.
     */
    public List<UnFinishPatrolPlanResponse.Record> records = new ArrayList<>();

    public BaseQuickAdapter adapter;

    /**
     * Page counter starting at 1. onResume resets it to 1, which makes showPlans clear records
     * before adding. showPlans steps it back after an empty load-more, and nothing in this class
     * advances it.
     */
    public int page = 1;

    /**
     * Read from the launching intent and forwarded unchanged to the plan detail screen; it is null
     * when the extra is absent.
     */
    public String patrolSourceCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_patrol_base_work_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return new UnFinishedPatrolPlanPresenter();
    }

    @Override
    public String getTitleText() {
        return App.appContext.getResources().getString(R.string.un_finished_patrol_plan);
    }

    @Override
    public void initData() {
        // records starts empty, so this only draws rows if the list already holds entries when
        // initData runs.
        if (records != null && records.size() > 0){
            showRecords(records);
        }
    }

    @Override
    public void initView() {
        ibtToolbarLeft.setImageResource(R.drawable.ic_back_black);
        // ibtToolbarLeft and ibtToobarRight come from BaseActivity; INVISIBLE hides the right
        // button but keeps its space in the toolbar.
        ibtToobarRight.setVisibility(View.INVISIBLE);

        Intent intent = getIntent();
        patrolSourceCode = intent.getStringExtra("patrolSourceCode");
        layoutRefresh.setOnRefreshLoadMoreListener(new UnFinishPatrolPlanRefreshListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting page here makes every return to the screen reload from the first page and
        // replace the list rather than append to it. autoRefresh runs with no delay, a 200 ms
        // animation, drag rate 1 and animationOnly false, so the refresh callback fires as well as
        // the header animation.
        page = 1;
        layoutRefresh.autoRefresh(0,200,1f,false);
    }

    @Override
    public void showPlans(UnFinishPatrolPlanResponse.Data data) {
        if (data != null && data.getRecords() != null){
            // A batch shorter than AppConfig.pageSize takes finishRefreshLoad with both flags
            // true; a full batch takes finishRefreshAndLoad.
            if (data.getRecords().size() < AppConfig.pageSize){
                ViewHelper.finishRefreshLoad(layoutRefresh,true,true);
            }else{
                ViewHelper.finishRefreshAndLoad(layoutRefresh);
            }

            // Page 1 replaces the list and later pages append; e.g. after pages 1 and 2 succeed,
            // records holds both batches in order.
            if (page == 1){
                records.clear();
            }
            records.addAll(data.getRecords());
            showRecords(records);
        }else{
            // A null response or a null record list hides the list and shows the empty view.
            showEmptyView(true);
            recycler.setVisibility(View.GONE);

            // When layoutRefresh.isLoading() is true the page is stepped back so it can be requested
            // again; the floor is 1.
            if (layoutRefresh.isLoading()){
                // Example: a failed load of page 3 sets page back to 2. From page 1 the decrement
                // gives 0, which is raised back to 1.
                --page;
                if (page <= 0) {
                    page = 1;
                }
            }
            ViewHelper.finishRefreshLoad(layoutRefresh,false,false);
        }
    }

    @Override
    public void showActionResult(boolean succeed, int position) {
        if (succeed){
            // position must index an existing row; an out-of-range position or an adapter not yet
            // built is ignored without a message.
            if (adapter != null && records!= null && records.size() > position){
                // Status "03" also hides the open icon when the row is redrawn, since convert only
                // shows it for "02". Only this row is rebound.
                records.get(position).setStatus("03");
                records.get(position).setStatusName(App.appContext.getString(R.string.complete_work));
                adapter.notifyItemChanged(position);
            }
        }else{
            ToastUtils.showToast(App.appContext.getString(R.string.operate_failed), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Switches between the empty view and the list. The adapter, its listeners and the layout
     * manager are built on the first non-empty call only; later calls just notify, and no new list
     * is ever handed to the adapter.
     */
    public final void showRecords(List<UnFinishPatrolPlanResponse.Record> recordList){
        if (recordList == null || recordList.size() == 0){
            showEmptyView(true);
            recycler.setVisibility(View.GONE);
        }else{
            recycler.setVisibility(View.VISIBLE);
            showEmptyView(false);
            if (adapter == null){
                adapter = new BaseQuickAdapter(R.layout.item_plan_list, recordList) {
                    @Override
                    public void convert(BaseViewHolder baseViewHolder, final Object o) {
                        final UnFinishPatrolPlanResponse.Record record = (UnFinishPatrolPlanResponse.Record) o;
                        baseViewHolder.setText(R.id.tv_patrol_plan_title, record.getPatrolName());
                        baseViewHolder.setText(R.id.tv_valid_time, record.getPatrolPlanDate());
                        baseViewHolder.setText(R.id.tv_place, record.getOrgName());
                        baseViewHolder.setText(R.id.tv_status, record.getStatusName());
                        // Both branches set iv_open's visibility because row views are reused;
                        // without the else, a recycled row could keep another row's icon. A null
                        // status compares unequal and hides the icon.
                        if ("02".equals(record.getStatus())){
                            baseViewHolder.setVisible(R.id.iv_open, true);
                            baseViewHolder.addOnClickListener(R.id.iv_open);

                        }else{
                            baseViewHolder.setVisible(R.id.iv_open, false);
                        }
                    }
                };
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (!ViewHelper.canClick()) {
                            return;
                        }

                        // Only the open icon sends an update, and only for a position still inside
                        // records. The presenter field is cast to UnFinishedPatrolPlanPresenter,
                        // so this cast must match the type createPresenter returns.
                        if (view.getId() == R.id.iv_open){
                            if (records != null && records.size() > position){
                                UnFinishedPatrolPlanPresenter planPresenter = (UnFinishedPatrolPlanPresenter) presenter;
                                UnFinishPatrolPlanResponse.Record record = records.get(position);
                                ViewHelper.showLoading((Activity) planPresenter.getView(), true);
                                // The body carries the row's id and version plus the new status
                                // "03".
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("id", record.getId());
                                map.put("version", record.getVersion());
                                map.put("status", "03");
                                String json = JsonUtils.toJson(map);
                                // JSON body; UTF-8 unless the content type names another charset
                                MediaType contentType = MediaType.parse("application/json; charset=utf-8");
                                Charset charset = StandardCharsets.UTF_8;
                                // For this literal type the parsed charset is UTF-8, so the else
                                // branch runs and the bytes are encoded as UTF-8; the append
                                // branch only applies to a type with no charset parameter.
                                if (contentType != null) {
                                    Charset typeCharset = contentType.charset(null);
                                    if (typeCharset == null) {
                                        contentType = MediaTypeUtils.appendCharset(contentType, "; charset=utf-8");
                                    } else {
                                        charset = typeCharset;
                                    }
                                }
                                byte[] bytes = json.getBytes(charset);
                                int length = bytes.length;
                                // The range 0..length always lies inside bytes, so the check
                                // passes and the whole array becomes the body.
                                Util.checkOffsetAndCount(bytes.length, 0, length);
                                RequestBody body = RequestBody.create(contentType, bytes, 0, length);
                                // The request runs on the io scheduler and its result is delivered
                                // on the main thread to an observer given the presenter and the
                                // tapped position.
                                ApiClient.getService().updatePatrolPlanStatus(body)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(MainThreadSchedulers.mainThread())
                                        .subscribe(new UnFinishedPatrolPlanObserver(planPresenter, position));

                            }
                        }

                    }
                });
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (!ViewHelper.canClick()) {
                            return;
                        }

                        // Row taps open PatrolPlanInfoActivity for that plan, passing its id, its
                        // name and the source code from the launching intent; an out-of-range
                        // position does nothing.
                        if (records != null && records.size() > position){
                            Intent intent = new Intent(UnFinishPatrolPlanActivity.this, PatrolPlanInfoActivity.class);
                            intent.putExtra("patrolPlanId", records.get(position).getId());
                            intent.putExtra("patrolName", records.get(position).getPatrolName());
                            intent.putExtra("patrolSourceCode",patrolSourceCode);
                            startActivity(intent);
                        }
                    }
                });

                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(App.appContext);
                recycler.setLayoutManager(layoutManager);
                recycler.setAdapter(adapter);
            }else{
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.btn_home})
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.btn_home:
                finish();
                break;
        }
    }
}
