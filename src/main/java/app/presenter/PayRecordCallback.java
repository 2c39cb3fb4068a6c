/*
 * Loads payment records. On SUCCESS the JSON object in the reply goes to
 * presenter.parseMonthRecords, and its result is shown with true. An error or a non-SUCCESS reply
 * shows null with false when the view is attached.
 */
package app.presenter;

import com.cyratro.model.pay.PayRecord;

import app.ui.base.ApiResponse;

import java.util.ArrayList;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import com.google.gson.JsonObject;

public class PayRecordCallback implements SingleObserver<ApiResponse> {

    public final PayPresenter presenter;

    public PayRecordCallback(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showPayRecords(null, false);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (presenter.getView() == null) {
            return;
        }
        if ("SUCCESS".equals(response.getCode())) {
            // The reply data must be a Gson JsonObject for this cast to succeed.
            ArrayList<PayRecord> records = presenter.parseMonthRecords((JsonObject) response.getData());
            if (records != null) {
                presenter.getView().showPayRecords(records, true);
            } else {
                // Null with true marks a successful request that produced no records, as distinct
                // from a failed one, which is flagged false.
                presenter.getView().showPayRecords(null, true);
            }
        } else {
            presenter.getView().showPayRecords(null, false);
        }
    }
}
