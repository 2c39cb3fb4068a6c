/*
 * Checks the fee detail screen for eu1, under a time-of-use rule, and eu2, under a flat rule. For
 * eu1 it compares the totals, the four-slice fee pie and the record page with the server's
 * answers. It then follows a record into its calculation dialog and a shared record into the share
 * screen, and opens the full-screen table, where a detail tap must show the same calculated cost.
 * For eu2 it expects the charts hidden and the dialog to show the record's own cost under the
 * consumption title.
 */
package com.cyratro.ui.activity.efficacy;

import android.content.Intent;

import com.cyratro.R;
import com.cyratro.model.energyunit.efficacy.FeeDetailTableData;
import com.cyratro.ui.activity.ShareResultActivity;
import com.cyratro.ui.dialog.CheckCalculateResultDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fee detail of a unit's cost rule, a record's calculation, its share, the full-screen table. */
public class FeeDetailTest extends EfficacyTestBase {

    /**
     * Waits for both the table adapter and a stopped refresh, so every test reads a screen whose
     * first load has finished.
     */
    static FeeDetailActivity openFees(String unit) throws Exception {
        FeeDetailActivity a = open(FeeDetailActivity.class, unit);
        until(() -> a.tableAdapter != null && !a.layoutRefresh.isRefreshing());
        return a;
    }

    @Test
    public void timeOfUseRuleShowsTotalsPiesAndRecords() throws Exception {
        FeeDetailActivity a = openFees("eu1");
        JsonObject d = data("webservice/cost-details/?energyUnitId=eu1&costRuleId=cr1&type=01").getAsJsonObject("dataMap");
        assertEquals("Industrial time-of-use", a.tvPageItem.getText().toString());
        assertEquals(d.get("energyConsumption").getAsString(), a.tvConsumValue.getText().toString());
        assertEquals(d.get("cost").getAsString(), a.tvFeeValue.getText().toString());
        assertEquals(d.get("factorStandardCountCost").getAsString(), a.tvPfFeeValue.getText().toString());
        assertEquals(4, a.chartFee.getData().getEntryCount());
        // The slices are percent shares, so they must add up to 100 within 0.1; for example, 40 +
        // 30 + 20 + 10.
        assertEquals(100, pieTotal(a.chartFee), 0.1);
        // The page query reuses the range dialog's start and end text, so it asks for the same
        // dates the screen showed.
        JsonObject page = data("api/ecomsadata-page/?energyUnitId=eu1&costRuleId=cr1&startDate=" + a.rangeTimeDialog.getStartText()
                + "&endDate=" + a.rangeTimeDialog.getEndText()).getAsJsonObject("pageList");
        assertEquals(page.getAsJsonArray("records").size(), a.feeDetailTableData.getPageList().getRecords().size());

        FeeDetailTableData.Item first = a.feeDetailTableData.getPageList().getRecords().get(0);
        // Adapter position 1 holds record 0, because the first position is not a record.
        click(row(a.recyclerTable, 1, R.id.operationForget));
        until(() -> ShadowDialog.getLatestDialog() instanceof CheckCalculateResultDialog);
        CheckCalculateResultDialog dialog = (CheckCalculateResultDialog) ShadowDialog.getLatestDialog();
        // The test fetches calculateCost with the same record id and compares its elecCountCost
        // with the dialog's direct cost text.
        assertEquals(data("webservice/calculateCost?id=" + first.getId()).get("elecCountCost").getAsString(),
                dialog.tvDirectoryCoast.getText().toString());

        // Record 1 must be marked shared ("01"). Its third operation cell then opens
        // ShareResultActivity with the record's proDate under "time".
        FeeDetailTableData.Item shared = a.feeDetailTableData.getPageList().getRecords().get(1);
        assertEquals("01", shared.getIsShare());
        click(row(a.recyclerTable, 2, R.id.operationTitle3));
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareResultActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(shared.getProDate(), share.getStringExtra("time"));

        click(a.findViewById(R.id.layout_more));
        Intent full = shadowOf(a).getNextStartedActivity();
        assertEquals(FullScreenTableActivity.class.getName(), full.getComponent().getClassName());
        // The table is built from the started intent and lists the page's records plus one leading
        // row.
        FullScreenTableActivity table = Robolectric.buildActivity(FullScreenTableActivity.class, full).setup().get();
        assertEquals(page.getAsJsonArray("records").size() + 1, table.recycler.getAdapter().getItemCount());
        click(row(table.recycler, 1, R.id.layout_detail));
        // The detail tap opens a new calculation dialog. Waiting for any dialog other than the
        // first makes sure the compared text is the new one's.
        until(() -> ShadowDialog.getLatestDialog() != dialog);
        assertEquals(dialog.tvDirectoryCoast.getText().toString(),
                ((CheckCalculateResultDialog) ShadowDialog.getLatestDialog()).tvDirectoryCoast.getText().toString());
        // The full-screen icon must finish the table activity.
        click(table.ivFullscreen);
        assertTrue(table.isFinishing());
    }

    @Test
    public void flatRuleShowsNoChartsAndRowCostOnly() throws Exception {
        FeeDetailActivity a = openFees("eu2");
        assertEquals("Industrial flat", a.tvPageItem.getText().toString());
        assertEquals(android.view.View.GONE, a.groupChart.getVisibility());
        FeeDetailTableData.Item first = a.feeDetailTableData.getPageList().getRecords().get(0);
        click(row(a.recyclerTable, 1, R.id.operationForget));
        // The dialog is read straight after the click with no wait, so for the flat rule it must
        // open at once with the record's cost.
        CheckCalculateResultDialog dialog = (CheckCalculateResultDialog) ShadowDialog.getLatestDialog();
        assertEquals(first.getCost(), dialog.tvDirectoryCoast.getText().toString());
        assertEquals(a.getString(R.string.elec_consume), dialog.title);
    }
}
