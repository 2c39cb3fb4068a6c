/*
 * Opens the loss analysis for eu2 and compares its views with the damage-analysis answer: dataMap1
 * feeds the actual and theoretical totals and the pie, dataMap2 the lines, and dataMap3 the bars.
 * It works out the change between the last two bars itself and checks the label's direction word
 * and percentage. Then it highlights the first point and checks that the legend and popup name the
 * actual loss.
 */
package com.cyratro.ui.activity.efficacy;

import android.widget.TextView;

import com.cyratro.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Transformer loss totals, actual and theoretical lines, change boxes and bars. */
public class LossAnalysisTest extends EfficacyTestBase {

    @Test
    public void lossShowsTotalsLinesAndChanges() throws Exception {
        LossAnalysisActivity a = open(LossAnalysisActivity.class, "eu2");
        // Waiting for lineData and a stopped refresh ensures every part of the answer has been
        // drawn.
        until(() -> a.lineData != null && !a.layoutRefresh.isRefreshing());
        JsonObject loss = data("webservice/damage-analysis/?type=01&energyUnitId=eu2");
        JsonObject pie = loss.getAsJsonObject("dataMap1");
        assertEquals(pie.get("actualValue").getAsString() + "kWh", a.tvActualLoss.getText().toString());
        assertEquals(pie.get("theoryValue").getAsString() + "kWh", a.tvTheoryLoss.getText().toString());
        assertEquals(loss.get("num").getAsString(), a.tvDeviceNumInfo.getText().toString());
        // The first line has one point per date.
        assertEquals(loss.getAsJsonObject("dataMap2").getAsJsonArray("dateList").size(), a.chartLine.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(loss.getAsJsonObject("dataMap3").getAsJsonArray("dataList").size(), a.barLabels.size());
        // the pie's share and the month's rate change agree with the loss figures
        assertEquals(pie.get("actualValue").getAsFloat() / pie.get("total").getAsFloat() * 100,
                a.chartPieActual.getData().getDataSet().getEntryForIndex(0).getY(), 0.05);
        JsonArray bars = loss.getAsJsonObject("dataMap3").getAsJsonArray("dataList");
        // The last two bars give the change. For example, 120 after 100 yields the increase word
        // and 20%, and 80 after 100 yields the decrease word and 20%.
        float now = bars.get(bars.size() - 1).getAsJsonObject().get("actualValue").getAsFloat();
        float before = bars.get(bars.size() - 2).getAsJsonObject().get("actualValue").getAsFloat();
        // The resource text is trimmed, and the label must carry one space after it, so stray
        // spacing in the resource does not break the match.
        String prefix = a.getString(now > before ? R.string.str_efficacy_loss_add : R.string.str_efficacy_loss_reduce).trim();
        String change = a.tvRateTableAcutalHB.getText().toString();
        assertTrue(change, change.startsWith(prefix + " ") && change.endsWith("%"));
        // The number is cut out between the prefix and the trailing % and compared within 0.05
        // with |now − before| / before × 100.
        assertEquals(Math.abs(now - before) / before * 100,
                Float.parseFloat(change.substring(prefix.length(), change.length() - 1).trim()), 0.05);
        // the first line, its legend row and its popup are all the actual loss
        JsonObject line = loss.getAsJsonObject("dataMap2");
        assertEquals(line.getAsJsonArray("actualList").get(0).getAsFloat(), a.chartLine.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01);
        assertEquals(a.getString(R.string.str_efficacy_actual), ((TextView) row(a.recyclerLineChartDesc, 0, R.id.text)).getText().toString());
        // Passing true makes the chart call its selection listener, as a tap would. The wait then
        // covers the popup list's layout pass.
        a.chartLine.highlightValue(0f, 0, true);
        until(() -> a.popRecyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals(a.getString(R.string.actual_value) + " : " + line.getAsJsonArray("actualList").get(0).getAsString(),
                ((TextView) row(a.popRecyclerView, 0, R.id.text)).getText().toString());
    }
}
