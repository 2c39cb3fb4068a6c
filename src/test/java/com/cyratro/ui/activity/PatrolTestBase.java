package com.cyratro.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.common.ViewHelper;
import dialogs.ConfirmDialog;
import testing.StubAppTest;

/**
 * Patrol screens against a fresh server stand-in per test (the jobs change its plans, orders and
 * defects), with small helpers to tap rows and tiles.
 */
public abstract class PatrolTestBase extends StubAppTest {

    @Before
    @Override
    public void startApp() {
        if (server != null) {
            server.stop();
            server = null;
        }
        super.startApp();
    }

    /** Taps like a user: past the app's double-tap guard, then lets the main looper run. */
    public static void click(View view) {
        ViewHelper.lastClickTime = 0;
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static View row(RecyclerView list, int position, int id) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    /** The view of tile position in a TagFlowLayout (each tile sits in a wrapper). */
    public static View tile(ViewGroup flowLayout, int position, int id) {
        View tile = ((ViewGroup) flowLayout.getChildAt(position)).getChildAt(0);
        return id == 0 ? tile : tile.findViewById(id);
    }

    /** Confirms the confirm dialog just shown. */
    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(((ConfirmDialog) dialog).positiveButton);
    }
}
