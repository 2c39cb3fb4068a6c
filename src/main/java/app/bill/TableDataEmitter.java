/*
 * Runs initTableData on the subscribing thread, then emits the same table object;
 * TableDataLoadObserver uses it as the source of its second stage.
 */
package app.bill;

import com.cyratro.model.interfaces.ITableData;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

public class TableDataEmitter implements SingleOnSubscribe<ITableData> {
   public final ITableData data;

   public TableDataEmitter(CostPresenter presenter, ITableData data) {
      this.data = data;
   }

   @Override
   public void subscribe(SingleEmitter<ITableData> emitter) {
       data.initTableData();
       emitter.onSuccess(data);
   }
}
