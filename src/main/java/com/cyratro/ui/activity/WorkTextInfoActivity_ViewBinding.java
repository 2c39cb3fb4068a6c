/*
 * Connects WorkTextInfoActivity's fields to views in the source layout: four RecyclerViews, their
 * no-data text views, time and location labels, an edit field, flow layouts, the audit person area
 * and switch, and the refresh and scroll containers. Clicks on the upload button, the location
 * refresh icon and the left toolbar button all go to target.onViewClick through debouncing
 * listeners. The activity therefore tells these clicks apart by view id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class WorkTextInfoActivity_ViewBinding extends BaseActivity_ViewBinding{

    @UiThread
    public WorkTextInfoActivity_ViewBinding(final WorkTextInfoActivity target,View source){
        // super binds whatever BaseActivity_ViewBinding handles before any of the fields below are
        // set.
        super(target,source);

        // view is reused for each lookup that also needs a click listener; it holds the found view
        // between the cast and setOnClickListener.
        View view;
        // Each lookup passes the same description twice, so an error names the field whether the
        // view is missing or has the wrong type. The class argument is the type the view is cast
        // to.
        target.recyclerWorkTask=Utils.castView(Utils.findRequiredView(source,R.id.recyclerWorkTask,"field 'recyclerWorkTask'"),R.id.recyclerWorkTask,"field 'recyclerWorkTask'",RecyclerView.class);
        target.recyclerDevice=Utils.castView(Utils.findRequiredView(source,R.id.recyclerDevice,"field 'recyclerDevice'"),R.id.recyclerDevice,"field 'recyclerDevice'",RecyclerView.class);
        target.recyclerDefect=Utils.castView(Utils.findRequiredView(source,R.id.recyclerDefect,"field 'recyclerDefect'"),R.id.recyclerDefect,"field 'recyclerDefect'",RecyclerView.class);
        target.recyclerWorkTicket=Utils.castView(Utils.findRequiredView(source,R.id.recyclerWorkTicket,"field 'recyclerWorkTicket'"),R.id.recyclerWorkTicket,"field 'recyclerWorkTicket'",RecyclerView.class);
        target.tvOrgName=Utils.castView(Utils.findRequiredView(source,R.id.tvOrgName,"field 'tvOrgName'"),R.id.tvOrgName,"field 'tvOrgName'",TextView.class);
        target.tvStartTime=Utils.castView(Utils.findRequiredView(source,R.id.tvStartTime,"field 'tvStartTime'"),R.id.tvStartTime,"field 'tvStartTime'",TextView.class);
        target.tvEndTime=Utils.castView(Utils.findRequiredView(source,R.id.tvEndTime,"field 'tvEndTime'"),R.id.tvEndTime,"field 'tvEndTime'",TextView.class);
        target.etPatrolRecord=Utils.castView(Utils.findRequiredView(source,R.id.etPatrolRecord,"field 'etPatrolRecord'"),R.id.etPatrolRecord,"field 'etPatrolRecord'",EditText.class);
        // groupAbnormal is a ConstraintLayout Group, so the activity can change the visibility of
        // all the group's referenced views through this one field.
        target.groupAbnormal=Utils.castView(Utils.findRequiredView(source,R.id.groupAbnormal,"field 'groupAbnormal'"),R.id.groupAbnormal,"field 'groupAbnormal'",Group.class);
        target.tvDeviceNoData=Utils.castView(Utils.findRequiredView(source,R.id.tvDeviceNoData,"field 'tvDeviceNoData'"),R.id.tvDeviceNoData,"field 'tvDeviceNoData'",TextView.class);
        target.tvDefectNoData=Utils.castView(Utils.findRequiredView(source,R.id.tvDefectNoData,"field 'tvDefectNoData'"),R.id.tvDefectNoData,"field 'tvDefectNoData'",TextView.class);
        target.tvTaskListNoData=Utils.castView(Utils.findRequiredView(source,R.id.tvTaskListNoData,"field 'tvTaskListNoData'"),R.id.tvTaskListNoData,"field 'tvTaskListNoData'",TextView.class);
        target.tvTicketNoData=Utils.castView(Utils.findRequiredView(source,R.id.tvTicketNoData,"field 'tvTicketNoData'"),R.id.tvTicketNoData,"field 'tvTicketNoData'",TextView.class);
        target.flowLayoutImageList=Utils.castView(Utils.findRequiredView(source,R.id.flowLayoutImageList,"field 'flowLayoutImageList'"),R.id.flowLayoutImageList,"field 'flowLayoutImageList'",TagFlowLayout.class);
        target.flowLayoutWorkResult=Utils.castView(Utils.findRequiredView(source,R.id.flowLayoutWorkResult,"field 'flowLayoutWorkResult'"),R.id.flowLayoutWorkResult,"field 'flowLayoutWorkResult'",TagFlowLayout.class);
        // btUpLoad is both a field and a click target, so a single lookup serves the cast and the
        // listener, and the description names both.
        view=Utils.findRequiredView(source,R.id.btUpLoad,"field 'btUpLoad' and method 'onViewClick'");
        target.btUpLoad=Utils.castView(view,R.id.btUpLoad,"field 'btUpLoad'",Button.class);
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p){
                target.onViewClick(p);
            }
        });
        target.layoutRefresh=Utils.castView(Utils.findRequiredView(source,R.id.layoutRefresh,"field 'layoutRefresh'"),R.id.layoutRefresh,"field 'layoutRefresh'",SmartRefreshLayout.class);
        target.scrollview=Utils.castView(Utils.findRequiredView(source,R.id.scrollview,"field 'scrollview'"),R.id.scrollview,"field 'scrollview'",NestedScrollView.class);
        target.tvAuditState=Utils.castView(Utils.findRequiredView(source,R.id.tvAuditState,"field 'tvAuditState'"),R.id.tvAuditState,"field 'tvAuditState'",TextView.class);
        target.flowLayoutAuditPerson=Utils.castView(Utils.findRequiredView(source,R.id.flowLayoutAuditPerson,"field 'flowLayoutAuditPerson'"),R.id.flowLayoutAuditPerson,"field 'flowLayoutAuditPerson'",TagFlowLayout.class);
        // layoutAuditPerson and layoutAuditSwitch are kept as plain View fields, so they need no
        // castView step.
        target.layoutAuditPerson=Utils.findRequiredView(source,R.id.layoutAuditPerson,"field 'layoutAuditPerson'");
        target.layoutAuditSwitch=Utils.findRequiredView(source,R.id.layoutAuditSwitch,"field 'layoutAuditSwitch'");
        // switchDefectAudit is cast to the framework Switch widget, so the layout must use that
        // class or a subclass of it.
        target.switchDefectAudit=Utils.castView(Utils.findRequiredView(source,R.id.switchDefectAudit,"field 'switchDefectAudit'"),R.id.switchDefectAudit,"field 'switchDefectAudit'",Switch.class);
        target.tvLocation=Utils.castView(Utils.findRequiredView(source,R.id.tvLocation,"field 'tvLocation'"),R.id.tvLocation,"field 'tvLocation'",TextView.class);
        // As with the upload button, this single lookup both fills ivLocationRefresh and receives
        // the click listener.
        view=Utils.findRequiredView(source,R.id.ivLocationRefresh,"field 'ivLocationRefresh' and method 'onViewClick'");
        target.ivLocationRefresh=Utils.castView(view,R.id.ivLocationRefresh,"field 'ivLocationRefresh'",ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p){
                target.onViewClick(p);
            }
        });
        // No field is assigned here; the view is looked up only to connect its clicks to
        // onViewClick.
        view=Utils.findRequiredView(source,R.id.ibtToolBarLeft,"method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p){
                target.onViewClick(p);
            }
        });
    }
}
