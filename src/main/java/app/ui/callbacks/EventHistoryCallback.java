/*
 * Reacts to the date range dialog on the event history page. A confirmed range starts the page's
 * pull-to-refresh. Otherwise the list is hidden and the empty view is shown.
 */
package app.ui.callbacks;

import android.view.View;

import app.datepicker.DateRangeDialog;

import com.cyratro.ui.activity.EventHistoryActivity;

import java.util.Date;

public class EventHistoryCallback implements DateRangeDialog.OnTimeChangedListener {
    public final EventHistoryActivity eventHistoryActivity;

    public EventHistoryCallback(EventHistoryActivity activity) {
        eventHistoryActivity = activity;
    }

    @Override
    public void onTimeChanged(boolean isConfirmed, Date selectedDate, boolean isSingle) {
        if (isConfirmed) {
            // A confirmed range triggers the refresh layout programmatically, which reloads the
            // events.
            eventHistoryActivity.layoutRefresh.autoRefresh(0, 200, 1f, false);
        } else {
            // The list is hidden before the empty view is shown, so no stale rows stay visible.
            eventHistoryActivity.recycler.setVisibility(View.GONE);
            eventHistoryActivity.showEmptyView(true);
        }
    }
}
