package app.bill;

import com.cyratro.model.pay.PayBillInfo;

import app.ui.base.ApiResponse;

import r7.l_2;

public class PayBillLoadObserver implements l_2<ApiResponse<PayBillInfo>> {
   public final BillPresenter presenter;

   public PayBillLoadObserver(BillPresenter presenter) {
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

   @Override
   public void onSuccess(ApiResponse<PayBillInfo> response) {
       if(presenter.getView() == null)
           return;
       // On "SUCCESS", initTableData runs through PayBillEmitter before PayBillObserver shows the
       // info; other codes show null with success false.
       if ("SUCCESS".equals(response.getCode())) {
           // 初始化账单数据后回调视图
           new b8.a_2<>(new PayBillEmitter(presenter, response.getData()))
               .a(q7.b_2.a())
               .d(g8.a_2.b)
               .b(new PayBillObserver(presenter));
       } else {
           presenter.getView().showPayBill(null, false);
       }
   }
}
