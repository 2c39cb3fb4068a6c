/*
 * Wires the patrol plan detail screen's layout to its activity. Each view is looked up by resource
 * id in the source view, cast to the widget type its field declares, and stored on that field of
 * the target. The upload, finish-all, location-refresh, toolbar-back and add-defect views all send
 * their clicks to the single target.onViewClick, which has to tell them apart by view id. The
 * superclass constructor runs first with the same target and source. If an id is missing from the
 * layout or has the wrong type, the constructor throws, so layout ids and field types must change
 * together.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PatrolPlanInfoActivity_ViewBinding extends BaseActivity_ViewBinding {

  @UiThread
  public PatrolPlanInfoActivity_ViewBinding(PatrolPlanInfoActivity target, View source) {
    super(target, source);

    // findRequiredView throws if no view with this id exists under source. castView throws if the
    // view is not a RecyclerView. The quoted description is used only to word those error
    // messages.
    target.recyclerDevice = Utils
        .castView(Utils.findRequiredView(source, R.id.rl_patrol_device, "field 'recyclerDevice'"),
            R.id.rl_patrol_device, "field 'recyclerDevice'", RecyclerView.class);

    target.recyclerDefect = Utils
        .castView(Utils.findRequiredView(source, R.id.rl_defect, "field 'recyclerDefect'"),
            R.id.rl_defect, "field 'recyclerDefect'", RecyclerView.class);

    target.tvPatrolPlace = Utils
        .castView(Utils.findRequiredView(source, R.id.tv_patrol_place, "field 'tvPatrolPlace'"),
            R.id.tv_patrol_place, "field 'tvPatrolPlace'", TextView.class);

    target.tvPatrolTime = Utils
        .castView(Utils.findRequiredView(source, R.id.tv_patrol_time, "field 'tvPatrolTime'"),
            R.id.tv_patrol_time, "field 'tvPatrolTime'", TextView.class);

    target.tvPatrolResultState = Utils
        .castView(Utils.findRequiredView(source, R.id.tv_patrol_result_state, "field 'tvPatrolResultState'"),
            R.id.tv_patrol_result_state, "field 'tvPatrolResultState'", TextView.class);

    target.etPatrolRecord = Utils
        .castView(Utils.findRequiredView(source, R.id.et_patrol_record, "field 'etPatrolRecord'"),
            R.id.et_patrol_record, "field 'etPatrolRecord'", EditText.class);

    // The Group is a ConstraintLayout helper: a visibility change on it applies to every view it
    // references. Toggling this one field shows or hides the whole abnormal-result section.
    target.groupAbnormal = Utils
        .castView(Utils.findRequiredView(source, R.id.group_abnormal, "field 'groupAbnormal'"),
            R.id.group_abnormal, "field 'groupAbnormal'", Group.class);

    target.tvDeviceNoData = Utils
        .castView(Utils.findRequiredView(source, R.id.tv_device_no_data, "field 'tvDeviceNoData'"),
            R.id.tv_device_no_data, "field 'tvDeviceNoData'", TextView.class);

    target.tvDefectNoData = Utils
        .castView(Utils.findRequiredView(source, R.id.tv_defect_no_data, "field 'tvDefectNoData'"),
            R.id.tv_defect_no_data, "field 'tvDefectNoData'", TextView.class);

    target.flowLayout = Utils
        .castView(Utils.findRequiredView(source, R.id.flow_layout_patrol_status, "field 'flowLayout'"),
            R.id.flow_layout_patrol_status, "field 'flowLayout'", TagFlowLayout.class);

    // The looked-up view is kept in a local so the same instance is both cast into the field and
    // given the click listener. The description names both uses so a failure message says which
    // binding needed the view.
    View view = Utils.findRequiredView(source, R.id.bt_up_load, "field 'btUpLoad' and method 'onViewClick'");
    target.btUpLoad = Utils
        .castView(view, R.id.bt_up_load, "field 'btUpLoad'", Button.class);
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from any such
    // listener is still pending on the main thread. A fast double tap therefore reaches
    // onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });

    // Same pattern as the upload button. Both buttons share onViewClick, so the handler must
    // branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.bt_finish_all, "field 'btFinishAll' and method 'onViewClick'");
    target.btFinishAll = Utils
        .castView(view, R.id.bt_finish_all, "field 'btFinishAll'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });

    target.layoutRefresh = Utils
        .castView(Utils.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'"),
            R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);

    target.switchDefectAudit = Utils
        .castView(Utils.findRequiredView(source, R.id.switch_defect_audit, "field 'switchDefectAudit'"),
            R.id.switch_defect_audit, "field 'switchDefectAudit'", Switch.class);

    target.tvAuditState = Utils
        .castView(Utils.findRequiredView(source, R.id.tv_audit_state, "field 'tvAuditState'"),
            R.id.tv_audit_state, "field 'tvAuditState'", TextView.class);

    target.flowLayoutAuditPerson = Utils
        .castView(Utils.findRequiredView(source, R.id.flow_layout_audit_person, "field 'flowLayoutAuditPerson'"),
            R.id.flow_layout_audit_person, "field 'flowLayoutAuditPerson'",
            TagFlowLayout.class);

    // These two are bound as plain View with no cast, so any widget or container type in the
    // layout is accepted.
    target.layoutAuditPerson = Utils
        .findRequiredView(source, R.id.layout_audit_person, "field 'layoutAuditPerson'");

    target.layoutAuditSwitch = Utils
        .findRequiredView(source, R.id.layout_audit_switch, "field 'layoutAuditSwitch'");

    target.tvLocation = Utils
        .castView(Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation'"),
            R.id.tv_location, "field 'tvLocation'", TextView.class);

    // The location refresh icon is both a field and a click source; its handler is the same
    // onViewClick as every other listener here.
    view = Utils.findRequiredView(source, R.id.iv_location_refresh, "field 'ivLocationRefresh' and method 'onViewClick'");
    target.ivLocationRefresh = Utils
        .castView(view, R.id.iv_location_refresh, "field 'ivLocationRefresh'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });

    // The back button and the add-defect icon get a listener but no field, so the activity can
    // react to them but cannot reach them through a bound reference.
    view = Utils.findRequiredView(source, R.id.ibtn_toolbar_left, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_add_defect, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }
}
