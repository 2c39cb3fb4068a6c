/*
 * Passes the result of a device's meter data item request to the view of MeterReadPresenter, with
 * null standing for a failed request. Nothing is delivered once the view is gone.
 */
package presenter;

import com.cyratro.model.device.MeterDataItem;

import java.util.List;

import app.device.MeterReadPresenter;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Hands a device's meter data items to the meter view; null when the request fails.
 */
public class MeterDataItemsObserver implements SingleObserver<List<MeterDataItem>> {
    public final MeterReadPresenter presenter;

    public MeterDataItemsObserver(MeterReadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(List<MeterDataItem> items) {
        // The list is handed over as received, with no check of its content.
        if (presenter.getView() != null) presenter.getView().onMeterDataLoaded(items);
    }

    @Override
    public void onError(Throwable e) {
        // The error itself is dropped; the view learns of the failure only through the null list.
        if (presenter.getView() != null) presenter.getView().onMeterDataLoaded(null);
    }
}
