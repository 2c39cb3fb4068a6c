/*
 * Tests the device search screen in its two modes. In name search, typed text searches after a
 * delay, a result opens the device screen, and the keyword is kept in history. With the
 * clickDevice extra set to searchPayDevice, the screen searches pay devices instead. Polling and
 * taps reuse DeviceInfoActivityTest's until and click.
 */
package com.cyratro.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;

import app.ui.callbacks.SearchActivityHistoryCallback;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import testing.StubAppTest;

import static com.cyratro.ui.activity.DeviceInfoActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Search devices by name (DeviceFragmentNew's toolbar left button) and pay devices (pay list). */
public class SearchActivityTest extends StubAppTest {

    @Test
    public void searchByNameKeepsHistoryAndOpensResult() throws Exception {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = controller.get();
        search.etContent.setText("water");
        // Typed text searches only after a pause, so the looper is advanced 900 ms before polling.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        until(() -> search.deviceList.size() == 1);
        assertEquals("South water meter", search.deviceList.get(0).getDeviceName());
        // The list is measured and laid out by hand so that it has a child view to click.
        search.recycler.measure(0, 0);
        search.recycler.layout(0, 0, 1000, 1000);
        DeviceInfoActivityTest.click(search.recycler.getChildAt(0));
        assertEquals(DeviceInfoActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        // nothing found: the empty view; the keyboard's search key searches at once
        search.etContent.setText("no such device");
        // The keyboard's search key searches at once, without the typing delay, which is why no
        // idling is needed here.
        search.etContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> search.tv_nodata.getVisibility() == View.VISIBLE);
        // The keyboard-closed callback and the destroy both happen before the new screen opens,
        // and that screen must list the last keyword first.
        new SearchActivityHistoryCallback(search).onSoftInputChanged(0); // the keyboard closes
        controller.pause().stop().destroy();
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals("no such device", again.historyKeywords.get(0));
    }

    @Test
    public void searchesPayDevicesFromThePayList() throws Exception {
        Intent intent = new Intent().putExtra("clickDevice", "searchPayDevice");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        search.etContent.setText("Shop 102");
        // Pay search also runs from the search key, using the same text box.
        search.etContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> search.payDeviceList.size() == 1);
        assertEquals("Shop 102 water meter", search.payDeviceList.get(0).getDeviceName());
    }
}
