package app.ui.callbacks;

import android.view.View;

import app.adapter.BaseAdapter2;

import com.cyratro.ui.activity.ManualDeclareActivity;

public class ManualDeclareItemClickListener implements BaseAdapter2.OnItemClickListener {
    public final ManualDeclareActivity activity;

    public ManualDeclareItemClickListener(ManualDeclareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseAdapter2 adapter, View view, int position) {
        activity.setTypeListVisible(false);
        if (activity.selectedTypeIndex != position) {
            activity.selectedTypeIndex = position;
            activity.selectDicType(activity.dicTypes, position);
        }
        activity.showCurrentTypeName();
        activity.autoRefresh();
    }
}
