/*
 * Checks the power factor screen for eu2 against the ecomsa-power answer for the picker's range:
 * its fee and factor figures, the first line's points and the table. It then checks the
 * full-screen table opened from it. The second test runs against a freshly reset server with no
 * answers and expects the full-screen button to start nothing.
 */
package com.cyratro.ui.activity.efficacy;

import android.content.Intent;

import com.cyratro.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Power factor over the chosen months, its lines and table, and the full-screen table. */
public class PFAnalysisTest extends EfficacyTestBase {

    @Test
    public void rangeShowsFeeFactorLinesAndTable() throws Exception {
        PFAnalysisActivity a = open(PFAnalysisActivity.class, "eu2");
        until(() -> a.pfData != null && !a.layoutRefresh.isRefreshing());
        // The query reuses the date range picker's texts, so it matches what the screen asked for.
        JsonObject pf = data("api/ecomsa-power/?type=01&energyUnitId=eu2&startDate=" + a.dateRangePicker.getStartText()
                + "&endDate=" + a.dateRangePicker.getEndText());
        JsonObject fee = pf.getAsJsonObject("ltdata");
        assertEquals(fee.get("factorStandardCountCost").getAsString(), a.tvFeeValue.getText().toString());
        assertEquals(fee.get("realityPowerFactor").getAsString(), a.tvPfValue.getText().toString());
        assertEquals(pf.getAsJsonArray("pfList").size(), a.chartLine.getData().getDataSetByIndex(0).getEntryCount());
        // The table holds dataList plus one leading row; for example, 6 months give 7 items. The
        // full-screen table must give the same count.
        assertEquals(pf.getAsJsonArray("dataList").size() + 1, a.recyclerTable.getAdapter().getItemCount());

        click(a.findViewById(R.id.tvCommonFullScreen));
        Intent full = shadowOf(a).getNextStartedActivity();
        CommonFullScreenTableActivity table = Robolectric.buildActivity(CommonFullScreenTableActivity.class, full).setup().get();
        assertEquals(pf.getAsJsonArray("dataList").size() + 1, table.recyclerTable.getAdapter().getItemCount());
    }

    @Test
    public void fullScreenWithoutDataOpensNothing() throws Exception {
        freshServer(); // no server answers, so no data comes
        // The reset comes before open, so the screen's first load already meets the server with no
        // answers.
        PFAnalysisActivity a = open(PFAnalysisActivity.class, "eu2");
        until(() -> !a.layoutRefresh.isRefreshing());
        click(a.findViewById(R.id.tvCommonFullScreen));
        // With no data, the tap must queue no started activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
