/*
 * Binds each DicType row of ManualDeclareFragment's type picker to its dictionary name and
 * highlights the selection: the row whose layout position equals selectedTypeIndex gets
 * R.color.main, every other row R.color.texts.
 */
package app.device.ui;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.ui.fragment.deviceinfo.ManualDeclareFragment;

import java.util.List;

import app.ui.callbacks.ViewHolderColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 类型选择列表适配器
 */
public class ManualTypeAdapter extends BaseQuickAdapter {

    public final ManualDeclareFragment fragment;

    public ManualTypeAdapter(ManualDeclareFragment fragment, int layoutResId, List data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    // 绑定列表项，选中项高亮
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.tv_state_item, ((DicTypeResponse.DicType) item).getDictName());
        int position = helper.getLayoutPosition();
        // Both branches set a colour because recycled rows keep their previous colour; with
        // selectedTypeIndex 1, row 1 is main and rows 0 and 2 revert to texts.
        if(fragment.selectedTypeIndex == position) {
            ViewHolderColorUtils.setTextColorFromResource(App.appContext, R.color.main, helper, R.id.tv_state_item);
        } else {
            ViewHolderColorUtils.setTextColorFromResource(App.appContext, R.color.texts, helper, R.id.tv_state_item);
        }
    }

}
