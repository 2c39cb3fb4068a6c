/*
 * Observer for one history table request. On success it attaches the item list captured at request
 * time to the returned data and shows it. A failed response or an error shows null instead.
 * Nothing happens once the view is detached.
 */
package app.device;

import com.cyratro.model.device.DeviceHistoryData;
import com.cyratro.model.device.MeterDataItem;

import java.util.List;

import app.common.TreeUtils;
import app.ui.base.ApiResponse;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * The history table page: its columns are the items that were selected when it was requested.
 */
public class HistoryDataCallback implements SingleObserver<ApiResponse<DeviceHistoryData>> {
    public final DeviceHistoryPresenter presenter;
    public final List<MeterDataItem> items;

    public HistoryDataCallback(DeviceHistoryPresenter presenter, List<MeterDataItem> items) {
        this.presenter = presenter;
        this.items = items;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(ApiResponse<DeviceHistoryData> response) {
        if (presenter.getView() == null) return;
        if (TreeUtils.isSuccess(response)) {
            // The items are attached before display because the table builds its columns from
            // them.
            response.getData().setSelectDataItem(items);
            presenter.getView().showTableData(response.getData());
        } else {
            presenter.getView().showTableData(null);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.getView() != null) presenter.getView().showTableData(null);
    }
}
