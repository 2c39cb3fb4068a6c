package alarmcenter;

import androidx.annotation.NonNull;

import com.cyratro.ui.fragment.usercenter.AlarmCenterFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import alarm.presenter.AlarmCenterPresenter;

/**
 * Pull-to-refresh and load-more of one alarm centre page. A refresh starts at page 1 and loads the
 * filter lists until all have arrived (the presenter then asks for the alarms); after that it
 * loads the alarms only.
 */
public class RefreshListener implements OnRefreshLoadMoreListener {

    public final AlarmCenterFragment fragment;

    public RefreshListener(AlarmCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.pageIndex++;
        fragment.loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.recyclerAlarmList.scrollToPosition(0);
        fragment.pageIndex = 1;
        AlarmCenterPresenter presenter = (AlarmCenterPresenter) fragment.presenter;
        if (!presenter.allListsLoaded()) {
            presenter.loadAll();
        } else {
            fragment.loadData();
        }
    }
}
