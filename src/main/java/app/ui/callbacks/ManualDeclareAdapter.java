/*
 * Renders the manual declaration type list. Each row shows a dictionary type's name; the row whose
 * layout position equals the activity's selectedTypeIndex gets the text_large_button colour, and
 * every other row gets text_df.
 */
package app.ui.callbacks;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.ui.activity.ManualDeclareActivity;

import java.util.List;

public class ManualDeclareAdapter extends BaseQuickAdapter {
    public final ManualDeclareActivity activity;

    public ManualDeclareAdapter(ManualDeclareActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        DicTypeResponse.DicType dicType = (DicTypeResponse.DicType) item;

        helper.setText(R.id.tv_title, dicType.getDictName());
        int currentIndex = helper.getLayoutPosition();
        // Both branches set a colour because recycled holders keep their last one; without the
        // else, a reused row would stay highlighted.
        if (activity.selectedTypeIndex == currentIndex) {
            ViewHolderColorUtils.setTextColorFromResource(App.appContext, R.color.text_large_button, helper, R.id.tv_title);
        } else {
            ViewHolderColorUtils.setTextColorFromResource(App.appContext, R.color.text_df, helper, R.id.tv_title);
        }
    }
}
