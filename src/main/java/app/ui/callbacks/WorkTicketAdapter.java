/*
 * Binds each work ticket row by writing the ticket name into its title; the activity passed to the
 * constructor is not kept, and only the layout and data reach the base adapter.
 */
package app.ui.callbacks;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.cyratro.R;
import com.cyratro.model.patrol.WorkTextInfoResponse;
import com.cyratro.ui.activity.WorkTextInfoActivity;

import java.util.List;

public class WorkTicketAdapter extends BaseQuickAdapter {

    public WorkTicketAdapter(WorkTextInfoActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        WorkTextInfoResponse.WorkTicket workTicket = (WorkTextInfoResponse.WorkTicket) item;
        helper.setText(R.id.tv_title, workTicket.getTicketName());
    }
}
