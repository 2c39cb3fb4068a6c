/*
 * Drives paging of the unfinished work list from pull gestures: a refresh reloads page 1, and
 * load-more advances the activity's page counter and requests that page.
 */
package app.ui.callbacks;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.workflow.UnFinishedWorkListPresenter;

import com.cyratro.ui.activity.UnFinishWorkListActivity;

public class UnFinishWorkRefreshListener implements OnRefreshLoadMoreListener {
    public final UnFinishWorkListActivity activity;

    public UnFinishWorkRefreshListener(UnFinishWorkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        UnFinishWorkListActivity a = activity;
        // The pre-increment updates the shared counter before the request is made, e.g. page 3
        // requests 4, and the next refresh sets it back to 1.
        int page = ++a.page;
        ((UnFinishedWorkListPresenter) a.presenter).loadWorkList(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        UnFinishWorkListActivity a = activity;
        a.page = 1;
        ((UnFinishedWorkListPresenter) a.presenter).loadWorkList(1);
    }
}
