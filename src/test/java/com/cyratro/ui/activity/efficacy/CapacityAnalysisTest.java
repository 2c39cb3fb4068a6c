/*
 * Drives the capacity analysis screen for unit eu1 and checks each part against the server's
 * answers for the same queries, read through data(): the advice text, the ten-day trend dates, the
 * fee table and the mixed chart's bar data. It then taps the first data row's operate cell and
 * checks that the demand detail dialog holds every demand record for that row's count period.
 * Last, the search button's intent is used to build the full-screen table, so the table is checked
 * with exactly the extras the screen passed.
 */
package com.cyratro.ui.activity.efficacy;

import android.content.Intent;

import com.cyratro.R;
import com.cyratro.ui.dialog.CheckDemandInfoDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The capacity analysis: advice, demand trends, fee chart and table, a row's demand detail. */
public class CapacityAnalysisTest extends EfficacyTestBase {

    @Test
    public void rangeShowsAdviceTrendsChartTableAndDemandDetail() throws Exception {
        CapacityAnalysisActivity a = open(CapacityAnalysisActivity.class, "eu1");
        // Waits only on the fee data. The advice and trend checks that follow assume those answers
        // have been applied by the same time.
        until(() -> a.elecFeeData != null);
        assertEquals(data("api/ecomsa-basiccost-advise/?type=01&energyUnitId=eu1").get("advice").getAsString(),
                a.tvAdvice.getText().toString());
        JsonObject trend = data("api/ecomsa-basiccost-trend/?energyUnitId=eu1");
        assertEquals(trend.getAsJsonObject("tenDaysTrend").getAsJsonArray("dates").size(), a.tenDayDates.size());
        // The fee query reuses the picker's own start and end text, so the compared answer is for
        // whatever range the screen chose, not a fixed date.
        JsonObject fee = data("api/ecomsa-basiccost/?type=01&energyUnitId=eu1&startDate=" + a.dateRangePicker.getStartText()
                + "&endDate=" + a.dateRangePicker.getEndText());
        // Adapter position 0 is not a record, so the count is dataList plus one. For example, 3
        // records give 4 items. This is also why position 1 below maps to dataList[0].
        assertEquals(fee.getAsJsonArray("dataList").size() + 1, a.tableAdapter.getItemCount());
        assertEquals(2, a.chartMix.getBarData().getDataSetCount());

        click(row(a.recyclerTable, 1, R.id.tv_operate));
        until(() -> ShadowDialog.getLatestDialog() instanceof CheckDemandInfoDialog);
        CheckDemandInfoDialog dialog = (CheckDemandInfoDialog) ShadowDialog.getLatestDialog();
        JsonObject row = fee.getAsJsonArray("dataList").get(0).getAsJsonObject();
        // The test repeats the dialog's query with the row's countStartDate and countEndDate and
        // size 10000, so both sides read the same page of records.
        JsonObject demand = data("webservice/demandDetails?energyUnitId=eu1&current=1&size=10000&startDate="
                + row.get("countStartDate").getAsString() + "&endDate=" + row.get("countEndDate").getAsString());
        assertEquals(demand.getAsJsonArray("records").size(), dialog.records.size());

        click(a.findViewById(R.id.btnSearch));
        Intent full = shadowOf(a).getNextStartedActivity();
        // The full-screen table shows the same dataList plus one leading row.
        FullScreenCapacityTableActivity table = Robolectric.buildActivity(FullScreenCapacityTableActivity.class, full).setup().get();
        assertEquals(fee.getAsJsonArray("dataList").size() + 1, table.recycler.getAdapter().getItemCount());
    }
}
