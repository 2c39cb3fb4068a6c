/*
 * Binds each DicType row of the alarm picker to its dictionary name and colours it: R.color.main
 * for the selected row, R.color.texts for the rest. One adapter serves both the state and the type
 * picker, and the fragment's isStateSelectShown flag decides whether stateIndex or typeIndex
 * counts as the selection.
 */
package app.device.ui;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.ui.fragment.deviceinfo.DeviceAlarmInfoFragment;

import java.util.List;

import app.ui.callbacks.ViewHolderColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 告警状态/类型选择列表适配器
 */
public class AlarmTypeAdapter extends BaseQuickAdapter {

    public final DeviceAlarmInfoFragment fragment;

    public AlarmTypeAdapter(DeviceAlarmInfoFragment fragment, int layoutResId, List data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    // 绑定列表项，选中项高亮
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.tv_state_item, ((DicTypeResponse.DicType) item).getDictName());
        // Layout position is compared directly with the stored index, so with stateIndex 2 the
        // third row is highlighted; both branches set a colour because recycled rows keep their
        // old one.
        int position = helper.getLayoutPosition();
        if(fragment.isStateSelectShown) {
            if (fragment.stateIndex == position) {
                ViewHolderColorUtils.setTextColorFromResource(App.appContext, R.color.main, helper, R.id.tv_state_item);
            } else {
                ViewHolderColorUtils.setTextColorFromResource(App.appContext, R.color.texts, helper, R.id.tv_state_item);
            }
        } else {
            if(fragment.typeIndex == position)
                ViewHolderColorUtils.setTextColorFromResource(App.appContext, R.color.main, helper, R.id.tv_state_item);
            else
                ViewHolderColorUtils.setTextColorFromResource(App.appContext, R.color.texts, helper, R.id.tv_state_item);
        }
    }

}
