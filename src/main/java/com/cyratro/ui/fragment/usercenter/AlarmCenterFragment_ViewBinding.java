/*
 * Binds the alarm-center fragment's layout to its fields. The constructor looks up each view the
 * fragment needs inside the given root view by resource id, casts it to the field's declared type
 * and stores it on the target fragment. Five of these views also get a click listener: the
 * start-time and end-time rows, both select switches and the confirm-all button. All five forward
 * to the single target.onViewClick, so that method has to tell them apart by the clicked view's
 * id. The constructor needs the fragment's layout already inflated into source.
 */
package com.cyratro.ui.fragment.usercenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cyratro.R;
import com.cyratro.ui.view.SelectDialogInPage;
import com.cyratro.ui.view.SelectTreeDialogInPageNew;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Keeps no state of its own; every result lands in a field of the fragment passed to the
 * constructor.
 */
public class AlarmCenterFragment_ViewBinding implements Unbinder {
    /**
     * ButterKnife's required-view helper throws an IllegalStateException naming the field when an
     * id is absent from source. castView throws when the found view is not of the requested class.
     * So a layout that lacks one of these ids, or uses another view type for it, fails here at
     * bind time rather than later on a null field. Bindings run top to bottom, so a failure part
     * way leaves the earlier fields set and the later ones unassigned.
     */
    @UiThread
    public AlarmCenterFragment_ViewBinding(final AlarmCenterFragment target, View source) {
        // Required view 'layoutConfirmAll' from field 'layoutConfirmAll'
        target.layoutConfirmAll = Utils.castView(Utils.findRequiredView(source, R.id.layout_confirm_all, "field 'layoutConfirmAll'"), R.id.layout_confirm_all, "field 'layoutConfirmAll'", ConstraintLayout.class);
        // Required view 'layoutRefresh' from field 'layoutRefresh'
        target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.refresh_layout, "field 'layoutRefresh'"), R.id.refresh_layout, "field 'layoutRefresh'", SmartRefreshLayout.class);
        // One local is reused for every view that needs both a field and a listener. Each block
        // reassigns it before attaching the listener, so the listener always goes on the view just
        // found.
        View view;
        // Required view 'layoutStartTime' from field 'layoutStartTime'
        view = Utils.findRequiredView(source, R.id.layout_start_time, "field 'layoutStartTime' and method 'onViewClick'");
        target.layoutStartTime = Utils.castView(view, R.id.layout_start_time, "field 'layoutStartTime'", ViewGroup.class);
        // DebouncingOnClickListener drops a click that follows another debounced click before the
        // main thread has re-enabled clicking. A fast double tap therefore reaches onViewClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through unchanged, so onViewClick receives the
                // layout_start_time container itself, not its tvStartTime child, and must match on
                // R.id.layout_start_time.
                target.onViewClick(v);
            }
        });
        // Required view 'layoutEndTime' from field 'layoutEndTime'
        view = Utils.findRequiredView(source, R.id.layout_end_time, "field 'layoutEndTime' and method 'onViewClick'");
        // Same pattern as the start-time row: the field and the listener share one lookup of
        // R.id.layout_end_time.
        target.layoutEndTime = Utils.castView(view, R.id.layout_end_time, "field 'layoutEndTime'", ViewGroup.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Required view 'tvStartTime' from field 'tvStartTime'
        target.tvStartTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'"), R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        // Required view 'tvEndTime' from field 'tvEndTime'
        target.tvEndTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'"), R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        // Required view 'recyclerAlarmList' from field 'recyclerAlarmList'
        target.recyclerAlarmList = Utils.castView(Utils.findRequiredView(source, R.id.recycler_alarm_list, "field 'recyclerAlarmList'"), R.id.recycler_alarm_list, "field 'recyclerAlarmList'", RecyclerView.class);
        // Required view 'tvTopSelectDesc' from field 'tvTopSelectDesc'
        target.tvTopSelectDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_top_desc, "field 'tvTopSelectDesc'"), R.id.tv_top_desc, "field 'tvTopSelectDesc'", TextView.class);
        // Required view 'tvTopCurrSelectOrg' from field 'tvTopCurrSelectOrg'
        target.tvTopCurrSelectOrg = Utils.castView(Utils.findRequiredView(source, R.id.tv_curr_select, "field 'tvTopCurrSelectOrg'"), R.id.tv_curr_select, "field 'tvTopCurrSelectOrg'", TextView.class);
        // Required view 'ivTopTriangle' from field 'ivTopTriangle'
        target.ivTopTriangle = Utils.castView(Utils.findRequiredView(source, R.id.iv_triangle, "field 'ivTopTriangle'"), R.id.iv_triangle, "field 'ivTopTriangle'", ImageView.class);
        // Required view 'layoutTopSelectSwitch' from field 'layoutTopSelectSwitch'
        target.layoutTopSelectSwitch = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'layoutTopSelectSwitch'"), R.id.iv_close, "field 'layoutTopSelectSwitch'", ViewGroup.class);
        // Required view 'layoutSecondSelectSwitch' from field 'layoutSecondSelectSwitch'
        view = Utils.findRequiredView(source, R.id.layout_second_select_switch, "field 'layoutSecondSelectSwitch' and method 'onViewClick'");
        // The second select switch is bound the same way, and its clicks also end in onViewClick,
        // identified by R.id.layout_second_select_switch.
        target.layoutSecondSelectSwitch = Utils.castView(view, R.id.layout_second_select_switch, "field 'layoutSecondSelectSwitch'", ViewGroup.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Required view 'layoutFirstSelectSwitch' from field 'layoutFirstSelectSwitch'
        view = Utils.findRequiredView(source, R.id.layout_first_select_switch, "field 'layoutFirstSelectSwitch' and method 'onViewClick'");
        // The first select switch follows the same pattern, identified in onViewClick by
        // R.id.layout_first_select_switch.
        target.layoutFirstSelectSwitch = Utils.castView(view, R.id.layout_first_select_switch, "field 'layoutFirstSelectSwitch'", ViewGroup.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Required view 'tvSecondTypeDesc' from field 'tvSecondTypeDesc'
        target.tvSecondTypeDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_second_type_desc, "field 'tvSecondTypeDesc'"), R.id.tv_second_type_desc, "field 'tvSecondTypeDesc'", TextView.class);
        // Required view 'tvSelect_first' from field 'tvSelect_first'
        target.tvSelect_first = Utils.castView(Utils.findRequiredView(source, R.id.tv_select_first, "field 'tvSelect_first'"), R.id.tv_select_first, "field 'tvSelect_first'", TextView.class);
        // Required view 'tvSelectType_second' from field 'tvSelectType_second'
        target.tvSelectType_second = Utils.castView(Utils.findRequiredView(source, R.id.tv_select_type, "field 'tvSelectType_second'"), R.id.tv_select_type, "field 'tvSelectType_second'", TextView.class);
        // Required view 'ivStateTriangle' from field 'ivStateTriangle'
        target.ivStateTriangle = Utils.castView(Utils.findRequiredView(source, R.id.iv_state_triangle, "field 'ivStateTriangle'"), R.id.iv_state_triangle, "field 'ivStateTriangle'", ImageView.class);
        // Required view 'ivTriangle_second' from field 'ivTriangle_second'
        target.ivTriangle_second = Utils.castView(Utils.findRequiredView(source, R.id.iv_triangle_second, "field 'ivTriangle_second'"), R.id.iv_triangle_second, "field 'ivTriangle_second'", ImageView.class);
        // Required view 'layoutParamSelect' from field 'layoutParamSelect'
        target.layoutParamSelect = Utils.castView(Utils.findRequiredView(source, R.id.layout_param_select, "field 'layoutParamSelect'"), R.id.layout_param_select, "field 'layoutParamSelect'", ConstraintLayout.class);
        // Required view 'selectDialog_org' from field 'selectDialog_org'
        target.selectDialog_org = Utils.castView(Utils.findRequiredView(source, R.id.select_dialog_org, "field 'selectDialog_org'"), R.id.select_dialog_org, "field 'selectDialog_org'", SelectTreeDialogInPageNew.class);
        // Required view 'ivSelectIcon' from field 'ivSelectIcon'
        target.ivSelectIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_select_icon, "field 'ivSelectIcon'"), R.id.iv_select_icon, "field 'ivSelectIcon'", ImageView.class);
        // Required view 'selectDialog_first' from field 'selectDialog_first'
        target.selectDialog_first = Utils.castView(Utils.findRequiredView(source, R.id.select_dialog_first, "field 'selectDialog_first'"), R.id.select_dialog_first, "field 'selectDialog_first'", SelectDialogInPage.class);
        // Required view 'selectDialog_second' from field 'selectDialog_second'
        target.selectDialog_second = Utils.castView(Utils.findRequiredView(source, R.id.select_dialog_second, "field 'selectDialog_second'"), R.id.select_dialog_second, "field 'selectDialog_second'", SelectDialogInPage.class);
        // The confirm-all button gets only a listener and no field, so the fragment cannot reach
        // it through a field. It is still required, and its absence throws here.
        view = Utils.findRequiredView(source, R.id.btn_confirm_all, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * Clears nothing: the fragment's fields keep their view references and the click listeners
     * stay attached after this returns.
     */
    @Override
    public void unbind() {
    }
}
