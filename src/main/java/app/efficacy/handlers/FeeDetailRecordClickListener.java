/*
 * Handles taps on the two operation views in a fee table data row. It maps the layout position
 * back to a record in feeDetailTableData and then branches on the view. The first view opens the
 * record's cost result, either fetched through the presenter for rule type "01" or shown straight
 * in a result dialog for other types. The second view starts the share result screen for records
 * marked shared. The cost rule is read from the activity's select dialog at click time.
 */
package app.efficacy.handlers;

import android.content.Intent;
import android.view.View;

import com.cyratro.R;
import com.cyratro.app.App;
import app.common.ViewHelper;
import com.cyratro.model.energyunit.CalculateCostInfoResponse;
import com.cyratro.model.energyunit.efficacy.FeeDetailTableData;
import com.cyratro.ui.activity.ShareResultActivity;
import com.cyratro.ui.activity.efficacy.FeeDetailActivity;
import com.cyratro.ui.dialog.CheckCalculateResultDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import presenter.energy.FeeDetailPresenter;

import java.util.List;

public class FeeDetailRecordClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final FeeDetailActivity activity;

    public FeeDetailRecordClickListener(FeeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Nothing happens until the table data, its page and the records list all exist.
        if (activity.feeDetailTableData != null && activity.feeDetailTableData.getPageList() != null && activity.feeDetailTableData.getPageList().getRecords() != null) {
            List<FeeDetailTableData.Item> list = activity.feeDetailTableData.getPageList().getRecords();
            // Position 0 is the header, so record index = position - 1. A header click gives -1,
            // which is clamped to record 0. A position past the end returns, e.g. position 4 with
            // 3 records gives index 3, which is out of range.
            int listPosition = position - 1;
            if (listPosition < 0) {
                listPosition = 0;
            }
            if (listPosition >= list.size()) {
                return;
            }
            FeeDetailTableData.Item data = list.get(listPosition);
            // Checked only after the record is resolved, and the click is dropped when canClick
            // returns false.
            if (!ViewHelper.canClick()) return;
            // 对应的item点击
            switch (view.getId()) {
                case R.id.operationForget:
                    // The branch depends on the rule currently selected in the dialog, not on the
                    // record's own type.
                    String calculateCostType = activity.selectDialogInPage.getCurrSelectData().getType();
                    if ("01".equals(calculateCostType)) {
                        ViewHelper.showLoading(activity, true);
                        ((FeeDetailPresenter) activity.presenter).fetchRecordDetail(data.getId());
                    } else {
                        // Other types make no request, and the dialog is filled from the record's
                        // cost and the table's cost unit.
                        CalculateCostInfoResponse.Data data1 = new CalculateCostInfoResponse.Data();
                        data1.setElecCountCost(data.getCost());
                        data1.setCostUnit(activity.feeDetailTableData.getCalculatingCostsUnit());
                        // The title stays empty for any type other than "02" and "03".
                        String title = "";
                        if ("02".equals(calculateCostType)) {
                            title = App.appContext.getString(R.string.elec_consume);
                        } else if ("03".equals(calculateCostType)) {
                            title = App.appContext.getString(R.string.elec_fee);
                        }
                        CheckCalculateResultDialog costResultDialog = new CheckCalculateResultDialog(activity);
                        costResultDialog.setData(data1);
                        costResultDialog.title = title;
                        costResultDialog.show();
                    }
                    break;
                case R.id.operationTitle3:
                    // 记录分享
                    if ("01".equals(data.getIsShare())) {
                        Intent intent = new Intent(activity, ShareResultActivity.class);
                        // The extras are the activity's orgId, the record's date and type, and the
                        // id of the selected rule.
                        intent.putExtra("orgId", activity.orgId);
                        intent.putExtra("time", data.getProDate());
                        intent.putExtra("templateType", data.getType());
                        intent.putExtra("costRuleId", activity.selectDialogInPage.getCurrSelectData().getId());
                        activity.startActivity(intent);
                    }
                    break;
            }
        }
    }
}
