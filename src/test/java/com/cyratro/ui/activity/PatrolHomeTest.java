/*
 * Checks the patrol tab of the main screen with menu "04" granted: it lists two categories, its
 * badge shows their total of 4, and tapping each row starts the unfinished plan list or the
 * unfinished work order list.
 */
package com.cyratro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.cyratro.ui.fragment.PatrolManageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.common.SpUtils;

/** The patrol tab of the main screen, its pending counts and where each category leads. */
public class PatrolHomeTest extends PatrolTestBase {

    @Test
    public void patrolTabShowsCategoriesWithTheirTotalAsBadge() throws Exception {
        // The menu list is stored before the main activity is built, so its setup reads it.
        SpUtils.putString("userMenuList", "04");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PatrolManageFragment patrol = main.patrolManageFragment;
        // The fragment gets its adapter only after its data arrives, so the test polls for it.
        waitFor(() -> patrol.adapter != null);
        assertEquals(2, patrol.items.size());
        assertEquals("4", main.rbtCheckManage.numberText);

        click(row(patrol.recycler, 0, 0));
        assertEquals(UnFinishPatrolPlanActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(row(patrol.recycler, 1, 0));
        assertEquals(UnFinishWorkListActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
