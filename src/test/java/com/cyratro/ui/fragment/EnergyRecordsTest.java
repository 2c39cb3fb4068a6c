/*
 * Builds the unit's record and action screens directly from Intents carrying "orgId" and checks
 * each one against the server's data. The screens covered are event history, attribute history,
 * alarm confirmation, manual declaration and its editor, a refused date range, a failed load-more,
 * and the strategy execution report. startApp swaps in a fresh server before the app starts, so
 * writes made by one test, such as confirmed alarms or a submitted value, do not carry into the
 * next. Screens load asynchronously, so tests poll with EnergyUnitTest.until before reading
 * fields. The load-more test changes the static AppConfig.pageSize and restores it.
 */
package com.cyratro.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.cyratro.R;
import com.cyratro.ui.activity.AttributeHistoryActivity;
import com.cyratro.ui.activity.EnergyAlarmInfoActivity;
import com.cyratro.ui.activity.EnergyExecuteActivity;
import com.cyratro.ui.activity.EnergyExecuteReportActivity;
import com.cyratro.ui.activity.EventHistoryActivity;
import com.cyratro.ui.activity.ManualDeclareActivity;
import com.cyratro.ui.activity.ManualDeclareEditActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.config.AppConfig;
import testing.Http;
import testing.StubAppTest;

import static com.cyratro.ui.fragment.EnergyUnitTest.click;
import static com.cyratro.ui.fragment.EnergyUnitTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The unit's records and actions, each started as the energy-unit tab starts it, against a fresh
 * server stand-in (the alarm and declaration jobs change its data).
 */
public class EnergyRecordsTest extends StubAppTest {

    /**
     * Calls freshServer before super.startApp so the app starts against reset data.
     */
    @Override
    public void startApp() {
        freshServer();
        super.startApp();
    }

    @Test
    public void eventHistoryListsTheUnitsEventsInTheRange() throws Exception {
        EventHistoryActivity a = Robolectric.buildActivity(EventHistoryActivity.class,
                new Intent().putExtra("orgId", "eu1")).setup().get();
        until(() -> a.eventList.size() > 0);
        // The request mirrors the screen's first page: the picker's start and end text, page 1 and
        // size 20.
        JsonArray records = Http.getData("api/energy/event/hostory?energyId=eu1&startTime=" + a.timePicker.getStartText()
                + "&endTime=" + a.timePicker.getEndText() + "&current=1&size=20").getAsJsonObject().getAsJsonArray("records");
        List<String> expected = new ArrayList<>();
        // Uses lists, not sets, so names must match in the server's order and repeated names
        // count.
        for (JsonElement e : records) expected.add(e.getAsJsonObject().get("name").getAsString());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < a.eventList.size(); i++) shown.add(a.eventList.get(i).getName());
        assertEquals(expected, shown);
    }

    @Test
    public void attributeHistoryTablesTheDevicesReadings() throws Exception {
        Intent intent = new Intent().putExtra("orgId", "eu1").putExtra("modelId", "m1")
                .putExtra("propertyType", "01").putExtra("title", "Voltage quality");
        AttributeHistoryActivity a = Robolectric.buildActivity(AttributeHistoryActivity.class, intent).setup().get();
        until(() -> a.dataList.size() > 1);
        // The device name comes from the server for model m1 and is checked as exact text.
        assertEquals("North incomer meter", a.tvDevice.getText().toString());
        // row 0 is the header; rows follow the server's first page
        assertEquals(21, a.dataList.size());
    }

    @Test
    public void alarmListConfirmsAllOfTheUnit() throws Exception {
        EnergyAlarmInfoActivity a = Robolectric.buildActivity(EnergyAlarmInfoActivity.class,
                new Intent().putExtra("orgId", "eu1").putExtra("orgName", "North Main Incomer")).setup().get();
        until(() -> a.alarmList.size() > 0);
        // The first alarm starts unconfirmed ("0"); after Confirm all, until polls until the list
        // shows "1", because the change goes through the server.
        assertEquals("0", a.alarmList.get(0).getConfirmStatus());
        click(a.btConfirmAll);
        until(() -> a.alarmList.size() > 0 && "1".equals(a.alarmList.get(0).getConfirmStatus()));
    }

    @Test
    public void declarationOpensTheEditorAndTheSubmittedValueIsListed() throws Exception {
        ManualDeclareActivity a = Robolectric.buildActivity(ManualDeclareActivity.class,
                new Intent().putExtra("orgId", "eu1").putExtra("orgName", "North Main Incomer")).setup().get();
        until(() -> a.declareItems.size() > 0);
        // Measure and layout create the view holders; without them the holder for position 0 would
        // be null.
        a.recycler.measure(0, 0);
        a.recycler.layout(0, 0, 1000, 2000);
        click(a.recycler.findViewHolderForAdapterPosition(0).itemView);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(ManualDeclareEditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor receives the picked item as a Serializable extra named manualItemInfo.
        assertNotNull(edit.getSerializableExtra("manualItemInfo"));

        // the editor submits the unit's value, and the next read of the list has it
        ManualDeclareEditActivity e = Robolectric.buildActivity(ManualDeclareEditActivity.class, edit).setup().get();
        e.etValue.setText("36500");
        click(e.findViewById(R.id.btn_submit));
        // isFinishing turning true marks the end of the submit; the server is read only after
        // that.
        until(() -> e.isFinishing());
        JsonArray records = Http.getData("webservice/manual/report/energy/unit?orgId=eu1&code=EP").getAsJsonObject().getAsJsonArray("records");
        boolean found = false;
        // |= keeps found true once any record holds "36500", so the value may appear at any
        // position.
        for (JsonElement r : records) found |= "36500".equals(r.getAsJsonObject().get("value").getAsString());
        assertTrue(found);
    }

    @Test
    public void aRefusedRangeLeavesNoDataItemToQuery() throws Exception {
        ManualDeclareActivity a = Robolectric.buildActivity(ManualDeclareActivity.class,
                new Intent().putExtra("orgId", "eu1").putExtra("orgName", "North Main Incomer")).setup().get();
        // Also waits for the refresh layout to settle, so the refusal below does not overlap the
        // first load.
        until(() -> a.declareItems.size() > 0 && a.layoutRefresh.getState() == RefreshState.None);
        // a start picked years back is refused, which clears the picked data items
        a.timeSelector.setStartDate(new Date(a.timeSelector.endDate.getTime() - 5 * 366L * 86400000L));
        // Calls the selector's listener directly, passing checkRangeDefault()'s result as the
        // first argument.
        a.timeSelector.timeListener.onTimeChanged(a.timeSelector.checkRangeDefault(), a.timeSelector.startDate, true);
        assertEquals(View.GONE, a.recycler.getVisibility());
        // A refresh after the refusal must still find no data item and leave the list hidden.
        a.layoutRefresh.autoRefresh();
        until(() -> a.layoutRefresh.getState() == RefreshState.None);
        assertEquals(View.GONE, a.recycler.getVisibility());
    }

    @Test
    public void aFailedLoadMoreKeepsTheDeclarationsShown() throws Exception {
        // pages of one record (the config screen's page size), so that a first page asks for more
        int pageSize = AppConfig.pageSize;
        // AppConfig.pageSize is static and shared across tests, so the finally block restores it
        // even when an assertion fails.
        AppConfig.pageSize = 1;
        try {
            ManualDeclareActivity a = Robolectric.buildActivity(ManualDeclareActivity.class,
                    new Intent().putExtra("orgId", "eu1").putExtra("orgName", "North Main Incomer")).setup().get();
            // Exactly one record, which is a full page when the page size is 1.
            until(() -> a.declareItems.size() == 1 && a.layoutRefresh.getState() == RefreshState.None);
            // the server is gone when the next page is pulled up
            freshServer();
            // The load-more runs against the reset server; the assertion after it requires the one
            // loaded declaration to stay in the list.
            a.layoutRefresh.autoLoadMore();
            until(() -> a.layoutRefresh.getState() == RefreshState.None);
            assertEquals(1, a.declareItems.size());
        } finally {
            AppConfig.pageSize = pageSize;
        }
    }

    @Test
    public void strategyExecutionOpensTheReportForThePickedRange() throws Exception {
        EnergyExecuteActivity a = Robolectric.buildActivity(EnergyExecuteActivity.class,
                new Intent().putExtra("orgId", "eu1").putExtra("orgName", "North Main Incomer")).setup().get();
        // Waits until the org dialog has a current selection before tapping tv_report.
        until(() -> a.selectDialogOrg.getCurrSelectData() != null);
        click(a.findViewById(R.id.tv_report));
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(EnergyExecuteReportActivity.class.getName(), report.getComponent().getClassName());
        EnergyExecuteReportActivity r = Robolectric.buildActivity(EnergyExecuteReportActivity.class, report).setup().get();
        // There is no until here, so the title and the three line data sets must already be in
        // place when setup returns.
        assertTrue(r.tvTitle.getText().length() > 0);
        assertEquals(View.VISIBLE, r.chartLine.getVisibility());
        assertEquals(3, r.chartLine.getData().getDataSetCount());
    }
}
