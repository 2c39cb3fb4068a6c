package app.bill;

import com.cyratro.model.pay.PayBillInfo;

import r7.m_2;

public class PayBillEmitter implements m_2<PayBillInfo> {
   public final PayBillInfo info;

   public PayBillEmitter(BillPresenter presenter, PayBillInfo info) {
      this.info = info;
   }

   @Override
   public void a(r7.k_2<PayBillInfo> emitter) {
      // initTableData runs before emitting, so observers always receive initialised data.
      info.initTableData();
      emitter.onSuccess(info);
   }
}
