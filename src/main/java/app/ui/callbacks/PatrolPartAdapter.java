/*
 * Binds one patrol part per row. It shows the part name and sets the normal/abnormal radio buttons
 * from the host's status map, keyed by layout position. It shows the result area and enables the
 * buttons only when the host is editable, and registers child clicks. It fills a nested list of
 * check entries with a new PatrolDeviceAdapter and records that adapter in the host's
 * childAdapters under the same position.
 */
package app.ui.callbacks;

import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.patrol.PatrolDeviceResponse;
import com.cyratro.ui.activity.PatrolDeviceActivity;

import java.util.List;
import java.util.Objects;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.common.ViewHelper;

public class PatrolPartAdapter extends BaseQuickAdapter<PatrolDeviceResponse.PartInfo, BaseViewHolder> {
    /**
     * The host supplies resultStatusMap, the editable flag and childAdapters, and each one is read
     * or written by layout position.
     */
    public final PatrolDeviceActivity patrolActivity;

    public PatrolPartAdapter(PatrolDeviceActivity patrolActivity, int layoutResId, List<PatrolDeviceResponse.PartInfo> parts) {
        super(layoutResId, parts);
        this.patrolActivity = patrolActivity;
    }

    @Override
    public void convert(BaseViewHolder holder, PatrolDeviceResponse.PartInfo partInfo) {
        // This position is the key for both the status lookup and the stored child adapter, so the
        // host's maps must be indexed by layout position.
        int position = holder.getLayoutPosition();
        holder.setText(R.id.device_part_name, partInfo.getPartName());

        RadioButton rbResultNormal = (RadioButton) holder.getView(R.id.rb_normal);
        RadioButton rbResultAbnormal = (RadioButton) holder.getView(R.id.rb_abnormal);
        // Both buttons and the group are cleared first because holders are reused, and a recycled
        // row must not show the previous part's choice.
        rbResultNormal.setChecked(false);
        rbResultAbnormal.setChecked(false);
        RadioGroup rgCheckResult = (RadioGroup) holder.getView(R.id.rg_choose);
        rgCheckResult.clearCheck();
        // Status is looked up by layout position. "0" checks normal and "1" checks abnormal.
        // Empty, null, "-1" or any other value leaves both unchecked.
        String status = patrolActivity.resultStatusMap.get(position);
        if (TextUtils.isEmpty(status) || "-1".equals(status)) {
            rbResultNormal.setChecked(false);
            rbResultAbnormal.setChecked(false);
        } else if ("0".equals(status)) {
            rbResultNormal.setChecked(true);
            rbResultAbnormal.setChecked(false);
        } else if ("1".equals(status)) {
            rbResultNormal.setChecked(false);
            rbResultAbnormal.setChecked(true);
        } else {
            rbResultNormal.setChecked(false);
            rbResultAbnormal.setChecked(false);
        }
        // When not editable, the result area is hidden and both buttons are disabled; when
        // editable, both are shown and enabled.
        if (patrolActivity.editable) {
            holder.setVisible(R.id.layout_overall_result, true);
            rbResultNormal.setEnabled(true);
            rbResultAbnormal.setEnabled(true);
        } else {
            holder.setVisible(R.id.layout_overall_result, false);
            rbResultNormal.setEnabled(false);
            rbResultAbnormal.setEnabled(false);
        }
        // Clicks on the result area, both buttons and the defect button go to the adapter's child
        // click listener.
        holder.addOnClickListener(R.id.layout_overall_result);
        holder.addOnClickListener(R.id.rb_abnormal);
        holder.addOnClickListener(R.id.rb_normal);
        holder.addOnClickListener(R.id.defect);
        RecyclerView rvContents = (RecyclerView) holder.getView(R.id.patrol_device_check_contents);

        PatrolDeviceActivity host = patrolActivity;
        List<PatrolDeviceResponse.CheckEntry> entries = partInfo.getTextList();
        // A null host throws NullPointerException before the nested adapter is built.
        Objects.requireNonNull(host);
        // A new nested adapter is created on every bind, so rebinding a row replaces its check
        // list.
        BaseQuickAdapter<PatrolDeviceResponse.CheckEntry, BaseViewHolder> adapter = new PatrolDeviceAdapter(host, R.layout.patrol_device_item, entries);
        // The child click listener receives this part's entries and position, so clicks inside the
        // nested list can be related to this row.
        adapter.setOnItemChildClickListener(new PatrolCheckItemClickListener(host, entries, position));
        ViewHelper.addDivider(rvContents);
        rvContents.setLayoutManager(new LinearLayoutManager(App.appContext));
        rvContents.setAdapter(adapter);

        // An earlier adapter stored under the same position is overwritten with the one just
        // bound.
        patrolActivity.childAdapters.put(position, adapter);
    }
}
