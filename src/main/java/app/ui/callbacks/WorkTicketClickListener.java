/*
 * Opens a tapped work ticket in the web view screen, passing the ticket's name as the "title"
 * extra and its content as the "htmlContent" extra.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.common.ViewHelper;

import com.cyratro.ui.activity.WebViewActivity;
import com.cyratro.ui.activity.WorkTextInfoActivity;

public class WorkTicketClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final WorkTextInfoActivity activity;
    public WorkTicketClickListener(WorkTextInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps rejected by ViewHelper.canClick start nothing.
        if (!ViewHelper.canClick()) {
            return;
        }
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The position indexes workTicketList directly, so the adapter's data must stay in the
        // same order as that list.
        intent.putExtra("title", activity.workTicketList.get(position).getTicketName());
        intent.putExtra("htmlContent", activity.workTicketList.get(position).getTicketContent());
        activity.startActivity(intent);
    }
}
