/*
 * Requests the consumption trend for a time and shows the result on the presenter's view. The
 * request runs on the io scheduler, and an inner observer handles the result on the main thread.
 * That observer passes isToday back, so the view knows which of the two trend kinds arrived.
 */
package app.bill;

import com.cyratro.model.pay.ConsumptionTrend;

import api.ApiClient;

import app.ui.base.ApiResponse;
import app.ui.base.BasePresenter;

import app.ui.view.ConsumptionTrendView;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ConsumptionTrendPresenter extends BasePresenter<ConsumptionTrendView> {
   public void loadConsumptionTrend(String time, boolean isToday) {
      // A true isToday sends "0" as dzfs, and false sends "1".
      String dzfs = isToday ? "0" : "1";
      ApiClient
          .getInstance()
          .getConsumptionTrend(time, dzfs)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new SingleObserver<ApiResponse<ConsumptionTrend>>() {
             @Override
             public void onSubscribe(Disposable d) {

             }

             @Override
             public void onError(Throwable e) {

                 if(getView() == null)
                     return;
                 getView().showConsumptionTrend(null, isToday, false);
             }

             @Override
             public void onSuccess(ApiResponse<ConsumptionTrend> response) {
                 if(getView() == null)
                     return;
                 // A success code is not enough on its own: null data is also shown as a failure.
                 if ("SUCCESS".equals(response.getCode()) && response.getData() != null) {
                     getView().showConsumptionTrend(response.getData(), isToday, true);
                 } else {
                     getView().showConsumptionTrend(null, isToday, false);
                 }


             }
          });
   }
}
