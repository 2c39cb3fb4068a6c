/*
 * Binds rows of a work task list. Each row shows its one-based position as a number and the task's
 * name.
 */
package app.ui.callbacks;

import com.cyratro.R;
import com.cyratro.model.patrol.WorkTextInfoResponse;
import com.cyratro.ui.activity.WorkTextInfoActivity;
import com.cyratro.ui.view.MyTextView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WorkTaskAdapter extends BaseQuickAdapter<WorkTextInfoResponse.WorkTask, BaseViewHolder> {
    public WorkTaskAdapter(WorkTextInfoActivity workTextInfoActivity, int layoutId, List<WorkTextInfoResponse.WorkTask> items) {
        super(layoutId, items);
    }

    @Override
    public void convert(BaseViewHolder holder, WorkTextInfoResponse.WorkTask data) {
        WorkTextInfoResponse.WorkTask task = data;
        int position = holder.getLayoutPosition();
        // Layout position is zero-based, so the row at position 0 shows "1".
        holder.setText(R.id.work_task_id, String.valueOf(position + 1));
        // The view with id selected_time must be a MyTextView, or the cast throws
        // ClassCastException.
        MyTextView myTextView = (MyTextView) holder.getView(R.id.selected_time);
        myTextView.setText(task.getTaskName());
    }
}
