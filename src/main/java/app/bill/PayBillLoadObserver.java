/*
 * First stage of loading a pay bill. It handles the server reply, and on a "SUCCESS" code it
 * starts a second Single that runs PayBillEmitter's table initialization and delivers the result
 * to PayBillObserver. Failure codes and errors show null with false at once.
 */
package app.bill;

import com.cyratro.model.pay.PayBillInfo;

import app.ui.base.ApiResponse;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.schedulers.Schedulers;

public class PayBillLoadObserver implements SingleObserver<ApiResponse<PayBillInfo>> {
   public final BillPresenter presenter;

   public PayBillLoadObserver(BillPresenter presenter) {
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
   public void onSuccess(ApiResponse<PayBillInfo> response) {
       if(presenter.getView() == null)
           return;
       // subscribeOn moves the initialization onto the io scheduler even though it comes after
       // observeOn, and observeOn hands the result to the main thread.
       if ("SUCCESS".equals(response.getCode())) {
           // 初始化账单数据后回调视图
           new SingleCreate<>(new PayBillEmitter(presenter, response.getData()))
               .observeOn(AndroidSchedulers.mainThread())
               .subscribeOn(Schedulers.io())
               .subscribe(new PayBillObserver(presenter));
       } else {
           presenter.getView().showPayBill(null, false);
       }
   }
}
