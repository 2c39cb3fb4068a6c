package app.bill;

import com.cyratro.model.interfaces.ITableData;

import r7.m_2;

public class TableDataEmitter implements m_2<ITableData> {
   public final ITableData data;

   public TableDataEmitter(CostPresenter presenter, ITableData data) {
      this.data = data;
   }

   @Override
   public void a(r7.k_2<ITableData> emitter) {
       // initTableData runs before emitting, so observers always receive initialised data.
       data.initTableData();
       emitter.onSuccess(data);
   }
}
