/*
 * Shows the patrol home list. Opening the fragment, or coming back to it while idle, starts the
 * pull-to-refresh layout, whose listener is a PatrolRefreshListener given this fragment.
 * showPatrolHome receives the loaded rows, stores them, ends the refresh and writes the sum of
 * each row's count into the badge on the main activity's check-manage button. The list adapter is
 * created on the first non-empty load and later only gets new data. A null result hides the list
 * and ends the refresh unsuccessfully, while an empty list hides it and sets the badge to zero.
 */
package com.cyratro.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.ui.base.BasePresenter;
import app.ui.base.ToolbarFragment;

import butterknife.BindView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.patrol.PatrolHomeResponse;
import com.cyratro.ui.activity.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.view.PatrolHomeView;

import app.ui.handlers.PatrolHomeAdapter;
import app.ui.handlers.PatrolItemClickListener;
import app.ui.handlers.PatrolRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.presenter.PatrolHomePresenter;

import app.common.ViewHelper;

public class PatrolManageFragment extends ToolbarFragment implements PatrolHomeView {

    public static final int INITIAL_PAGE = 0;

    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout layoutRefresh;

    public List<PatrolHomeResponse.Data> items = new ArrayList<>();
    public BaseQuickAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.patrol;
    }

    @Override
    public String getTitleText() {
        return App.appContext.getString(R.string.check);
    }

    @Override
    public void initData() {
        // Starts a refresh with no delay, a 200 ms animation and a drag rate of 1; animationOnly
        // false means the refresh listener set in initViews is also called.
        layoutRefresh.autoRefresh(0,200,1,false);
    }
    @Override
    public void initViews() {
        layoutRefresh.setOnRefreshListener(new PatrolRefreshListener(this));
    }

    @Override
    public void onBecomeVisible() {
        // Refreshing only from the None state keeps a second refresh from starting while one is
        // still running or finishing.
        if(isVisible() && layoutRefresh.getState() == RefreshState.None){
            layoutRefresh.autoRefresh(0,200,1,false);
        }
    }

    @Override
    public void initListeners() {
        getLeftButton().setVisibility(View.GONE);
        getRightButton().setVisibility(View.GONE);
    }

    @Override
    public BasePresenter createPresenter() {
        return new PatrolHomePresenter();
    }


    @Override
    public void showPatrolHome(List<PatrolHomeResponse.Data> items) {
        // A null list is handled as a failed load, while an empty list counts as a successful load
        // with nothing to show.
        if (items != null) {
            this.items = items;
            ViewHelper.finishRefreshAndLoad(layoutRefresh);

            List<PatrolHomeResponse.Data> data = this.items;
            if (data == null || data.size() == 0) {
                showProgress(true);
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).rbtCheckManage.setNumberText(String.valueOf(0));
                }
                recycler.setVisibility(View.GONE);

            } else {
                if (isVisible()) {
                    showProgress(false);
                }

                if (getActivity() != null && data.size() != 0) {
                    // The badge is the sum of every row's num; a row whose num is null or not an
                    // integer is skipped, e.g. nums "2", "x", "3" give 5.
                    int i = 0;
                    for(PatrolHomeResponse.Data d : data){
                        try {
                            i += Integer.valueOf(d.getNum());
                        } catch (Exception e) {}
                    }
                    ((MainActivity) getActivity()).rbtCheckManage.setNumberText(String.valueOf(i));
                }

                recycler.setVisibility(View.VISIBLE);
                // The adapter and its item click listener are built once, on the first non-empty
                // load; later loads hand the new rows to the existing adapter through setNewData.
                if (adapter == null) {
                    this.adapter = new PatrolHomeAdapter(this, R.layout.patrol_item_new, data);
                    this.adapter.setOnItemClickListener(new PatrolItemClickListener(this, data));

                } else {
                    adapter.setNewData(data);
                }
                // Checking the decoration count keeps repeated loads from stacking one more
                // divider each time.
                if (recycler.getItemDecorationCount() == 0) {
                    DividerItemDecoration itemDecoration = new DividerItemDecoration(App.appContext, DividerItemDecoration.VERTICAL);
                    itemDecoration.setDrawable(App.appContext.getResources().getDrawable(R.drawable.divider_item_linear));
                    recycler.addItemDecoration(itemDecoration);
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(App.appContext);
                recycler.setLayoutManager(layoutManager);
                recycler.setAdapter(adapter);
            }
        } else {
            showProgress(true);
            recycler.setVisibility(View.GONE);
            ViewHelper.finishRefreshLoad(layoutRefresh,false,false);
        }
    }

}
