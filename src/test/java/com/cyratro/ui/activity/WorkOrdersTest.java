/*
 * Tests the unfinished work order list and the detail and submit of one order, against the test
 * server. The two helpers build the screens with source code "02" and poll until their data loads.
 * The submit test goes through the checks in order, a blank item and then a missing result, before
 * a submit that finishes the screen. It then reopens both screens to see the saved answer and a
 * list down to one order.
 */
package com.cyratro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The unfinished work orders and one work order's submit. */
public class WorkOrdersTest extends PatrolTestBase {

    /**
     * Follows the same pattern as the patrol plan list, but with source code "02".
     */
    public static UnFinishWorkListActivity openOrders() throws Exception {
        UnFinishWorkListActivity a = Robolectric.buildActivity(UnFinishWorkListActivity.class,
                new Intent().putExtra("patrolSourceCode", "02")).setup().get();
        waitFor(() -> a.records.size() > 0);
        return a;
    }

    public static WorkTextInfoActivity openOrder(String id) throws Exception {
        Intent intent = new Intent().putExtra("patrolPlanId", id).putExtra("patrolName", id).putExtra("patrolSourceCode", "02");
        WorkTextInfoActivity a = Robolectric.buildActivity(WorkTextInfoActivity.class, intent).setup().get();
        waitFor(() -> a.workResults != null);
        return a;
    }

    @Test
    public void unfinishedOrdersMoveWaitingOrderToInProgress() throws Exception {
        UnFinishWorkListActivity a = openOrders();
        // Takes row 0 if its status is "02" and otherwise row 1; opening it must change the status
        // to "03".
        int waiting = "02".equals(a.records.get(0).getStatus()) ? 0 : 1;
        click(row(a.recycler, waiting, R.id.iv_open));
        waitFor(() -> "03".equals(a.records.get(waiting).getStatus()));

        UnFinishWorkListActivity again = openOrders();
        // The reloaded list is read at the same position, which relies on the server returning
        // orders in the same order.
        assertEquals("03", again.records.get(waiting).getStatus());
        click(row(again.recycler, waiting, 0));
        assertEquals(again.records.get(waiting).getId(),
                shadowOf(again).getNextStartedActivity().getStringExtra("patrolPlanId"));
    }

    @Test
    public void orderSubmitNeedsEveryItemAndOneResult() throws Exception {
        WorkTextInfoActivity a = openOrder("wo1");
        assertEquals("South Plant", a.tvOrgName.getText().toString());
        assertEquals(1, a.workTaskList.size());
        // a task row bound again in place, as a reused row is, with a longer name is measured again
        a.recyclerWorkTask.setItemAnimator(null);
        View taskName = row(a.recyclerWorkTask, 0, R.id.selected_time);
        int width = taskName.getMeasuredWidth();
        a.workTaskList.get(0).setTaskName(a.workTaskList.get(0).getTaskName() + " and earth");
        a.recyclerWorkTask.getAdapter().notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idle();
        // After rebinding with a longer name the view must be wider, so the row cannot keep its
        // first measured width.
        assertTrue(taskName.getMeasuredWidth() > width);
        // with no name, the row's text takes no height beyond its padding (none)
        a.workTaskList.get(0).setTaskName("");
        a.recyclerWorkTask.getAdapter().notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, taskName.getMeasuredHeight());
        // Tapping the ticket row opens the web view with the ticket content passed as HTML.
        click(row(a.recyclerWorkTicket, 0, 0));
        Intent ticket = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), ticket.getComponent().getClassName());
        assertEquals("Work on de-energised feeder 2", ticket.getStringExtra("htmlContent"));

        click(a.btUpLoad);
        // Submit stops at the first unanswered item and names it after the error text.
        assertEquals(app.getString(R.string.save_device_list_error) + "Cabinet door closed", toast());
        RecyclerView parts = (RecyclerView) row(a.recyclerDevice, 0, R.id.recycler_device_part);
        RecyclerView items = (RecyclerView) row(parts, 0, R.id.recycler_device_part_item);
        EditText input = (EditText) row(items, 0, R.id.et_input);
        // Focus moves to the unanswered input after a delay, and 600 ms of idling lets that
        // happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(input.hasFocus());

        // Once the item is answered, submit asks for a work result instead.
        input.setText("Closed");
        click(a.btUpLoad);
        assertEquals(app.getString(R.string.select_work_result_patrol), toast());
        // Choosing the first result leaves the abnormal group hidden and lets the next submit go
        // through.
        click(a.flowLayoutWorkResult.getChildAt(0));
        assertEquals(View.GONE, a.groupAbnormal.getVisibility());
        click(a.btUpLoad);
        waitFor(a::isFinishing);
        assertEquals(app.getString(R.string.commit_success), toast());

        // The reopened order reads the saved answer through its device, part and item levels, and
        // the list now holds a single order.
        WorkTextInfoActivity again = openOrder("wo1");
        assertEquals("Closed", again.deviceList.get(0).getResultPart().get(0).getResultItem().get(0).getItemResult());
        assertEquals(1, openOrders().records.size());
    }
}
