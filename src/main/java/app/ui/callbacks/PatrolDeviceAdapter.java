/*
 * Binds each check entry of a device's patrol items: its name, a pair of abnormal and normal radio
 * buttons that reflect the stored result, and a divider shown only when a patrol standard exists.
 * Taps on both buttons and on the standard icon are registered as child clicks, so the adapter's
 * item child click listener decides what each tap does.
 */
package app.ui.callbacks;

import android.text.TextUtils;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.cyratro.R;
import com.cyratro.model.patrol.PatrolDeviceResponse;
import com.cyratro.ui.activity.PatrolDeviceActivity;

import java.util.List;

// 巡检项适配器
public class PatrolDeviceAdapter extends BaseQuickAdapter {
    public final PatrolDeviceActivity activity;

    public PatrolDeviceAdapter(PatrolDeviceActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        PatrolDeviceResponse.CheckEntry entry = (PatrolDeviceResponse.CheckEntry) data;
        holder.setText(R.id.tv_name, entry.getItemName());

        RadioButton resultOneButton = (RadioButton) holder.getView(R.id.rb_check_abnormal);
        RadioButton resultZeroButton = (RadioButton) holder.getView(R.id.rb_check_normal);
        // The buttons are enabled only while the activity is editable; otherwise the result is
        // shown read-only.
        if (activity.editable) {
            resultZeroButton.setEnabled(true);
            resultOneButton.setEnabled(true);
        } else {
            resultZeroButton.setEnabled(false);
            resultOneButton.setEnabled(false);
        }

        if (!TextUtils.isEmpty(entry.getTextResult())) { // 巡检结果非空
            // "1" checks abnormal, and any other non-empty code, such as "0", checks normal. Both
            // buttons are set in every branch because recycled rows keep their earlier checked
            // states.
            if ("1".equals(entry.getTextResult())) {
                resultOneButton.setChecked(true);
                resultZeroButton.setChecked(false);
            } else {
                resultOneButton.setChecked(false);
                resultZeroButton.setChecked(true);
            }
        } else { // 巡检结果为空
            resultOneButton.setChecked(false);
            resultZeroButton.setChecked(false);
        }

        holder.addOnClickListener(R.id.rb_check_abnormal);
        holder.addOnClickListener(R.id.rb_check_normal);

        holder.addOnClickListener(R.id.iv_patrol_standard);
        holder.setVisible(R.id.image_line, !TextUtils.isEmpty(entry.getPatrolStandard()));
    }
}
