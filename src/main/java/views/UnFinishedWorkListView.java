package views;

import com.cyratro.model.patrol.UnFinishedWorkListResponse;

import app.ui.base.BaseView;

/**
 * The unfinished work order list: a loaded page (null when it failed) and the result of a status
 * change for the row at position.
 */
public interface UnFinishedWorkListView extends BaseView {
    void showWorkList(UnFinishedWorkListResponse.Data data);

    void showActionResult(boolean success, int position);
}
