/*
 * Handles clicks on the detail and share controls inside rows of the full-screen fee table. The
 * clicked row is first mapped to a record on the activity's fee detail page. For type "01", the
 * detail control shows a loading indicator and asks the FeeDetailPresenter for the record's
 * detail; for other types it opens a dialog built from the record's cost. The share control opens
 * ShareResultActivity for that record.
 */
package app.efficacy.handlers;

import android.content.Intent;
import android.view.View;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.energyunit.CalculateCostInfoResponse;
import com.cyratro.model.energyunit.efficacy.FeeDetailTableData;
import com.cyratro.ui.activity.ShareResultActivity;
import com.cyratro.ui.activity.efficacy.FullScreenTableActivity;
import com.cyratro.ui.dialog.CheckCalculateResultDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import presenter.energy.FeeDetailPresenter;
import app.common.ViewHelper;

import java.util.List;

public class FeeDetailItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final FullScreenTableActivity activity;

    public FeeDetailItemClickListener(FullScreenTableActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        if (activity.feeDetailData == null || activity.feeDetailData.getPageList() == null || activity.feeDetailData.getPageList().getRecords() == null)
            return;
        List<FeeDetailTableData.Item> records = activity.feeDetailData.getPageList().getRecords();
        // Adapter position 0 is the header row, so records start at position 1, e.g. pos 3 reads
        // records[2]; a click at position 0 is clamped to the first record.
        int position = pos - 1;
        if (position < 0) position = 0;
        // Positions past the last record are ignored.
        if (position >= records.size()) return;
        FeeDetailTableData.Item clickItem = records.get(position);
        // The click guard is checked only after the record lookup, so out-of-range clicks never
        // reach it.
        if (!ViewHelper.canClick()) return;
        int id = view.getId();
        if (id == R.id.layout_detail) {
            // Type "01" fetches the detail through the presenter; other types show the row's cost,
            // with the page's cost unit, in a dialog.
            if ("01".equals(activity.mType)) {
                ViewHelper.showLoading(activity, true);
                ((FeeDetailPresenter) activity.presenter).fetchRecordDetail(clickItem.getId());
            } else {
                CalculateCostInfoResponse.Data result = new CalculateCostInfoResponse.Data();
                result.setElecCountCost(clickItem.getCost());
                result.setCostUnit(activity.feeDetailData.getCalculatingCostsUnit());
                String title = "";
                // Only types "02" and "03" get a title; any other type shows the dialog with an
                // empty title.
                if ("02".equals(activity.mType)) {
                    title = App.appContext.getString(R.string.title_ladder_fee_detail);
                } else if ("03".equals(activity.mType)) {
                    title = App.appContext.getString(R.string.title_avg_fee_detail);
                }
                CheckCalculateResultDialog dialog = new CheckCalculateResultDialog(activity);
                dialog.setData(result);
                dialog.title = title;
                dialog.show();
            }
        } else if (id == R.id.text_share && "01".equals(clickItem.getIsShare())) {
            Intent intent = new Intent(activity, ShareResultActivity.class);
            intent.putExtra("orgId", activity.orgId);
            intent.putExtra("time", clickItem.getProDate());
            intent.putExtra("templateType", clickItem.getType());
            intent.putExtra("costRuleId", activity.costRuleId);
            activity.startActivity(intent);
        }
    }
}
