/*
 * Click listener bound to one position of the data item flow: it removes that entry from the
 * operate screen's data items, refreshes the tips and requests operate data again with what
 * remains.
 */
package app.ui.callbacks;

import android.view.View;

public class OperateAnalysisRemoveClickListener implements View.OnClickListener {

  public final DataItemFlowAdapter owner;
  /**
   * Fixed when the listener is created, not looked up at click time.
   */
  public final int position;

  public OperateAnalysisRemoveClickListener(DataItemFlowAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    owner.operateActivity.dataItems.remove(position);
    owner.operateActivity.refreshDataItemTips();
    owner.operateActivity.requestOperateData(owner.operateActivity.dataItems, owner.operateActivity.operateBodies);
  }
}
