/*
 * Handles a tap on the manual declaration type list: it hides the list, applies the tapped type if
 * it differs from the selected one, then shows the type name and refreshes.
 */
package app.ui.callbacks;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.cyratro.ui.activity.ManualDeclareActivity;

public class ManualDeclareItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ManualDeclareActivity activity;

    public ManualDeclareItemClickListener(ManualDeclareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.setTypeListVisible(false);
        // Re-tapping the current type skips selectDicType but still updates the shown name and
        // triggers autoRefresh.
        if (activity.selectedTypeIndex != position) {
            activity.selectedTypeIndex = position;
            activity.selectDicType(activity.dicTypes, position);
        }
        activity.showCurrentTypeName();
        activity.autoRefresh();
    }
}
