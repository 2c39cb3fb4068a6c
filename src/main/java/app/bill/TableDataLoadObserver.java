/*
 * First stage of loading a cost table. On a "SUCCESS" code it runs TableDataEmitter's
 * initialization on the io scheduler and passes the result on the main thread to CostDataObserver,
 * which picks the month or day display. Errors and other codes are reported through showMonthCost
 * with null and false.
 */
package app.bill;

import com.cyratro.model.interfaces.ITableData;

import app.ui.base.ApiResponse;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.schedulers.Schedulers;

public class TableDataLoadObserver implements SingleObserver<ApiResponse<ITableData>> {
   public final CostPresenter presenter;

   public TableDataLoadObserver(CostPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onSubscribe(Disposable d) {

   }

   @Override
   public void onError(Throwable e) {
       if(presenter.getView() == null)
           return;
       presenter.getView().showMonthCost(null, false);
   }

   @Override
   public void onSuccess(ApiResponse<ITableData> response) {
       if(presenter.getView() == null)
           return;
       if ("SUCCESS".equals(response.getCode())) {
           // The same object goes to both the emitter and CostDataObserver, so the observer can
           // still tell month from day if initialization fails.
           ITableData data = response.getData();
           // 初始化表格数据后回调视图
           new SingleCreate<>(new TableDataEmitter(presenter, data))
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new CostDataObserver(presenter, data));
       } else {
           presenter.getView().showMonthCost(null, false);
       }
   }
}
