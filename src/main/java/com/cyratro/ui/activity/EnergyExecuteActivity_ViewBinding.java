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

import viewbinding.ButterKnifeUtils;
import viewbinding.ClickListener;

public class EnergyExecuteActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public EnergyExecuteActivity_ViewBinding(EnergyExecuteActivity target, View source) {
    super(target, source);

    target.layoutOrg = ButterKnifeUtils.findRequiredView(source, 2131296823, "field 'layoutOrg'");
    target.tvCurrOrg = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131297474, "field 'tvCurrOrg'"), 2131297474, "field 'tvCurrOrg'", TextView.class);
    target.ivTriangleOrg = ButterKnifeUtils.findRequiredView(source, 2131296726, "field 'ivTriangleOrg'");
    target.ivOrgIcon = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131296724, "field 'ivOrgIcon'"), 2131296724, "field 'ivOrgIcon'", ImageView.class);
    target.layoutType = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131296875, "field 'layoutType'"), 2131296875, "field 'layoutType'", ViewGroup.class);
    target.layoutPlanName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131296832, "field 'layoutPlanName'"), 2131296832, "field 'layoutPlanName'", ViewGroup.class);
    target.tvPlanName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131297682, "field 'tvPlanName'"), 2131297682, "field 'tvPlanName'", TextView.class);
    target.ivTrianglePlan = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131296734, "field 'ivTrianglePlan'"), 2131296734, "field 'ivTrianglePlan'", ImageView.class);
    target.divideLineShort = ButterKnifeUtils.findRequiredView(source, 2131296512, "field 'divideLineShort'");
    target.layoutCycleType = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131296772, "field 'layoutCycleType'"), 2131296772, "field 'layoutCycleType'", ViewGroup.class);
    target.tvCycle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131297480, "field 'tvCycle'"), 2131297480, "field 'tvCycle'", TextView.class);
    target.ivTriangleCycle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131296728, "field 'ivTriangleCycle'"), 2131296728, "field 'ivTriangleCycle'", ImageView.class);
    target.layoutTime = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131296861, "field 'layoutTime'"), 2131296861, "field 'layoutTime'", ViewGroup.class);
    target.layoutStartTime = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131296850, "field 'layoutStartTime'"), 2131296850, "field 'layoutStartTime'", ViewGroup.class);
    target.tvStartTime = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131297732, "field 'tvStartTime'"), 2131297732, "field 'tvStartTime'", TextView.class);
    target.layoutEndTime = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131296783, "field 'layoutEndTime'"), 2131296783, "field 'layoutEndTime'", ViewGroup.class);
    target.tvEndTime = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131297532, "field 'tvEndTime'"), 2131297532, "field 'tvEndTime'", TextView.class);
    target.tvDataUtenTips = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131297765, "field 'tvDataUtenTips'"), 2131297765, "field 'tvDataUtenTips'", TextView.class);
    target.flowLayout = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131296576, "field 'flowLayout'"), 2131296576, "field 'flowLayout'", TagFlowLayout.class);
    target.layoutChart = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131296759, "field 'layoutChart'"), 2131296759, "field 'layoutChart'", ViewGroup.class);
    target.recyclerChartDesc = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131297086, "field 'recyclerChartDesc'"), 2131297086, "field 'recyclerChartDesc'", RecyclerView.class);
    target.recyclerChart = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131297085, "field 'recyclerChart'"), 2131297085, "field 'recyclerChart'", RecyclerView.class);
    target.layoutChartDialog = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131296819, "field 'layoutChartDialog'"), 2131296819, "field 'layoutChartDialog'", ViewGroup.class);
    target.recyclerChartDialog = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131297093, "field 'recyclerChartDialog'"), 2131297093, "field 'recyclerChartDialog'", RecyclerView.class);
    target.tvDialogName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131297645, "field 'tvDialogName'"), 2131297645, "field 'tvDialogName'", TextView.class);
    target.selectDialogPlan = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131297180, "field 'selectDialogPlan'"), 2131297180, "field 'selectDialogPlan'", SelectDialogInPage.class);
    target.selectDialogCycle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131297175, "field 'selectDialogCycle'"), 2131297175, "field 'selectDialogCycle'", SelectDialogInPage.class);
    target.selectDialogOrg = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131297179, "field 'selectDialogOrg'"), 2131297179, "field 'selectDialogOrg'", SelectTreeDialogInPageNew.class);
    View view;
    view = ButterKnifeUtils.findRequiredView(source, 2131296373, "method 'onClick'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }
}
