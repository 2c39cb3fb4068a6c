/*
 * Delivers an already initialized cost table to the cost view and picks the month or day display
 * by the object's type. The error path has no value to inspect, so it uses the data given at
 * construction to decide which display reports the failure.
 */
package app.bill;

import com.cyratro.model.interfaces.ITableData;
import com.cyratro.model.pay.DayCost;
import com.cyratro.model.pay.MonthCost;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class CostDataObserver implements SingleObserver<ITableData> {
   public final CostPresenter presenter;
   public final ITableData data;

   public CostDataObserver(CostPresenter presenter, ITableData data) {
      this.presenter = presenter;
      this.data = data;
   }

   @Override
   public void onSubscribe(Disposable d) {

   }

   @Override
   public void onError(Throwable e) {
       if(presenter.getView() == null)
           return;
       if (data instanceof MonthCost) {
           presenter.getView().showMonthCost(null, false);
       } else {
           presenter.getView().showDayCost(null, false);
       }
   }

   @Override
   public void onSuccess(ITableData data) {
       if (presenter.getView() == null)
           return;
       if (data instanceof MonthCost) {
           presenter.getView().showMonthCost((MonthCost) data, true);
       } else {
           // Anything that is not a MonthCost is cast to DayCost, so any other ITableData type
           // throws ClassCastException here.
           presenter.getView().showDayCost((DayCost) data, true);
       }
   }
}
