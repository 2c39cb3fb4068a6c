package com.cyratro.ui.fragment.usercenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cyratro.ui.view.SelectDialogInPage;
import com.cyratro.ui.view.SelectTreeDialogInPageNew;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views of AlarmCenterFragment's layout to its fields and sends every click to its
 * single onViewClick handler. Fields are assigned directly, so they must not be private in
 * AlarmCenterFragment.
 */
public class AlarmCenterFragment_ViewBinding implements Unbinder {
    /**
     * Must run on the UI thread, because it touches views and sets click listeners.
     */
    @UiThread
    public AlarmCenterFragment_ViewBinding(final AlarmCenterFragment target, View source) {
        // Required view 'layoutConfirmAll' from field 'layoutConfirmAll'
        target.layoutConfirmAll = Utils.castView(Utils.findRequiredView(source, 2131296766, "field 'layoutConfirmAll'"), 2131296766, "field 'layoutConfirmAll'", ConstraintLayout.class);
        // Required view 'layoutRefresh' from field 'layoutRefresh'
        target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, 2131297241, "field 'layoutRefresh'"), 2131297241, "field 'layoutRefresh'", SmartRefreshLayout.class);
        // One local is reused for each view that needs both a field and a click listener, so a
        // listener is always set on the view just looked up.
        View view;
        // Required view 'layoutStartTime' from field 'layoutStartTime'
        view = Utils.findRequiredView(source, 2131296850, "field 'layoutStartTime' and method 'onViewClick'");
        target.layoutStartTime = Utils.castView(view, 2131296850, "field 'layoutStartTime'", ViewGroup.class);
        // All four clickable layouts and the last view share onViewClick, so that handler has to
        // tell them apart by the view it receives, not by which listener fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Required view 'layoutEndTime' from field 'layoutEndTime'
        view = Utils.findRequiredView(source, 2131296783, "field 'layoutEndTime' and method 'onViewClick'");
        target.layoutEndTime = Utils.castView(view, 2131296783, "field 'layoutEndTime'", ViewGroup.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Required view 'tvStartTime' from field 'tvStartTime'
        target.tvStartTime = Utils.castView(Utils.findRequiredView(source, 2131297732, "field 'tvStartTime'"), 2131297732, "field 'tvStartTime'", TextView.class);
        // Required view 'tvEndTime' from field 'tvEndTime'
        target.tvEndTime = Utils.castView(Utils.findRequiredView(source, 2131297532, "field 'tvEndTime'"), 2131297532, "field 'tvEndTime'", TextView.class);
        // Required view 'recyclerAlarmList' from field 'recyclerAlarmList'
        target.recyclerAlarmList = Utils.castView(Utils.findRequiredView(source, 2131297082, "field 'recyclerAlarmList'"), 2131297082, "field 'recyclerAlarmList'", RecyclerView.class);
        // Required view 'tvTopSelectDesc' from field 'tvTopSelectDesc'
        target.tvTopSelectDesc = Utils.castView(Utils.findRequiredView(source, 2131297721, "field 'tvTopSelectDesc'"), 2131297721, "field 'tvTopSelectDesc'", TextView.class);
        // Required view 'tvTopCurrSelectOrg' from field 'tvTopCurrSelectOrg'
        target.tvTopCurrSelectOrg = Utils.castView(Utils.findRequiredView(source, 2131297474, "field 'tvTopCurrSelectOrg'"), 2131297474, "field 'tvTopCurrSelectOrg'", TextView.class);
        // Required view 'ivTopTriangle' from field 'ivTopTriangle'
        target.ivTopTriangle = Utils.castView(Utils.findRequiredView(source, 2131296726, "field 'ivTopTriangle'"), 2131296726, "field 'ivTopTriangle'", ImageView.class);
        // Required view 'layoutTopSelectSwitch' from field 'layoutTopSelectSwitch'
        target.layoutTopSelectSwitch = Utils.castView(Utils.findRequiredView(source, 2131296871, "field 'layoutTopSelectSwitch'"), 2131296871, "field 'layoutTopSelectSwitch'", ViewGroup.class);
        // Required view 'layoutSecondSelectSwitch' from field 'layoutSecondSelectSwitch'
        view = Utils.findRequiredView(source, 2131296846, "field 'layoutSecondSelectSwitch' and method 'onViewClick'");
        target.layoutSecondSelectSwitch = Utils.castView(view, 2131296846, "field 'layoutSecondSelectSwitch'", ViewGroup.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Required view 'layoutFirstSelectSwitch' from field 'layoutFirstSelectSwitch'
        view = Utils.findRequiredView(source, 2131296789, "field 'layoutFirstSelectSwitch' and method 'onViewClick'");
        target.layoutFirstSelectSwitch = Utils.castView(view, 2131296789, "field 'layoutFirstSelectSwitch'", ViewGroup.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Required view 'tvSecondTypeDesc' from field 'tvSecondTypeDesc'
        target.tvSecondTypeDesc = Utils.castView(Utils.findRequiredView(source, 2131297719, "field 'tvSecondTypeDesc'"), 2131297719, "field 'tvSecondTypeDesc'", TextView.class);
        // Required view 'tvSelect_first' from field 'tvSelect_first'
        target.tvSelect_first = Utils.castView(Utils.findRequiredView(source, 2131297475, "field 'tvSelect_first'"), 2131297475, "field 'tvSelect_first'", TextView.class);
        // Required view 'tvSelectType_second' from field 'tvSelectType_second'
        target.tvSelectType_second = Utils.castView(Utils.findRequiredView(source, 2131297467, "field 'tvSelectType_second'"), 2131297467, "field 'tvSelectType_second'", TextView.class);
        // Required view 'ivStateTriangle' from field 'ivStateTriangle'
        target.ivStateTriangle = Utils.castView(Utils.findRequiredView(source, 2131296725, "field 'ivStateTriangle'"), 2131296725, "field 'ivStateTriangle'", ImageView.class);
        // Required view 'ivTriangle_second' from field 'ivTriangle_second'
        target.ivTriangle_second = Utils.castView(Utils.findRequiredView(source, 2131296696, "field 'ivTriangle_second'"), 2131296696, "field 'ivTriangle_second'", ImageView.class);
        // Required view 'layoutParamSelect' from field 'layoutParamSelect'
        target.layoutParamSelect = Utils.castView(Utils.findRequiredView(source, 2131296828, "field 'layoutParamSelect'"), 2131296828, "field 'layoutParamSelect'", ConstraintLayout.class);
        // Required view 'selectDialog_org' from field 'selectDialog_org'
        target.selectDialog_org = Utils.castView(Utils.findRequiredView(source, 2131297177, "field 'selectDialog_org'"), 2131297177, "field 'selectDialog_org'", SelectTreeDialogInPageNew.class);
        // Required view 'ivSelectIcon' from field 'ivSelectIcon'
        target.ivSelectIcon = Utils.castView(Utils.findRequiredView(source, 2131296724, "field 'ivSelectIcon'"), 2131296724, "field 'ivSelectIcon'", ImageView.class);
        // Required view 'selectDialog_first' from field 'selectDialog_first'
        target.selectDialog_first = Utils.castView(Utils.findRequiredView(source, 2131297182, "field 'selectDialog_first'"), 2131297182, "field 'selectDialog_first'", SelectDialogInPage.class);
        // Required view 'selectDialog_second' from field 'selectDialog_second'
        target.selectDialog_second = Utils.castView(Utils.findRequiredView(source, 2131297184, "field 'selectDialog_second'"), 2131297184, "field 'selectDialog_second'", SelectDialogInPage.class);
        // This view is kept in no field, so its click listener is the only thing tied to it. Its
        // clicks reach the fragment only through onViewClick.
        view = Utils.findRequiredView(source, 2131296378, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * Nothing is released; the fields stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
