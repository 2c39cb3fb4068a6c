package app.bill;

import api.ApiClient;

import app.ui.base.BasePresenter;

import app.ui.view.BillView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for bill views; its observers check getView() for null and skip updates when it is.
 */
public class BillPresenter extends BasePresenter<BillView> {

    /**
     * Loads every device's bill of one month; time is "yyyy-M" as the list screen builds it.
     */
    public void loadBillList(String time) {
        Single single = ApiClient.getApiService().getPayBills(time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        single.subscribe(new BillListObserver(this));
    }
}
