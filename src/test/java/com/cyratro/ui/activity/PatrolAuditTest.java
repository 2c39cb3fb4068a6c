/*
 * Drives one patrol plan from switching the defect audit on to uploading the result, passing
 * through the auditor picker screens. The plan screen starts the tree picker for a result, and the
 * tree screen starts the name search for a result. Robolectric launches neither, so each screen is
 * built from its captured intent, and each result is handed back by hand with receiveResult,
 * moving the picks from search to tree to plan. The test then reads the register request the
 * presenter kept and reopens the plan to check the defect status stored on the server.
 */
package com.cyratro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.cyratro.R;
import com.cyratro.model.patrol.PatrolResultRegisterRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.common.SpUtils;
import app.workflow.PatrolResultPresenter;

/** The end of a plan with the defect audit on: auditors picked, result registered, workflow started. */
public class PatrolAuditTest extends PatrolTestBase {

    @Test
    public void auditorsPickedByTreeAndNameReachTheAuditRequest() throws Exception {
        // The account is stored in preferences before the plan screen is built, so it is already
        // there when the screen loads.
        SpUtils.putString("userAccount", "operator");
        PatrolPlanInfoActivity plan = PatrolPlansTest.openPlan("pp1");
        assertEquals(View.VISIBLE, plan.layoutAuditSwitch.getVisibility());
        plan.switchDefectAudit.setChecked(true);
        // The auditor row is expected to appear after the switch changes, so the test polls for it
        // instead of asserting at once.
        waitFor(() -> plan.layoutAuditPerson.getVisibility() == View.VISIBLE);
        assertEquals(true, plan.switchDefectAudit.isChecked());

        // The add button sits in the first tile of the auditor flow layout, and its click must
        // start the picker for a result with request code 12.
        click(tile(plan.flowLayoutAuditPerson, 0, R.id.ibt_add));
        ShadowActivity.IntentForResult pick = shadowOf(plan).getNextStartedActivityForResult();
        assertEquals(12, pick.requestCode);
        // Robolectric records a started activity but does not run it, so the picker is built here
        // from the captured intent.
        AuditPersonActivity tree = Robolectric.buildActivity(AuditPersonActivity.class, pick.intent).setup().get();
        waitFor(() -> tree.orgList.size() == 2);
        // Clicking the first organisation row loads that organisation's auditors, and exactly one
        // is expected.
        click(row(tree.recyclerOrg, 0, 0));
        waitFor(() -> tree.auditorList.size() == 1);
        click(row(tree.recyclerAuditor, 0, R.id.checkbox));
        assertEquals(1, tree.selectedAuditors.size());

        // The toolbar's right button opens the name search, which is also started for a result.
        click(tree.ibtToobarRight);
        ShadowActivity.IntentForResult find = shadowOf(tree).getNextStartedActivityForResult();
        SearchAuditorActivity search = Robolectric.buildActivity(SearchAuditorActivity.class, find.intent).setup().get();
        search.etContent.setText("Demo");
        // Typing does not search at once, so the looper is advanced one second to let the delayed
        // search run before polling for its answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> search.auditors.size() == 1);
        click(row(search.recycler, 0, R.id.checkbox));
        click(search.findViewById(R.id.btn_confirm));
        // The search screen's result intent goes back to the tree, which adds the found auditor to
        // the one picked there, giving two.
        shadowOf(tree).receiveResult(find.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals(2, tree.selectedAuditors.size());

        click(tree.findViewById(R.id.tv_btn_right));
        // The plan only sees the picks once the tree's result is delivered here; before that they
        // live only in the tree activity.
        shadowOf(plan).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(tree).getResultIntent());
        assertEquals(3, plan.auditors.size());

        // Upload needs every device finished, so all of them are finished and the confirm dialog
        // is accepted first.
        click(plan.btFinishAll);
        confirm();
        waitFor(() -> !plan.hasUnfinishedDevice);
        click(plan.btUpLoad);
        waitFor(plan::isFinishing);
        // The presenter keeps the last request it built, so the test can read what the upload
        // carried.
        PatrolResultRegisterRequest sent = ((PatrolResultPresenter) plan.presenter).registerRequest;
        assertEquals("df1", sent.getDefectIds());
        // Auditor ids come back joined with a comma, with the search pick u2 ahead of the tree
        // pick u1.
        assertEquals("u2,u1", sent.getDefectAuditRequest().get(0).getAuditUserIds());

        // Reopening loads the plan from the server again, so this status is the one stored after
        // registration.
        PatrolPlanInfoActivity again = PatrolPlansTest.openPlan("pp1");
        assertEquals("02", again.defects.get(0).getDefectStatus());
    }
}
