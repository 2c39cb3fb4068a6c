/*
 * Drives the statistic and operation analysis activities under Robolectric, each built from an
 * Intent that carries only "orgId", and checks what they show against the same server data fetched
 * directly with Http.getData. Each test builds its activity and polls with EnergyUnitTest.until
 * until the asynchronous load has filled the fields it reads. It then compares those fields, or
 * fires a UI event and polls again. The statistic tests cover the table and its full-screen copy,
 * the chooser that adds a data item, and the line/bar switch; the operation test covers the move
 * to a week range.
 */
package com.cyratro.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.cyratro.R;
import com.cyratro.ui.activity.FullScreenStasticTableActivity;
import com.cyratro.ui.activity.OperateAnalysisActivity;
import com.cyratro.ui.activity.StatisticAnalysisActivity;
import com.cyratro.ui.dialog.DataSelectTreeDialog;
import com.cyratro.model.energyunit.statistic.StatisticChartData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;
import java.util.Set;
import java.util.TreeSet;

import app.energy.analysis.OperatePresenter;
import app.energy.analysis.StatisticPresenter;
import testing.Http;
import testing.StubAppTest;

import static com.cyratro.ui.fragment.EnergyUnitTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The unit's analyses, each started as the energy-unit tab starts it (extra "orgId"), against the
 * server stand-in.
 */
public class EnergyAnalysisTest extends StubAppTest {

    @Test
    public void statisticShowsTheUnitsItemsForTheRange() throws Exception {
        Intent intent = new Intent().putExtra("orgId", "eu2");
        StatisticAnalysisActivity a = Robolectric.buildActivity(StatisticAnalysisActivity.class, intent).setup().get();
        // Waits for both the table source and at least one row, so the comparison never runs on a
        // half-loaded screen; until fails with "timed out" once its polls run out.
        until(() -> a.tableSourceData != null && a.tableList.size() > 0);

        StatisticPresenter p = (StatisticPresenter) a.presenter;
        // Only the first chosen data item is compared; its code is both the dataItem query
        // parameter and the key of the table array in the reply.
        String code = a.dataItems.get(0).getDataCode();
        // Reuses the start and end text of the presenter's range, so the expected rows cover the
        // same period as the rows on screen.
        JsonObject data = Http.getData("api/energyUnitData/getEnergyStatisticsOfLine?dateType=MONTH&startTime="
                + p.deviceModel.getStartText() + "&endTime=" + p.deviceModel.getEndText() + "&orgId=eu2&dataItem=" + code).getAsJsonObject();
        // Sorted sets of "time=current" pairs make the check ignore row order and repeated rows,
        // while still catching a wrong value in any row.
        Set<String> expected = new TreeSet<>();
        for (JsonElement row : data.getAsJsonObject("table").getAsJsonArray(code)) {
            expected.add(row.getAsJsonObject().get("readd").getAsString() + "=" + row.getAsJsonObject().get("current").getAsString());
        }
        Set<String> shown = new TreeSet<>();
        for (StatisticChartData.TableListBean row : a.tableList) {
            // Reads only the first entry of each row's data list, which matches the single item
            // requested above.
            shown.add(row.getTime() + "=" + row.getDataList().get(0).getCurrent());
        }
        assertEquals(expected, shown);

        // the table opens full screen with the same rows
        EnergyUnitTest.click(a.findViewById(R.id.btn_export));
        // The export tap only starts an Intent; building the full-screen activity from it checks
        // that what the Intent carries is enough for the same row count.
        Intent full = shadowOf(a).getNextStartedActivity();
        FullScreenStasticTableActivity t = Robolectric.buildActivity(FullScreenStasticTableActivity.class, full).setup().get();
        assertEquals(a.tableList.size(), t.recyclerTable.getAdapter().getItemCount());
    }

    @Test
    public void statisticDrawsTheItemsChosenInTheChooser() throws Exception {
        Intent intent = new Intent().putExtra("orgId", "eu2");
        StatisticAnalysisActivity a = Robolectric.buildActivity(StatisticAnalysisActivity.class, intent).setup().get();
        // Waits for the line chart's data and the energy list, because line mode is asserted next
        // as the starting mode.
        until(() -> a.chartLine.getData() != null && a.energyDataList.size() > 0);
        assertEquals(R.id.line_mode, a.rgSwitch.getCheckedRadioButtonId());
        // The last child of the flow layout is the add tag, and its first child holds the iv_add
        // view that opens the chooser.
        ViewGroup add = (ViewGroup) a.flowLayout.getChildAt(a.flowLayout.getChildCount() - 1);
        DataSelectTreeDialog dialog = EnergyUnitTest.chooseItem(((ViewGroup) add.getChildAt(0)).findViewById(R.id.iv_add), "Maximum demand");
        // the chooser alone holds the screen's listener
        System.gc();
        // After Confirm the line chart must hold two data sets, the starting item and the new one
        // at dataItems index 1 with code "MD".
        EnergyUnitTest.click(dialog.findViewById(R.id.btn_confirm));
        until(() -> a.chartLine.getData().getDataSetCount() == 2);
        assertEquals("MD", a.dataItems.get(1).getDataCode());
        assertCharts(a, View.GONE, View.VISIBLE);
        // Bar shows the bars alone, also once the time type changes
        EnergyUnitTest.click(a.findViewById(R.id.bar_mode));
        until(() -> a.chartBar.getData() != null && a.chartBar.getData().getDataSetCount() == 2);
        assertCharts(a, View.VISIBLE, View.GONE);
        // Sets the selection to "DAY" and then calls the dialog's listener directly with the
        // current selection, so the time type changes without the dialog being shown.
        a.topSelectDialog.setInitSelectCodeItem("DAY");
        a.topSelectDialog.listener.onItemSelected(a.topSelectDialog.getCurrSelectData(), 0);
        until(() -> a.chartBar.getData() != null && a.chartBar.getData().getDataSetCount() == 2);
        assertCharts(a, View.VISIBLE, View.GONE);
    }

    /**
     * Idles the main looper before reading visibility, so a visibility change posted to the main
     * thread is applied first; bar and line are the expected View visibility constants.
     */
    static void assertCharts(StatisticAnalysisActivity a, int bar, int line) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(bar, a.chartBar.getVisibility());
        assertEquals(line, a.chartLine.getVisibility());
    }

    @Test
    public void operationComparesTheRuleBodies() throws Exception {
        Intent intent = new Intent().putExtra("orgId", "eu1");
        OperateAnalysisActivity a = Robolectric.buildActivity(OperateAnalysisActivity.class, intent).setup().get();
        // This test uses unit eu1, whose first rule body is expected to be rb1.
        until(() -> a.tableList.size() > 0);

        OperatePresenter p = (OperatePresenter) a.presenter;
        assertEquals("eu1", p.orgId);
        assertEquals("rb1", a.operateBodies.get(0).getId());
        assertTrue(a.chart.getData().getDataSetCount() > 0);

        // by week: the unit's rule (week starting on Monday) sets a whole week
        a.tableList.clear();
        a.selectDialogTime.setInitSelectCodeItem("WEEK");
        a.selectDialogTime.listener.onItemSelected(a.selectDialogTime.getCurrSelectData(), 0);
        // Waits for weekSelector as well as for rows, so the date checks below read the week
        // range.
        until(() -> a.weekSelector != null && a.tableList.size() > 0);
        // DAY_OF_WEEK reads the weekday of the date itself, so the Monday and Sunday checks do not
        // depend on the locale's first day of the week.
        Calendar start = Calendar.getInstance();
        start.setTime(a.weekSelector.startDate);
        assertEquals(Calendar.MONDAY, start.get(Calendar.DAY_OF_WEEK));
        start.setTime(a.weekSelector.endDate);
        assertEquals(Calendar.SUNDAY, start.get(Calendar.DAY_OF_WEEK));
        // This is an identity check: the presenter must hold the very selector object the screen
        // uses, not an equal copy.
        assertTrue(p.timeRangeModel == a.weekSelector);
    }
}
