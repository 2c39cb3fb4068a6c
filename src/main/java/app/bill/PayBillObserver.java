/*
 * Last stage of pay bill loading: it shows the initialized bill with true, or null with false on
 * error, and does nothing when the view is null.
 */
package app.bill;

import com.cyratro.model.pay.PayBillInfo;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class PayBillObserver implements SingleObserver<PayBillInfo> {
   public final BillPresenter presenter;

   public PayBillObserver(BillPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onSubscribe(Disposable d) {

   }

   @Override
   public void onError(Throwable e) {
       if(presenter.getView() == null)
           return;
       presenter.getView().showPayBill(null, false);
   }

   @Override
   public void onSuccess(PayBillInfo info) {
       if(presenter.getView() == null)
           return;
       presenter.getView().showPayBill(info, true);
   }
}
