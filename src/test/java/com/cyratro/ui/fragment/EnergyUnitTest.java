/*
 * Exercises the energy-unit tab inside MainActivity and the EnergyUnitActivity screen, and holds
 * the until and chooseItem helpers that the other energy tests import. main() builds Main with
 * menus "01" and "03" and opens the tab. pick() selects a unit through the tab's dropdown listener
 * and waits for its responses. electricity() reads one unit's consumption for the current month
 * from the server, so screens can be compared with it. The tests check the sections after a pick,
 * the ranking after a chooser change, the follow star and the screen a scanned unit opens.
 */
package com.cyratro.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.cyratro.R;
import com.cyratro.model.login.UserPermissionResponse;
import com.cyratro.ui.activity.MainActivity;
import com.cyratro.model.common.TreeModel;
import com.cyratro.model.energyunit.version.DataItem;
import com.cyratro.ui.activity.EnergyAlarmInfoActivity;
import com.cyratro.ui.activity.ManualDeclareActivity;
import com.cyratro.ui.activity.StatisticAnalysisActivity;
import com.cyratro.ui.activity.usercenter.EnergyUnitActivity;
import com.cyratro.ui.dialog.DataSelectTreeDialog;
import com.cyratro.model.interfaces.IDataItemSelectData;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import testing.Http;
import testing.StubAppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The energy-unit tab against the server stand-in, opened from Main's menu "03", and the unit
 * screen a scanned code opens.
 */
public class EnergyUnitTest extends StubAppTest {

    /** Main with the energy-unit menu ("03") granted, on that tab as the user opens it. */
    static MainActivity main() {
        ArrayList<UserPermissionResponse.Data> menus = new ArrayList<>();
        menus.add(new UserPermissionResponse.Data("01"));
        menus.add(new UserPermissionResponse.Data("03"));
        // Main gets the granted menus as the "menuList" extra of an Intent built on the
        // application context.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("menuList", menus)).setup().get();
        click(main.rbtEnergyUnit);
        return main;
    }

    /**
     * Each round checks the condition, sleeps 10 ms and then runs 50 ms of main-looper time, for
     * at most 300 rounds (at least about 3 s of sleep). This delivers background replies on the
     * Robolectric main thread. The condition is called once more at the end, so a condition that
     * turns true on the last round still passes, and one that never does fails with "timed out".
     * Exceptions thrown by the condition propagate.
     */
    static void until(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", done.call());
    }

    static String month() {
        // Current month as yyyy-MM in the default time zone; callers use it as both start and end
        // date, so the query covers one month.
        return new SimpleDateFormat("yyyy-MM").format(new Date());
    }

    /** The stand-in's electricity total of a unit this month, as the statistics section shows it. */
    static String electricity(String unitId) throws Exception {
        JsonObject data = Http.getData("webservice/energy-unit-data/statistics?orgId=" + unitId
                + "&startDate=" + month() + "&endDate=" + month()).getAsJsonObject();
        // Returns the first statistics entry's consumption as a string, so it can be compared
        // exactly with TextView text.
        return data.getAsJsonArray("statistics").get(0).getAsJsonObject().get("consumption").getAsString();
    }

    /** Picks a unit in the tab's tree dropdown and waits for its sections and follow state. */
    static void pick(EnergyUnitFragmentNew f, String unitId) throws Exception {
        // The last match wins; if the unit is not in treeModels, pos stays -1 and get(-1) throws.
        int pos = -1;
        for (int i = 0; i < f.treeModels.size(); i++) {
            if (unitId.equals(f.treeModels.get(i).getOrgId())) pos = i;
        }
        TreeModel unit = f.treeModels.get(pos);
        // a pick while the page still refreshes starts no new load
        until(() -> f.layoutRefresh.getState() == RefreshState.None);
        // Clearing these two responses lets the next until wait for the new pick's replies.
        // rankResponse is not cleared, so its part of the check is already met by the earlier
        // value.
        f.statisticResponse = null;
        f.eventChartResponse = null;
        // Calls the dropdown's select listener directly with the unit and its index.
        f.selectDialogInPage.selectListener.onItemSelected(unit, pos);
        until(() -> f.statisticResponse != null && f.eventChartResponse != null && f.rankResponse != null);
        // Twenty more rounds, about 200 ms of sleep plus looper time, let work that follows the
        // responses, such as the follow state, finish before the caller reads the screen.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void pickingAUnitShowsItsSections() throws Exception {
        MainActivity host = main();
        EnergyUnitFragmentNew f = host.energyUnitFragment;
        // Waits for the first unit's load to finish before picking another one.
        until(() -> f.statisticResponse != null && f.rankResponse != null);

        pick(f, "eu2");

        // The shown text must equal the server's string exactly, with no formatting.
        assertEquals(electricity("eu2"), f.tvElecValue.getText().toString());
        assertEquals(View.VISIBLE, f.groupStatistic.getVisibility());
        assertEquals(View.VISIBLE, f.groupAttrbute.getVisibility());
        assertTrue(f.pieChart.getData().getEntryCount() > 0);
        // There must be one pie slice per economics entry.
        assertEquals(f.economicResponse.getEconomics().size(), f.pieChart.getData().getEntryCount());
        // Passes when the operate bar chart has at least one data set.
        assertEquals(1, f.barChartOperate.getData().getDataSetCount() > 0 ? 1 : 0);

        // the section's card opens the statistic analysis of that unit
        click(host.findViewById(R.id.constraintLayoutStatistic));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(StatisticAnalysisActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("eu2", next.getStringExtra("orgId"));

        // the function grid: manual declaration, then the unit's alarms
        f.recyclerFunc.measure(0, 0);
        f.recyclerFunc.layout(0, 0, 1000, 400);
        click(f.recyclerFunc.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(ManualDeclareActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        click(f.recyclerFunc.findViewHolderForAdapterPosition(1).itemView);
        next = shadowOf(host).getNextStartedActivity();
        assertEquals(EnergyAlarmInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("eu2", next.getStringExtra("orgId"));
    }

    /** Taps the view that opens a data-item chooser, then the tag of the item with that name. */
    static DataSelectTreeDialog chooseItem(View opener, String name) {
        // The chooser is read from ShadowDialog's latest dialog, so no other dialog may open
        // between the click and this read.
        click(opener);
        DataSelectTreeDialog dialog = (DataSelectTreeDialog) ShadowDialog.getLatestDialog();
        dialog.recycler.measure(0, 0);
        dialog.recycler.layout(0, 0, 1000, 2000);
        // Each unit is the chooser recycler row at the same index, and each item is the tag at its
        // index in that row's TagFlowLayout. Every item with a matching name is clicked, in every
        // unit; if none matches, nothing is clicked and the dialog is still returned.
        for (int u = 0; u < dialog.unitList.size(); u++) {
            List<? extends IDataItemSelectData> items = dialog.unitList.get(u).getDataItemList();
            for (int i = 0; i < items.size(); i++) {
                if (name.equals(items.get(i).getItemName())) {
                    TagFlowLayout tags = dialog.recycler.findViewHolderForAdapterPosition(u).itemView.findViewById(R.id.flow_dialog_tag);
                    click(tags.getChildAt(i));
                }
            }
        }
        return dialog;
    }

    @Test
    public void rankingFollowsTheChosenDataItem() throws Exception {
        MainActivity host = main();
        EnergyUnitFragmentNew f = host.energyUnitFragment;
        until(() -> f.rankResponse != null && f.dataUnits != null);
        // Captured before the chooser opens, so the test can show that Cancel leaves the label as
        // it was.
        String before = f.tvRankSelectItem.getText().toString();

        // Cancel closes the chooser and keeps the item
        DataSelectTreeDialog dialog = chooseItem(f.tvRankSelectItem, "Water");
        click(dialog.findViewById(R.id.btn_cancel));
        assertFalse(dialog.isShowing());
        assertEquals(before, f.tvRankSelectItem.getText().toString());

        dialog = chooseItem(f.tvRankSelectItem, "Water");
        // Cleared before Confirm, so the until below waits for the ranking of the new item.
        f.rankResponse = null;
        click(dialog.findViewById(R.id.btn_confirm));
        assertFalse(dialog.isShowing());
        until(() -> f.rankResponse != null);
        assertEquals("WATER", f.selectedDataItem.getDataCode());
        // Only the start of the label is checked; text after the item's name is ignored.
        assertTrue(f.tvRankSelectItem.getText().toString().startsWith(f.selectedDataItem.getDataName()));
        String first = f.rankResponse.getEnergyUnitRanking().get(0).getObjectData();
        // The first ranking value, parsed from its string, must equal the y of the first bar entry
        // to within 0.01.
        assertEquals(Float.parseFloat(first), f.barChartRank.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
    }

    @Test
    public void followingTheUnitTogglesTheStar() throws Exception {
        MainActivity host = main();
        EnergyUnitFragmentNew f = host.energyUnitFragment;
        until(() -> f.statisticResponse != null && f.rankResponse != null);
        pick(f, "eu1");
        // before is captured by the lambdas below, and followed must flip away from it.
        boolean before = f.followed;
        click(host.ibtToobarRight);
        until(() -> f.followed != before);
        // the collection the next visit reads agrees
        f.followed = before;
        f.initData();
        until(() -> f.followed != before);
    }

    @Test
    public void scannedUnitPageShowsTheSameData() throws Exception {
        Intent intent = new Intent().putExtra("orgId", "eu1").putExtra("orgName", "North Main Incomer");
        EnergyUnitActivity a = Robolectric.buildActivity(EnergyUnitActivity.class, intent).setup().get();
        // Waits for both the electricity text and the ranking list before asserting.
        until(() -> a.tvElecValue.getText().length() > 0 && a.rankDataList != null);
        assertEquals(electricity("eu1"), a.tvElecValue.getText().toString());
        assertEquals(View.VISIBLE, a.groupStatistic.getVisibility());
    }
}
