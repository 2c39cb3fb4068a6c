package com.cyratro.ui.activity.efficacy;

import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDate;

import app.common.ViewHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 3: load analysis by day (one item, prediction) and over a range of days. */
public class LoadAnalysisTest extends EfficacyTestBase {

    static String cell(android.widget.TableLayout table, int row, int column) {
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    @Test
    public void dayThenDaysShowLinesFiguresAndLoadRate() throws Exception {
        LoadAnalysisActivity a = open(LoadAnalysisActivity.class, "eu1");
        until(() -> a.lineChartItems != null && !a.layoutRefresh.isRefreshing());
        assertTrue(a.dayMode);
        assertEquals("Day", a.tvTimeType.getText().toString());
        String code = a.dataItems.get(0).getDataCode();
        JsonObject day = data("api/load-analysisV2/?orgId=eu1&dateType=DAY&dataCodes=" + code + "&startTime=" + a.timePicker.getEndText());
        JsonObject line = day.getAsJsonArray("dataList").get(0).getAsJsonObject();
        boolean predicted = line.getAsJsonArray("predDataList").size() > line.getAsJsonArray("realDataList").size();
        assertEquals(predicted ? 2 : 1, a.chartLine.getData().getDataSetCount());
        JsonObject info = day.getAsJsonObject("minMaxInfo");
        assertEquals(ViewHelper.formatWithUnit(info.get("maxLoad").getAsString(), info.get("maxDate").getAsString()),
                cell(a.tablelayoutDataItem, 0, 1));
        assertEquals(info.get("avgMax").getAsString() + "%", cell(a.tablelayoutDataItem, 5, 1));
        assertFalse(a.tvLoadFactorDesc.getText().toString().isEmpty());
        // a Day answer holds that one day alone, at the quarter hours the Day axis reads (an hour every fourth point)
        String past = LocalDate.now().minusDays(3).toString();
        JsonArray dates = data("api/load-analysisV2/?orgId=eu1&dateType=DAY&dataCodes=" + code + "&startTime=" + past).getAsJsonArray("dateList");
        assertEquals(96, dates.size());
        assertEquals(past + " 01:00", dates.get(4).getAsString());

        click(a.layoutTimeType);
        a.selectDialog.listener.onSelect(1, a.selectDialog.selectedTag);
        until(() -> !a.dayMode && a.pureDataRows.size() > 0);
        assertEquals("Days", a.tvTimeType.getText().toString());
        JsonObject days = data("api/load-analysisV2/?orgId=eu1&dateType=DAYS&dataCodes=" + code
                + "&startTime=" + a.rangePicker.getStartText() + "&endTime=" + a.rangePicker.getEndText());
        assertEquals(days.getAsJsonArray("LoadDataList").size(), a.pureDataRows.size());
        assertEquals(6, a.chartLine.getData().getDataSetCount());
    }
}
