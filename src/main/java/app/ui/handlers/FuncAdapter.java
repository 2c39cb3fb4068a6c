/*
 * Binds each function entry to a grid cell: the name view is set from funcNameId, and the icon's
 * background is the resource picId. The fragment argument is not kept.
 */
package app.ui.handlers;

import android.widget.TextView;

import com.cyratro.R;
import com.cyratro.model.common.Func;
import com.cyratro.ui.fragment.EnergyUnitFragmentNew;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FuncAdapter extends BaseQuickAdapter {
    public FuncAdapter(EnergyUnitFragmentNew fragment, int layoutResId, List list) {
        super(layoutResId, list);
    }

    @Override
    public void convert(BaseViewHolder helper, Object object) {
        Func item = (Func) object;
        TextView text = (TextView) helper.getView(R.id.tv_func_name);
        text.setText(item.funcNameId);
        helper.setBackgroundRes(R.id.iv_func_icon, item.picId);
    }
}
