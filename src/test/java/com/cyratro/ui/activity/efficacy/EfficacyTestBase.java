package com.cyratro.ui.activity.efficacy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import testing.Http;
import testing.StubAppTest;

import static org.junit.Assert.assertTrue;

/** Efficacy screens started as the overview's tiles start them: with the unit as "orgId". */
public abstract class EfficacyTestBase extends StubAppTest {

    public static <T extends Activity> T open(Class<T> screen, String orgId) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("orgId", orgId)).setup().get();
    }

    /** Lets the main looper run until done holds (the stand-in answers on other threads). */
    public static void until(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", done.call());
    }

    public static View row(RecyclerView list, int position, int id) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    /** The pie's slices added up (percent shares should make 100). */
    public static float pieTotal(com.github.mikephil.charting.charts.PieChart chart) {
        float total = 0;
        for (int i = 0; i < chart.getData().getEntryCount(); i++) {
            total += chart.getData().getDataSet().getEntryForIndex(i).getY();
        }
        return total;
    }

    /** The stand-in's data for a request, read directly to compare a screen with its numbers. */
    public static JsonObject data(String pathAndQuery) throws Exception {
        return Http.getData(pathAndQuery).getAsJsonObject();
    }
}
