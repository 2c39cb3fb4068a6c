package com.cyratro.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.app.App;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import api.ApiClient;
import app.common.ToastUtils;
import dialogs.ConfirmDialog;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import testing.StubAppTest;

/**
 * Patrol screens against a fresh server stand-in per test (the jobs change its plans, orders and
 * defects), with small helpers to tap rows and tiles.
 */
public abstract class PatrolTestBase extends StubAppTest {

    public App app;

    @Before
    @Override
    public void startApp() {
        freshServer();
        super.startApp();
        // the client keeps its first address; the app rebuilds it when the address changes
        ApiClient.reset();
        app = (App) RuntimeEnvironment.getApplication();
        // App's crash handler ends the process, which would end the test run
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /** Runs the main looper until done (requests answer on other threads), at most about 5 s. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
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

    /** The text of the app's last toast (one toast view, reused). */
    public static String toast() {
        return ToastUtils.toast == null ? ""
                : ((TextView) ToastUtils.toast.getView().findViewById(R.id.message_tv)).getText().toString();
    }

    /** Confirms the confirm dialog just shown. */
    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(((ConfirmDialog) dialog).positiveButton);
    }
}
