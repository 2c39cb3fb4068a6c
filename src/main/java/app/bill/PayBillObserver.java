package app.bill;

import com.cyratro.model.pay.PayBillInfo;

import r7.l_2;

public class PayBillObserver implements l_2<PayBillInfo> {
   public final BillPresenter presenter;

   public PayBillObserver(BillPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onSubscribe(s7.b_2 d) {

   }

   @Override
   public void onError(Throwable e) {
       if(presenter.getView() == null)
           return;
       presenter.getView().showPayBill(null, false);
   }

   /**
    * Receives info already initialised by PayBillEmitter; a detached view (null) drops it.
    */
   @Override
   public void onSuccess(PayBillInfo info) {
       if(presenter.getView() == null)
           return;
       presenter.getView().showPayBill(info, true);
   }
}
