/*
 * Drives alarm-list paging from the refresh layout by writing into the owning
 * DeviceAlarmInfoFragment. A refresh jumps to the top, resets to page 1, and asks the presenter to
 * load only when allListsLoaded reports false; otherwise it just ends the loading indicator.
 */
package app.device.ui;

import androidx.annotation.NonNull;

import com.cyratro.ui.fragment.deviceinfo.DeviceAlarmInfoFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 告警列表刷新监听
 */
public class AlarmInfoRefreshListener implements OnRefreshLoadMoreListener {

    public final DeviceAlarmInfoFragment fragment;

    public AlarmInfoRefreshListener(DeviceAlarmInfoFragment fragment) {
        this.fragment = fragment;
    }

    // 加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.pageNo++;
        fragment.hideLoading();
    }

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Scrolling to position 0 first keeps the restarted list from opening mid-way.
        fragment.recyclerAlarmList.scrollToPosition(0);
        fragment.pageNo = 1;
        if(!fragment.presenter.allListsLoaded())
            fragment.presenter.loadAll();
        else
            fragment.hideLoading();
    }

}
