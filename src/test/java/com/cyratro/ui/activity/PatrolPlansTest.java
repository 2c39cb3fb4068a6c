/*
 * Runs the patrol plan screens against the test server: the unfinished plan list, one plan's
 * devices, defects, photos and location, the device sheet reached by a scan, and the result
 * upload. The two static helpers build a screen from an intent and poll until its data has loaded;
 * PatrolAuditTest reuses openPlan. Tests that change data on the server reopen the screens
 * afterwards to confirm the change was stored, which depends on the fresh server PatrolTestBase
 * starts for each test.
 */
package com.cyratro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.cyratro.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import app.workflow.PatrolResultPresenter;

/** The patrol plans, from the unfinished plan list to the registered result. */
public class PatrolPlansTest extends PatrolTestBase {

    /**
     * Uses the id as the plan name as well and source code "01". It returns once patrolData is
     * set, or when the wait runs out, which does not fail, so callers assert on the fields they
     * need.
     */
    public static PatrolPlanInfoActivity openPlan(String id) throws Exception {
        Intent intent = new Intent().putExtra("patrolPlanId", id).putExtra("patrolName", id).putExtra("patrolSourceCode", "01");
        PatrolPlanInfoActivity a = Robolectric.buildActivity(PatrolPlanInfoActivity.class, intent).setup().get();
        waitFor(() -> a.patrolData != null);
        return a;
    }

    /**
     * Returns the unfinished plan list for source code "01" once at least one record has loaded.
     */
    public static UnFinishPatrolPlanActivity openPlans() throws Exception {
        UnFinishPatrolPlanActivity a = Robolectric.buildActivity(UnFinishPatrolPlanActivity.class,
                new Intent().putExtra("patrolSourceCode", "01")).setup().get();
        waitFor(() -> a.records.size() > 0);
        return a;
    }

    @Test
    public void unfinishedPlansMovePausedPlanToInProgress() throws Exception {
        UnFinishPatrolPlanActivity a = openPlans();
        // Takes row 0 if its status is "02" and otherwise row 1, so the data must hold such a plan
        // in one of the first two rows.
        int paused = "02".equals(a.records.get(0).getStatus()) ? 0 : 1;
        String id = a.records.get(paused).getId();
        click(row(a.recycler, paused, R.id.iv_open));
        waitFor(() -> "03".equals(a.records.get(paused).getStatus()));
        // After opening, the row's open button is hidden but keeps its space: INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, row(a.recycler, paused, R.id.iv_open).getVisibility());

        // A second list loads from the server, so a "03" status here shows the change was stored;
        // the order may differ, so the plan is matched by id.
        UnFinishPatrolPlanActivity again = openPlans();
        for (int i = 0; i < again.records.size(); i++) {
            if (id.equals(again.records.get(i).getId())) {
                assertEquals("03", again.records.get(i).getStatus());
            }
        }
        // Row id 0 clicks the whole row, which must open that plan's info screen with its id.
        click(row(again.recycler, 0, 0));
        Intent opened = shadowOf(again).getNextStartedActivity();
        assertEquals(PatrolPlanInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(again.records.get(0).getId(), opened.getStringExtra("patrolPlanId"));
    }

    @Test
    public void statusChangeThatCannotReachTheServerIsReportedAsFailed() throws Exception {
        UnFinishPatrolPlanActivity a = openPlans();
        int paused = "02".equals(a.records.get(0).getStatus()) ? 0 : 1;
        // With the server stopped, the status request cannot be answered, so the failure toast
        // must show and the status must stay "02".
        server.stop();
        server = null;
        click(row(a.recycler, paused, R.id.iv_open));
        waitFor(() -> app.getString(R.string.operate_failed).equals(toast()));
        assertEquals(app.getString(R.string.operate_failed), toast());
        assertEquals("02", a.records.get(paused).getStatus());
    }

    @Test
    public void planFinishesAllDevicesAndDeletesNewDefect() throws Exception {
        PatrolPlanInfoActivity a = openPlan("pp1");
        assertEquals("North Plant", a.tvPatrolPlace.getText().toString());
        assertEquals("0", a.devices.get(0).getStatus());
        assertEquals(View.VISIBLE, a.btFinishAll.getVisibility());
        assertEquals(1, a.defects.size());

        // Finish-all asks for confirmation; after it the first device's status goes from "0" to
        // "1" and the button is hidden.
        click(a.btFinishAll);
        confirm();
        waitFor(() -> "1".equals(a.devices.get(0).getStatus()));
        assertEquals(View.GONE, a.btFinishAll.getVisibility());

        // Deleting the new defect also goes through the confirm dialog.
        click(row(a.recyclerDefect, 0, R.id.ibt_delete));
        confirm();
        waitFor(() -> a.defects.isEmpty());

        // Reloaded from the server, the plan has no defect left and its result state reads as
        // normal.
        PatrolPlanInfoActivity again = openPlan("pp1");
        assertEquals("1", again.devices.get(0).getStatus());
        assertEquals(0, again.defects.size());
        assertEquals(app.getString(R.string.normal), again.tvPatrolResultState.getText().toString());
    }

    @Test
    public void defectPastNewIsNotDeleted() throws Exception {
        PatrolPlanInfoActivity a = openPlan("pp1");
        // The status is changed only in memory, and the delete click checks it, refusing with a
        // toast and hiding the button.
        a.defects.get(0).setDefectStatus("02");
        View delete = row(a.recyclerDefect, 0, R.id.ibt_delete);
        click(delete);
        assertEquals(app.getString(R.string.defect_delete_refused), toast());
        assertEquals(View.GONE, delete.getVisibility());
        assertEquals(1, a.defects.size());
    }

    @Test
    public void photosTakenCancelledRemovedAndViewed() throws Exception {
        // The camera and storage permissions are granted first, so the add tile starts the camera
        // instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        PatrolPlanInfoActivity a = openPlan("pp1");
        ShadowActivity shadow = shadowOf(a);
        // Two shots are taken. The add tile is always the last one, at index photoPaths.size() -
        // 1, and before reporting success the test writes a small PNG to the path at that index,
        // as a camera would.
        for (int i = 0; i < 2; i++) {
            click(tile(a.flowLayout, a.photoPaths.size() - 1, R.id.iv_add_image));
            ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
            try (FileOutputStream out = new FileOutputStream(a.photoPaths.get(i))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
        }
        assertEquals(3, a.flowLayout.getChildCount());

        click(tile(a.flowLayout, 2, R.id.iv_add_image));
        // A cancelled capture adds nothing: three paths remain, the last still the "Camera" entry
        // behind the add tile.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(3, a.photoPaths.size());
        assertEquals("Camera", a.photoPaths.get(2));

        String kept = a.photoPaths.get(1);
        // Deleting the first photo moves the second one to index 0, which is why its path was
        // saved beforehand.
        click(tile(a.flowLayout, 0, R.id.ibt_delete));
        assertEquals(2, a.photoPaths.size());

        // Tapping a photo opens the viewer with that photo's path as picUrl.
        click(a.flowLayout.getChildAt(0));
        Intent view = shadow.getNextStartedActivity();
        assertEquals(kept, view.getStringExtra("picUrl"));
        PhotoViewActivity photo = Robolectric.buildActivity(PhotoViewActivity.class, view).setup().get();
        waitFor(() -> photo.photoView.getDrawable() != null);
        click(photo.tvSave);
        // Saving writes the image to the app's external pic directory under the name the viewer
        // chose, so the test polls for the file.
        waitFor(() -> new File(app.getExternalFilesDir("pic"), photo.fileName).exists());
        assertEquals(app.getString(R.string.view_photo_save_success), toast());
    }

    @Test
    public void scanOpensDeviceSheetWhichSavesAndRegistersDefect() throws Exception {
        PatrolPlanInfoActivity plan = openPlan("pp1");
        Bundle scan = new Bundle();
        scan.putInt("result_type", 1);
        scan.putString("result_string", "dev1");
        // A scan result is fed straight to onActivityResult with request code 11; result_type 1
        // with a device id makes the plan open that device's sheet for a result.
        plan.onActivityResult(11, Activity.RESULT_OK, new Intent().putExtras(scan));
        Intent sheet = shadowOf(plan).getNextStartedActivityForResult().intent;
        assertEquals("dev1", sheet.getStringExtra("clickDeviceId"));

        PatrolDeviceActivity a = Robolectric.buildActivity(PatrolDeviceActivity.class, sheet).setup().get();
        // The part list and the dictionary types arrive separately, so the test waits for both.
        waitFor(() -> a.partInfoList != null && a.dicTypeList != null);
        assertEquals(2, a.partInfoList.size());
        click(row(a.recycler, 0, R.id.rb_normal));
        // Marking the first part normal stores "0" in the second text entry of that part.
        assertEquals("0", a.partInfoList.get(0).getTextList().get(1).getTextResult());
        click(a.btSave);
        // Saving while the second part is unanswered shows the submit tip instead of saving.
        assertEquals(app.getString(R.string.submit_tip), toast());

        click(row(a.recycler, 1, R.id.rb_abnormal));
        click(row(a.recycler, 1, R.id.defect));
        // Nature and type are chosen by setting their indexes directly, without using the dialog's
        // pickers.
        a.defectDialog.selectedNatureIndex = 0;
        a.defectDialog.selectedTypeIndex = 1;
        a.defectDialog.etContent.setText("Loose screw");
        click(a.defectDialog.findViewById(R.id.tv_commit));
        waitFor(() -> !a.defectDialog.isShowing());
        assertEquals(app.getString(R.string.register_success), toast());

        // With every part answered, save finishes the sheet, and the reopened plan shows the
        // device done and the new defect next to the existing one.
        click(a.btSave);
        waitFor(() -> a.isFinishing());
        PatrolPlanInfoActivity again = openPlan("pp1");
        assertEquals("1", again.devices.get(0).getStatus());
        assertEquals(2, again.defects.size());
    }

    @Test
    public void resultRegisteredWithLocationOnlyWhenDevicesFinished() throws Exception {
        // The location permissions and a fixed AMapLocation handed to the client give the plan a
        // known address to show and to send.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocation fix = new AMapLocation("test");
        fix.setAddress("1 North Plant Road");
        AMapLocationClient.setLocation(fix);
        PatrolPlanInfoActivity a = openPlan("pp1");
        waitFor(() -> a.tvLocation.length() > 0);
        assertEquals("1 North Plant Road", a.tvLocation.getText().toString());

        // Upload is refused with a toast while any device is unfinished.
        click(a.btUpLoad);
        assertEquals(app.getString(R.string.unfinished_toast), toast());

        click(a.btFinishAll);
        confirm();
        waitFor(() -> !a.hasUnfinishedDevice);
        a.etPatrolRecord.setText("Terminal to be fixed");
        click(a.btUpLoad);
        waitFor(a::isFinishing);
        assertEquals(app.getString(R.string.register_success), toast());
        PatrolResultPresenter presenter = (PatrolResultPresenter) a.presenter;
        assertEquals("1 North Plant Road", presenter.registerRequest.getLocation());
        // The request carries the displayed address and a result of "0".
        assertEquals("0", presenter.registerRequest.getPatrolResult());

        // After upload the plan drops out of the unfinished list, leaving only pp2.
        UnFinishPatrolPlanActivity plans = openPlans();
        assertEquals(1, plans.records.size());
        assertEquals("pp2", plans.records.get(0).getId());
        // The client's location is static, so it is cleared here to keep later tests from seeing
        // this fix.
        AMapLocationClient.setLocation(null);
    }
}
