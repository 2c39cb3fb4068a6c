/*
 * Opens the task list for a tapped patrol category. Dictionary code "01" opens the unfinished
 * patrol plan screen, and every other code, including null, opens the unfinished work list screen.
 * In both cases the code is passed on as the patrolSourceCode extra.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.cyratro.model.patrol.PatrolHomeResponse;
import com.cyratro.ui.activity.UnFinishPatrolPlanActivity;
import com.cyratro.ui.activity.UnFinishWorkListActivity;
import com.cyratro.ui.fragment.PatrolManageFragment;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.common.ViewHelper;

public class PatrolItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final PatrolManageFragment fragment;
    public final List list;

    public PatrolItemClickListener(PatrolManageFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!ViewHelper.canClick()) {
            return;
        }
        // Reads from the list given at construction, so it must be the list the adapter shows;
        // otherwise a position points at a different category.
        String patrolSourceCode = ((PatrolHomeResponse.Data) list.get(position)).getDictCode();
        Intent intent;
        if ("01".equals(patrolSourceCode)) {
            intent = new Intent(fragment.activity, UnFinishPatrolPlanActivity.class);
        } else {
            intent = new Intent(fragment.activity, UnFinishWorkListActivity.class);
        }
        intent.putExtra("patrolSourceCode", patrolSourceCode);
        fragment.startActivity(intent);
    }
}
