/*
 * Checks the time-of-use screen for eu1. In its default type, "01", it checks the line, maximum,
 * month-on-month figure and four-slice pie against month-consumption-count. Over the picker's
 * month range it checks the table and charts against ecomsa-timecost. Finally, checking the valley
 * radio button must set timeType to "04" at once and later show the valley answer's maximum and
 * label.
 */
package com.cyratro.ui.activity.efficacy;

import com.cyratro.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Time of use by period (month comparison, days, share) and by month range. */
public class TimeAnalysisTest extends EfficacyTestBase {

    @Test
    public void periodAndRangeShowConsumptionShareAndFees() throws Exception {
        TimeAnalysisActivity a = open(TimeAnalysisActivity.class, "eu1");
        // rangeConsum being set together with a stopped refresh means both the period and the
        // range answers have arrived.
        until(() -> a.rangeConsum != null && !a.layoutRefresh.isRefreshing());
        JsonObject sharp = data("api/month-consumption-count/?type=01&energyUnitId=eu1&multiRateType=01").getAsJsonObject("dataMap");
        assertEquals(sharp.getAsJsonArray("data").size(), a.chartLine.getData().getEntryCount());
        assertTrue(a.tvMax.getText().toString().contains(sharp.get("max").getAsString()));
        // the month-on-month figure is the change in kWh
        float mom = sharp.getAsJsonObject("current").get("value").getAsFloat() - sharp.getAsJsonObject("lastMonth").get("value").getAsFloat();
        // The kWh suffix is stripped and the number compared with the absolute change. For
        // example, current 520 and last month 480 give 40.
        assertEquals(Math.abs(mom), Float.parseFloat(a.tvMoMValue.getText().toString().replace("kWh", "")), 0.02);
        assertEquals(4, a.chartPie.getData().getEntryCount());
        assertEquals(100, pieTotal(a.chartPie), 0.1);
        JsonObject range = data("api/ecomsa-timecost/?type=01&energyUnitId=eu1&startDate=" + a.dateDialog.getStartText()
                + "&endDate=" + a.dateDialog.getEndText());
        assertEquals(range.getAsJsonArray("dataList").size() + 1, a.recyclerTable.getAdapter().getItemCount());
        // this month's bar is the sharp energy that the table (and the pie) give this month
        JsonObject month = range.getAsJsonArray("dataList").get(range.getAsJsonArray("dataList").size() - 1).getAsJsonObject();
        // Entry 2 of the horizontal chart's first data set must equal zyjdd from the table's last
        // month.
        assertEquals(month.get("zyjdd").getAsFloat(), a.chartHorizontal.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0.01);
        assertEquals(4, a.chartBar.getData().getDataSetCount());

        JsonObject valley = data("api/month-consumption-count/?type=01&energyUnitId=eu1&multiRateType=04").getAsJsonObject("dataMap");
        a.rgJFPG.check(R.id.rb_valley);
        // timeType is checked right after the radio change, so it must be set synchronously; the
        // figures come later.
        assertEquals("04", a.timeType);
        // The leading space stops a shorter maximum from matching inside a longer one too early,
        // e.g. 12 inside 312.
        until(() -> a.tvMax.getText().toString().contains(" " + valley.get("max").getAsString()));
        assertTrue(a.tvSelectJFPGDay.getText().toString().startsWith(a.getString(R.string.tou_valley)));
    }
}
