package com.cyratro.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.base.BaseActivity_ViewBinding;
import com.cyratro.ui.view.SelectDialogInPage;
import com.cyratro.ui.view.SelectTreeDialogInPageNew;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class EnergyExecuteActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public EnergyExecuteActivity_ViewBinding(EnergyExecuteActivity target, View source) {
    super(target, source);

    target.layoutOrg = Utils.findRequiredView(source, 2131296823, "field 'layoutOrg'");
    target.tvCurrOrg = Utils.castView(Utils.findRequiredView(source, 2131297474, "field 'tvCurrOrg'"), 2131297474, "field 'tvCurrOrg'", TextView.class);
    target.ivTriangleOrg = Utils.findRequiredView(source, 2131296726, "field 'ivTriangleOrg'");
    target.ivOrgIcon = Utils.castView(Utils.findRequiredView(source, 2131296724, "field 'ivOrgIcon'"), 2131296724, "field 'ivOrgIcon'", ImageView.class);
    target.layoutType = Utils.castView(Utils.findRequiredView(source, 2131296875, "field 'layoutType'"), 2131296875, "field 'layoutType'", ViewGroup.class);
    target.layoutPlanName = Utils.castView(Utils.findRequiredView(source, 2131296832, "field 'layoutPlanName'"), 2131296832, "field 'layoutPlanName'", ViewGroup.class);
    target.tvPlanName = Utils.castView(Utils.findRequiredView(source, 2131297682, "field 'tvPlanName'"), 2131297682, "field 'tvPlanName'", TextView.class);
    target.ivTrianglePlan = Utils.castView(Utils.findRequiredView(source, 2131296734, "field 'ivTrianglePlan'"), 2131296734, "field 'ivTrianglePlan'", ImageView.class);
    target.divideLineShort = Utils.findRequiredView(source, 2131296512, "field 'divideLineShort'");
    target.layoutCycleType = Utils.castView(Utils.findRequiredView(source, 2131296772, "field 'layoutCycleType'"), 2131296772, "field 'layoutCycleType'", ViewGroup.class);
    target.tvCycle = Utils.castView(Utils.findRequiredView(source, 2131297480, "field 'tvCycle'"), 2131297480, "field 'tvCycle'", TextView.class);
    target.ivTriangleCycle = Utils.castView(Utils.findRequiredView(source, 2131296728, "field 'ivTriangleCycle'"), 2131296728, "field 'ivTriangleCycle'", ImageView.class);
    target.layoutTime = Utils.castView(Utils.findRequiredView(source, 2131296861, "field 'layoutTime'"), 2131296861, "field 'layoutTime'", ViewGroup.class);
    target.layoutStartTime = Utils.castView(Utils.findRequiredView(source, 2131296850, "field 'layoutStartTime'"), 2131296850, "field 'layoutStartTime'", ViewGroup.class);
    target.tvStartTime = Utils.castView(Utils.findRequiredView(source, 2131297732, "field 'tvStartTime'"), 2131297732, "field 'tvStartTime'", TextView.class);
    target.layoutEndTime = Utils.castView(Utils.findRequiredView(source, 2131296783, "field 'layoutEndTime'"), 2131296783, "field 'layoutEndTime'", ViewGroup.class);
    target.tvEndTime = Utils.castView(Utils.findRequiredView(source, 2131297532, "field 'tvEndTime'"), 2131297532, "field 'tvEndTime'", TextView.class);
    target.tvDataUtenTips = Utils.castView(Utils.findRequiredView(source, 2131297765, "field 'tvDataUtenTips'"), 2131297765, "field 'tvDataUtenTips'", TextView.class);
    target.flowLayout = Utils.castView(Utils.findRequiredView(source, 2131296576, "field 'flowLayout'"), 2131296576, "field 'flowLayout'", TagFlowLayout.class);
    target.layoutChart = Utils.castView(Utils.findRequiredView(source, 2131296759, "field 'layoutChart'"), 2131296759, "field 'layoutChart'", ViewGroup.class);
    target.recyclerChartDesc = Utils.castView(Utils.findRequiredView(source, 2131297086, "field 'recyclerChartDesc'"), 2131297086, "field 'recyclerChartDesc'", RecyclerView.class);
    target.recyclerChart = Utils.castView(Utils.findRequiredView(source, 2131297085, "field 'recyclerChart'"), 2131297085, "field 'recyclerChart'", RecyclerView.class);
    target.layoutChartDialog = Utils.castView(Utils.findRequiredView(source, 2131296819, "field 'layoutChartDialog'"), 2131296819, "field 'layoutChartDialog'", ViewGroup.class);
    target.recyclerChartDialog = Utils.castView(Utils.findRequiredView(source, 2131297093, "field 'recyclerChartDialog'"), 2131297093, "field 'recyclerChartDialog'", RecyclerView.class);
    target.tvDialogName = Utils.castView(Utils.findRequiredView(source, 2131297645, "field 'tvDialogName'"), 2131297645, "field 'tvDialogName'", TextView.class);
    target.selectDialogPlan = Utils.castView(Utils.findRequiredView(source, 2131297180, "field 'selectDialogPlan'"), 2131297180, "field 'selectDialogPlan'", SelectDialogInPage.class);
    target.selectDialogCycle = Utils.castView(Utils.findRequiredView(source, 2131297175, "field 'selectDialogCycle'"), 2131297175, "field 'selectDialogCycle'", SelectDialogInPage.class);
    target.selectDialogOrg = Utils.castView(Utils.findRequiredView(source, 2131297179, "field 'selectDialogOrg'"), 2131297179, "field 'selectDialogOrg'", SelectTreeDialogInPageNew.class);
    View view;
    view = Utils.findRequiredView(source, 2131296373, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }
}
