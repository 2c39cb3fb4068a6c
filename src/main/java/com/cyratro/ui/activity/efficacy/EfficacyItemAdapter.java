package com.cyratro.ui.activity.efficacy;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EfficacyItemAdapter extends BaseQuickAdapter<EfficacyAnalysisActivity.FuncItem, BaseViewHolder> {
    public EfficacyItemAdapter(EfficacyAnalysisActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, EfficacyAnalysisActivity.FuncItem item) {
        int nameId = item.nameRes;
        ((TextView) holder.getView(2131297563)).setText(nameId);
        holder.setImageResource(2131296702, item.iconRes);
    }
}
