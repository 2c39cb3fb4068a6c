/*
 * Initializes the bill info's table data on the subscribing thread, then emits that same object;
 * it is the source of the second stage that PayBillLoadObserver starts.
 */
package app.bill;

import com.cyratro.model.pay.PayBillInfo;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

public class PayBillEmitter implements SingleOnSubscribe<PayBillInfo> {
   public final PayBillInfo info;

   public PayBillEmitter(BillPresenter presenter, PayBillInfo info) {
      this.info = info;
   }

   @Override
   public void subscribe(SingleEmitter<PayBillInfo> emitter) {
      info.initTableData();
      emitter.onSuccess(info);
   }
}
