/*
 * Opens the screen for a tapped function entry on the energy unit page. Each entry's funIndex
 * picks the activity: 0 opens manual declaration, 1 opens alarm info, 2 opens energy strategy
 * execution, and any other value opens nothing. The chosen activity receives the current unit's
 * orgId and orgName as extras.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.common.Func;
import com.cyratro.ui.activity.EnergyAlarmInfoActivity;
import com.cyratro.ui.activity.EnergyExecuteActivity;
import com.cyratro.ui.activity.ManualDeclareActivity;
import com.cyratro.ui.fragment.EnergyUnitFragmentNew;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.common.ToastUtils;
import app.common.ViewHelper;

public class FuncItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final EnergyUnitFragmentNew fragment;
    public final List list;

    public FuncItemClickListener(EnergyUnitFragmentNew fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter a, View v, int index) {
        if (!ViewHelper.canClick()) {
            return;
        }

        // Positions at or past the end of the list are ignored.
        if (list.size() > index) {
            int action = ((Func) list.get(index)).funIndex;
            // With no unit chosen there is no orgId to pass, so a no-data toast is shown instead
            // of opening anything.
            if (fragment.currentTreeModel == null) {
                ToastUtils.showToast(App.appContext.getResources().getString(R.string.no_data), Toast.LENGTH_SHORT);
                return;
            }

            // Stays null for a funIndex other than 0, 1 or 2, for example 3, and the null check
            // below then makes the tap a no-op.
            Intent intent = null;
            switch (action) {
                case 0:
                    // 人工申报
                    intent = new Intent(fragment.getActivity(), ManualDeclareActivity.class);
                    break;
                case 1:
                    // 告警信息
                    intent = new Intent(fragment.getActivity(), EnergyAlarmInfoActivity.class);
                    break;
                case 2:
                    // 执行能源策略
                    intent = new Intent(fragment.getActivity(), EnergyExecuteActivity.class);
                    break;
                default:
                    break;
            }

            if (null != intent) {
                intent.putExtra("orgId", fragment.currentTreeModel.getOrgId());
                intent.putExtra("orgName", fragment.currentTreeModel.getName());
                fragment.startActivity(intent);
            }
        }
    }
}
