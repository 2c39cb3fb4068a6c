package adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratro.R;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.ui.activity.usercenter.FeedbackActivity;

import java.util.List;

/**
 * Consult checklist of the feedback screen: one check box per consult type; a checked box puts its
 * dictionary code in the activity's consultIds.
 */
public class DicTypeAdapter extends BaseQuickAdapter<DicTypeResponse.DicType, BaseViewHolder> {

    public final FeedbackActivity activity;

    public DicTypeAdapter(FeedbackActivity activity, int layoutResId, List<DicTypeResponse.DicType> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DicTypeResponse.DicType item) {
        CheckBox checkBox = helper.getView(R.id.cb_dic_type);
        // The listener is cleared first, so re-binding a recycled row changes no selection.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(item.getDictName());
        checkBox.setChecked(activity.consultIds.contains(item.getDictCode()));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    activity.consultIds.add(item.getDictCode());
                } else {
                    activity.consultIds.remove(item.getDictCode());
                }
            }
        });
    }
}
