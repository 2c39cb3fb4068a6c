package app.ui.callbacks;

import app.adapter.BaseAdapter2;
import app.adapter.BaseViewHolder;

import com.cyratro.R;
import com.cyratro.model.patrol.WorkTextInfoResponse;
import com.cyratro.ui.activity.WorkTextInfoActivity;

import java.util.List;

public class WorkTicketAdapter extends BaseAdapter2 {

    public WorkTicketAdapter(WorkTextInfoActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        WorkTextInfoResponse.WorkTicket workTicket = (WorkTextInfoResponse.WorkTicket) item;
        helper.setText(R.id.tv_title, workTicket.getTicketName());
    }
}
