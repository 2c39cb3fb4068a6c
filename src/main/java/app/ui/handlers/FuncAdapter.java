package app.ui.handlers;

import android.widget.TextView;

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
        TextView text = (TextView) helper.getView(2131297563);
        text.setText(item.funcNameId);
        helper.setBackgroundRes(2131296702, item.picId);
    }
}
