/*
 * Handles a tap in the manual-declare type picker. It hides the list and records and applies the
 * tapped DicType only when it differs from the current one. It then always redraws the type name
 * and triggers an auto refresh.
 */
package app.device.ui;

import android.view.View;

import com.cyratro.ui.fragment.deviceinfo.ManualDeclareFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 类型选择
 */
public class ManualTypeClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ManualDeclareFragment fragment;

    public ManualTypeClickListener(ManualDeclareFragment fragment) {
        this.fragment = fragment;
    }

    // 列表项点击
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.toggleTypeList(false);
        if(fragment.selectedTypeIndex != position) {
            fragment.selectedTypeIndex = position;
            fragment.selectDicType(fragment.dicTypes, position);
        }
        fragment.showCurrentDicTypeName();
        fragment.autoRefresh();
    }
}
