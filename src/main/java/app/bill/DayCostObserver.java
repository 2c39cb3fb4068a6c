/*
 * Handles the reply to a day cost request. A "SUCCESS" code shows the data on the presenter's view
 * with true, while another code or an error shows null with false. Nothing is shown when the view
 * is null.
 */
package app.bill;

import com.cyratro.model.pay.DayCost;

import app.ui.base.ApiResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class DayCostObserver implements SingleObserver<ApiResponse<DayCost>> {
   public final CostPresenter presenter;

   public DayCostObserver(CostPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onSubscribe(Disposable d) {

   }

   @Override
   public void onError(Throwable e) {
       if(presenter.getView() == null)
           return;
       presenter.getView().showDayCost(null, false);
   }

   @Override
   public void onSuccess(ApiResponse<DayCost> response) {
       if(presenter.getView() == null)
           return;
       if ("SUCCESS".equals(response.getCode())) {
           presenter.getView().showDayCost(response.getData(), true);
       } else {
           presenter.getView().showDayCost(null, false);
       }
   }
}
