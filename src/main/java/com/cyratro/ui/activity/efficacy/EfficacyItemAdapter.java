/*
 * Binds each function entry of the efficacy screen to a list row, showing its name and icon from
 * resource ids.
 */
package com.cyratro.ui.activity.efficacy;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.cyratro.R;
import java.util.List;

public class EfficacyItemAdapter extends BaseQuickAdapter<EfficacyAnalysisActivity.FuncItem, BaseViewHolder> {
    public EfficacyItemAdapter(EfficacyAnalysisActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * Both values are resource ids, so the name goes through setText(int) and must refer to a
     * string resource.
     */
    @Override
    public void convert(BaseViewHolder holder, EfficacyAnalysisActivity.FuncItem item) {
        int nameId = item.nameRes;
        ((TextView) holder.getView(R.id.tv_func_name)).setText(nameId);
        holder.setImageResource(R.id.iv_func_icon, item.iconRes);
    }
}
