/*
 * Handles the reply to the monthly bill list request and passes it to the presenter's view. A
 * "SUCCESS" code shows the response data with true, while any other code or an error shows null
 * with false. When the view is null, nothing is shown.
 */
package app.bill;

import java.util.List;

import app.ui.base.ApiResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class BillListObserver implements SingleObserver<ApiResponse<List>> {
   public final BillPresenter presenter;

   public BillListObserver(BillPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onSubscribe(Disposable d) {

   }

   @Override
   public void onError(Throwable e) {
       if(presenter.getView() == null)
           return;
       presenter.getView().showBillList(null, false);
   }

   @Override
   public void onSuccess(ApiResponse<List> response) {
       if(presenter.getView() == null)
           return;
       if ("SUCCESS".equals(response.getCode())) {
           presenter.getView().showBillList(response.getData(), true);
       } else {
           presenter.getView().showBillList(null, false);
       }
   }
}
