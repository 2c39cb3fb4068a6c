/*
 * Binds one row per dictionary entry for the share result page. The same adapter serves either
 * time options or data types, chosen by the host's timeSelected flag. The row whose layout
 * position equals the host's matching selected index is drawn in the theme color, and every other
 * row in the normal foreground color.
 */
package app.ui.callbacks;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.ui.activity.ShareResultActivity;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DictTypeAdapter extends BaseQuickAdapter<DicTypeResponse.DicType, BaseViewHolder> {
    public final ShareResultActivity shareActivity;

    public DictTypeAdapter(ShareResultActivity shareActivity, int itemId, List<DicTypeResponse.DicType> items) {
        super(itemId, items);
        this.shareActivity = shareActivity;
    }

    @Override
    public void convert(BaseViewHolder holder, DicTypeResponse.DicType dicType) {
        holder.setText(R.id.selected_time, dicType.getDictName());

        // Layout position is compared with the host's index. Both branches set a color on every
        // bind, so a recycled holder never keeps an earlier highlight.
        int position = holder.getLayoutPosition();
        // When true, the rows are time options checked against selectedTimeIndex; when false, they
        // are data types checked against selectedDataTypeIndex.
        if (shareActivity.timeSelected) {
            if (shareActivity.selectedTimeIndex == position) {
                ViewHolderColorUtils.setTextColorFromResource(App.appContext, R.color.common_theme_color, holder, R.id.selected_time);
            } else {
                ViewHolderColorUtils.setTextColorFromResource(App.appContext, R.color.common_fg_1, holder, R.id.selected_time);
            }
        } else {
            if (shareActivity.selectedDataTypeIndex == position) {
                ViewHolderColorUtils.setTextColorFromResource(App.appContext, R.color.common_theme_color, holder, R.id.selected_time);
            } else {
                ViewHolderColorUtils.setTextColorFromResource(App.appContext, R.color.common_fg_1, holder, R.id.selected_time);
            }
        }
    }
}
