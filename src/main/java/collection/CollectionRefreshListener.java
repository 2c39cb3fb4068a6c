/*
 * Turns pull-to-refresh and load-more gestures into device list requests for whichever tab
 * MyCollectionActivity shows. The page numbers and no-more flags live in that activity, so the two
 * tabs page independently, and tabIndex must already match the shown page when a gesture arrives.
 */
package collection;

import androidx.annotation.NonNull;

import com.cyratro.ui.activity.usercenter.MyCollectionActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import alarm.presenter.DeviceListPresenter;
import app.common.ViewHelper;

/**
 * Refresh and load-more of the shown tab: devices ("01") on the first, energy units ("02") on the
 * second, each with its own page number. Load-more stops at once on a tab known to have no more.
 */
public class CollectionRefreshListener implements OnRefreshLoadMoreListener {

    public final MyCollectionActivity activity;

    public CollectionRefreshListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The cast requires the activity's presenter to be a DeviceListPresenter; any other type
        // throws ClassCastException here.
        DeviceListPresenter presenter = (DeviceListPresenter) activity.presenter;
        if (activity.tabIndex == 0) {
            // Refresh restarts paging at 1, so the next load-more asks for page 2.
            activity.firstPage = 1;
            presenter.loadDevices("01", activity.firstPage);
        } else {
            activity.secondPage = 1;
            presenter.loadDevices("02", activity.secondPage);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        DeviceListPresenter presenter = (DeviceListPresenter) activity.presenter;
        if (activity.tabIndex == 0) {
            if (activity.firstNoMore) {
                // Ends the load-more spinner at once instead of requesting a page past the end.
                ViewHelper.finishRefreshLoad(activity.layoutRefresh, true, true);
                return;
            }
            // The page is raised before the request, so firstPage 3 asks for page 4; nothing here
            // lowers it again if that request fails.
            activity.firstPage++;
            presenter.loadDevices("01", activity.firstPage);
        } else {
            if (activity.secondNoMore) {
                ViewHelper.finishRefreshLoad(activity.layoutRefresh, true, true);
                return;
            }
            activity.secondPage++;
            presenter.loadDevices("02", activity.secondPage);
        }
    }
}
