/*
 * Binds each patrol category to a tile showing its dictionary name and a count badge. The badge is
 * hidden when the count string is exactly "0" and shows the count for any other value. The
 * fragment argument is not kept.
 */
package app.ui.handlers;

import com.cyratro.R;
import com.cyratro.model.patrol.PatrolHomeResponse;
import com.cyratro.ui.fragment.PatrolManageFragment;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PatrolHomeAdapter extends BaseQuickAdapter {
    public PatrolHomeAdapter(PatrolManageFragment fragment, int layoutResId, List
            list) {
        super(layoutResId, list);
    }


    @Override
    public void convert(BaseViewHolder helper, Object object) {
        PatrolHomeResponse.Data item = (PatrolHomeResponse.Data) object;

        if ("0".equals(item.getNum())) {
            helper.setVisible(R.id.tv_patrol_num, false);
        } else {
            helper.setVisible(R.id.tv_patrol_num, true);
            helper.setText(R.id.tv_patrol_num, item.getNum());
        }

        helper.setText(R.id.tv_patrol_name, item.getDictName());
    }
}
