/*
 * Opens the efficacy overview for unit eu1 and checks its header texts, its figures from the
 * evaluate answer's fymap and the horizontal chart's entries. It then taps a tile and switches the
 * unit through the organisation picker. The second test passes onTreeLoaded a hand-built tree
 * holding only eu1, after the first load, and expects the no-data view in place of the scroll
 * content.
 */
package com.cyratro.ui.activity.efficacy;

import android.content.Intent;
import android.view.View;

import com.cyratro.model.common.TreeModel;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.LinkedList;

import presenter.EfficacyPresenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The overview of one unit, its fee rule and tiles, and switching the unit. */
public class EfficacyAnalysisTest extends EfficacyTestBase {

    @Test
    public void overviewShowsUnitFiguresOpensTilesAndSwitchesUnit() throws Exception {
        EfficacyAnalysisActivity a = open(EfficacyAnalysisActivity.class, "eu1");
        // Six tiles plus a stopped refresh mean both the tile list and the unit's figures are in
        // before anything is read.
        until(() -> a.funcItems.size() == 6 && !a.layoutRefresh.isRefreshing());
        JsonObject fy = data("api/energyUnitEvaluate/?energyUnitId=eu1").getAsJsonObject("fymap");
        assertEquals("North Main Incomer", a.tvOrg.getText().toString());
        assertEquals("Industrial time-of-use", a.tvFeeType.getText().toString());
        assertEquals(fy.get("zyl").getAsString(), a.tvConsumValue.getText().toString());
        assertEquals(fy.get("zfy").getAsString(), a.tvFeeValue.getText().toString());
        assertEquals(fy.get("hb").getAsString(), a.tvMoMValue.getText().toString());
        assertEquals("Good", a.tvScoreAdvice.getText().toString());
        assertEquals(fy.getAsJsonArray("fyList").size(), a.chartHorizontal.getData().getEntryCount());

        // Tile position 4 must open the loss analysis and pass the current unit on as orgId.
        click(row(a.recyclerFunc, 4, 0));
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(LossAnalysisActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("eu1", opened.getStringExtra("orgId"));

        LinkedList<TreeModel> tree = a.mOrgSelectDialog.treeList;
        // eu2's index is looked up because its place depends on the order of the tree answer. If
        // eu2 is absent, get throws IndexOutOfBoundsException rather than looping forever.
        int eu2 = 0;
        while (!"eu2".equals(tree.get(eu2).getOrgId())) {
            eu2++;
        }
        // Calling the adapter's item listener directly takes the place of a tap on that row.
        a.mOrgSelectDialog.treeAdapter.itemClickListener.onItemClick(eu2);
        // Waiting on the presenter's fee type as well as the refresh keeps the test from reading
        // eu1's figures that are still on screen.
        until(() -> "02".equals(((EfficacyPresenter) a.presenter).feeType) && !a.layoutRefresh.isRefreshing());
        JsonObject fy2 = data("api/energyUnitEvaluate/?energyUnitId=eu2").getAsJsonObject("fymap");
        assertEquals("Industrial flat", a.tvFeeType.getText().toString());
        assertEquals(fy2.get("zyl").getAsString(), a.tvConsumValue.getText().toString());
    }

    @Test
    public void unitWithoutPermissionShowsEmptyViewWithoutLoading() throws Exception {
        EfficacyAnalysisActivity a = open(EfficacyAnalysisActivity.class, "eu1");
        until(() -> a.funcItems.size() == 6);
        LinkedList<TreeModel> tree = new LinkedList<>();
        TreeModel unit = new TreeModel();
        unit.setOrgId("eu1");
        tree.add(unit);
        // After the normal load, a tree with one bare eu1 node is passed straight in. The screen
        // must then show tv_nodata and hide the scroll view.
        a.onTreeLoaded(tree);
        assertEquals(View.VISIBLE, a.tv_nodata.getVisibility());
        assertEquals(View.GONE, a.scrollview.getVisibility());
    }
}
