/*
 * Starts the main screen with chosen menu ids and checks what they lead to. The ids decide which
 * tabs show, tab clicks swap fragments and the feedback bubble is hidden on the mine tab. It also
 * checks that back must be pressed twice to exit, that a start with no menus goes back to login,
 * and that logging out clears the token.
 */
package com.cyratro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cyratro.R;
import com.cyratro.model.login.UserPermissionResponse;
import com.cyratro.ui.activity.usercenter.FeedbackActivity;
import com.cyratro.ui.fragment.HomeFragment;
import com.cyratro.ui.fragment.MineFragment;
import com.cyratro.ui.fragment.PatrolManageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.common.SpUtils;

public class MainActivityTest extends StartTestBase {

    /**
     * Each id becomes a menu entry, and the list is passed under "menuList" as the login screen
     * passes it.
     */
    public MainActivity start(String... menuIds) {
        ArrayList<UserPermissionResponse.Data> menus = new ArrayList<>();
        for (String id : menuIds) {
            menus.add(new UserPermissionResponse.Data(id));
        }
        Intent intent = new Intent(app, MainActivity.class).putExtra("menuList", menus);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void grantedTabsSwitchFragmentsAndTheFeedbackBubbleHidesOnMine() throws Exception {
        // Ids 01, 04 and 05 show the inspection tab and hide the device tab, and the home fragment
        // is shown first.
        MainActivity activity = start("01", "04", "05");
        assertEquals(View.VISIBLE, activity.rbtCheckManage.getVisibility());
        assertEquals(View.GONE, activity.rbtDevice.getVisibility());
        assertTrue(activity.currentFragment instanceof HomeFragment);
        // The badge appears after a request returns, so the test waits for it.
        waitFor(activity.rbtCheckManage::isBadgeShown);
        assertTrue(activity.rbtCheckManage.isBadgeShown());
        View bubble = activity.findViewById(R.id.logo_layout);
        assertTrue(bubble.isShown());

        click(activity.rbtMine);
        assertTrue(activity.currentFragment instanceof MineFragment);
        // On the mine tab the feedback bubble is hidden; another tab shows it again.
        assertFalse(bubble.isShown());
        click(activity.rbtCheckManage);
        assertTrue(activity.currentFragment instanceof PatrolManageFragment);
        assertTrue(bubble.isShown());

        click(bubble);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceExits() {
        MainActivity activity = start("05");
        activity.onBackPressed();
        // The first back press only shows a toast and keeps the screen open.
        assertEquals(app.getString(R.string.press_again_exit), toastText());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutMenusMainSendsBackToLogin() {
        // With no menus saved and none in the intent, the screen finishes and opens login.
        SpUtils.remove("userMenuList");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutFromMineClearsTheTokenAndReturnsToLogin() throws Exception {
        // A saved token lets the test check that logging out clears it.
        SpUtils.putString("loginToken", "tk-1");
        MainActivity activity = start("05");
        click(activity.findViewById(R.id.layout_quit));
        // The quit item asks first; only the dialog's confirm button logs out.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        assertEquals("", SpUtils.getString("loginToken"));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
