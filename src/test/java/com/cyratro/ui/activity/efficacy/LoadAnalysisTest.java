/*
 * Walks the load analysis screen for eu1 from its default Day mode to Days and back, checking each
 * view against the load-analysisV2 answer for the same query. It then selects two data items,
 * switches the shown item and moves the day back one. Last, it wraps the API service in a
 * recording interceptor to count the requests a mode change sends. Before each action
 * minMaxInfoList is set to null, and waiting for it to be filled again is how each step knows its
 * answer has been applied. cell reads one figure from the data item table.
 */
package com.cyratro.ui.activity.efficacy;

import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import api.ApiClient;
import api.EnergyApiService;

import app.common.ViewHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Load analysis by day (one item, prediction) and over a range of days. */
public class LoadAnalysisTest extends EfficacyTestBase {

    static String cell(android.widget.TableLayout table, int row, int column) {
        // Each table row must be a TableRow of TextViews; any other child would throw
        // ClassCastException.
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    @Test
    public void dayThenDaysShowLinesFiguresAndLoadRate() throws Exception {
        LoadAnalysisActivity a = open(LoadAnalysisActivity.class, "eu1");
        until(() -> a.lineChartItems != null && !a.layoutRefresh.isRefreshing());
        assertTrue(a.dayMode);
        assertEquals("Day", a.tvTimeType.getText().toString());
        String code = a.dataItems.get(0).getDataCode();
        // Day mode queries with the picker's end text as startTime, so the test repeats that date.
        JsonObject day = data("api/load-analysisV2/?orgId=eu1&dateType=DAY&dataCodes=" + code + "&startTime=" + a.timePicker.getEndText());
        JsonObject line = day.getAsJsonArray("dataList").get(0).getAsJsonObject();
        // A prediction line is expected only when the predicted list is longer than the real one.
        // For example, 96 predicted points against 40 real points give two data sets, and equal
        // lengths give one.
        boolean predicted = line.getAsJsonArray("predDataList").size() > line.getAsJsonArray("realDataList").size();
        assertEquals(predicted ? 2 : 1, a.chartLine.getData().getDataSetCount());
        JsonObject info = day.getAsJsonObject("minMaxInfo");
        assertEquals(ViewHelper.formatWithUnit(info.get("maxLoad").getAsString(), info.get("maxDate").getAsString()),
                cell(a.tablelayoutDataItem, 0, 1));
        // Row 5, column 1 shows avgMax with a percent sign appended, e.g. 63.5 becomes 63.5%.
        assertEquals(info.get("avgMax").getAsString() + "%", cell(a.tablelayoutDataItem, 5, 1));
        assertFalse(a.tvLoadFactorDesc.getText().toString().isEmpty());

        click(a.layoutTimeType);
        // The dialog's listener is called directly with index 1, which the following wait and the
        // Days label show to be Days mode.
        a.selectDialog.listener.onSelect(1, a.selectDialog.selectedTag);
        until(() -> !a.dayMode && a.pureDataRows.size() > 0);
        assertEquals("Days", a.tvTimeType.getText().toString());
        // The Days query carries the range picker's start and end text as startTime and endTime.
        JsonObject days = data("api/load-analysisV2/?orgId=eu1&dateType=DAYS&dataCodes=" + code
                + "&startTime=" + a.rangePicker.getStartText() + "&endTime=" + a.rangePicker.getEndText());
        assertEquals(days.getAsJsonArray("LoadDataList").size(), a.pureDataRows.size());
        assertEquals(6, a.chartLine.getData().getDataSetCount());
        // a row a day of the range, each with that day's own figures, as its Day answer gives them
        assertEquals(LocalDate.parse(a.rangePicker.getStartText()).until(LocalDate.parse(a.rangePicker.getEndText()), ChronoUnit.DAYS) + 1,
                a.pureDataRows.size());
        for (JsonObject row : a.pureDataRows) {
            JsonObject own = data("api/load-analysisV2/?orgId=eu1&dateType=DAY&dataCodes=" + code + "&startTime="
                    + row.get("readDate").getAsString()).getAsJsonObject("minMaxInfo");
            // Every figure in a row must equal the same key in that day's own Day answer, such as
            // maxLoad. Keys ending in Date, such as maxDate, are skipped.
            own.keySet().stream().filter(k -> !k.endsWith("Date")).forEach(k -> assertEquals(own.get(k), row.get(k)));
        }

        // two items, back to Day: after each answer the figures are those of the item the dropdown shows
        a.minMaxInfoList = null;
        // Selects the first two data items of the first unit, passed as a new list.
        a.dataItemSelectCallback.onDataItemsSelected(new ArrayList<>(a.dataUnits.get(0).getDataUseList().subList(0, 2)));
        until(() -> a.minMaxInfoList != null);
        a.minMaxInfoList = null;
        click(a.layoutTimeType);
        a.selectDialog.listener.onSelect(0, a.selectDialog.selectedTag);
        until(() -> a.minMaxInfoList != null);
        click(a.layoutSwitchDataItem);
        // Index 1 shows the second item in the figures table. The next load, for the day before,
        // must then show that item's figures.
        a.selectDialog.listener.onSelect(1, a.selectDialog.selectedTag);
        // Moves the end date back one day (86400000 ms) and fires the time listener by hand, as a
        // change in the picker would.
        a.timePicker.endDate = new Date(a.timePicker.endDate.getTime() - 86400000L);
        a.minMaxInfoList = null;
        a.timePicker.timeListener.onTimeChanged(true, a.timePicker.endDate, false);
        until(() -> a.minMaxInfoList != null);
        String second = a.dataItems.get(1).getDataCode();
        // With two codes, the answer keys minMaxMap by data code, and the table must show the
        // second code's maxLoad with its date.
        info = data("api/load-analysisV2/?orgId=eu1&dateType=DAY&dataCodes=" + code + "," + second + "&startTime="
                + a.timePicker.getEndText()).getAsJsonObject("minMaxMap").getAsJsonObject(second);
        assertEquals(ViewHelper.formatWithUnit(info.get("maxLoad").getAsString(), info.get("maxDate").getAsString()),
                cell(a.tablelayoutDataItem, 0, 1));
        // a past day is that day alone, at the quarter hours the Day axis labels (an hour every fourth point)
        assertEquals(96, a.dateList.size());
        assertEquals(a.timePicker.getEndText() + " 01:00", a.dateList.get(4));

        // leaving Day asks for the new range alone
        List<String> asked = new CopyOnWriteArrayList<>();
        // Rebuilds apiService on a client whose interceptor records each request URL. The list is
        // copy-on-write because the interceptor runs on request threads while the test thread
        // reads it.
        ApiClient.apiService = ApiClient.retrofit.newBuilder().client(ApiClient.httpClient.newBuilder().addInterceptor(c -> {
            asked.add(c.request().url().toString());
            return c.proceed(c.request());
        }).build()).build().create(EnergyApiService.class);
        a.minMaxInfoList = null;
        click(a.layoutTimeType);
        a.selectDialog.listener.onSelect(1, a.selectDialog.selectedTag);
        until(() -> a.minMaxInfoList != null);
        // Switching to Days must send exactly one request, whose endTime is the range picker's
        // end.
        assertEquals(1, asked.size());
        assertTrue(asked.get(0).contains("endTime=" + a.rangePicker.getEndText()));
    }
}
