package app.bill;

import com.cyratro.model.interfaces.ITableData;

import app.ui.base.ApiResponse;

import r7.l_2;

/**
 * Handles the table-data response; on success initTableData runs through TableDataEmitter before
 * CostDataObserver shows the result.
 */
public class TableDataLoadObserver implements l_2<ApiResponse<ITableData>> {
   public final CostPresenter presenter;

   public TableDataLoadObserver(CostPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onSubscribe(s7.b_2 d) {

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
           ITableData data = response.getData();
           // 初始化表格数据后回调视图
           new b8.a_2<>(new TableDataEmitter(presenter, data))
               .d(g8.a_2.b)
               .a(q7.b_2.a())
               .b(new CostDataObserver(presenter, data));
       } else {
           // Errors and non-"SUCCESS" codes are always reported through showMonthCost, whatever
           // the data type.
           presenter.getView().showMonthCost(null, false);
       }
   }
}
