/*
 * Binds the views of the efficacy analysis screen to fields of EfficacyAnalysisActivity through
 * ButterKnife lookups. The constructor first lets BaseActivity_ViewBinding bind its own fields. It
 * then looks up each id in the subtree of source and stores the view in the matching field of
 * target. Every lookup is required, so a layout that lacks one of these ids, or holds it under
 * another view class, fails while the binding is built instead of later when the field is used. It
 * must run on the UI thread after the layout has been inflated into source.
 */
package com.cyratro.ui.activity.efficacy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.cyratro.ui.view.MyProgressClock;
import com.cyratro.ui.view.SelectDialogInPage;
import com.cyratro.ui.view.SelectTreeDialogInPageNew;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class EfficacyAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {

  @UiThread
  public EfficacyAnalysisActivity_ViewBinding(EfficacyAnalysisActivity target, View source) {
    // The base fields are bound first. A failure there stops the constructor before any field
    // below is set.
    super(target, source);

    // Each line pairs two calls. findRequiredView throws IllegalStateException, quoting the field
    // text, when the id is missing. castView throws when the view found is not of the given class.
    // The quoted string is only used in those messages.
    target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'"), R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    target.scrollview = Utils.castView(Utils.findRequiredView(source, R.id.scrollview, "field 'scrollview'"), R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    // These two fields are plain View with no cast, so any view class under these ids is accepted.
    target.layoutOrgSelect = Utils.findRequiredView(source, R.id.layout_org_select, "field 'layoutOrgSelect'");
    target.layoutFeeSelect = Utils.findRequiredView(source, R.id.layout_fee_select, "field 'layoutFeeSelect'");
    target.mOrgSelectDialog = Utils.castView(Utils.findRequiredView(source, R.id.org_select_dialog, "field 'mOrgSelectDialog'"), R.id.org_select_dialog, "field 'mOrgSelectDialog'", SelectTreeDialogInPageNew.class);
    // This field is read from the id select_dialog. Renaming that id in the layout means changing
    // all three places it appears on this line.
    target.mFeeSelectDialog = Utils.castView(Utils.findRequiredView(source, R.id.select_dialog, "field 'mFeeSelectDialog'"), R.id.select_dialog, "field 'mFeeSelectDialog'", SelectDialogInPage.class);
    target.tvOrg = Utils.castView(Utils.findRequiredView(source, R.id.tv_org, "field 'tvOrg'"), R.id.tv_org, "field 'tvOrg'", TextView.class);
    target.tvFeeType = Utils.castView(Utils.findRequiredView(source, R.id.tv_fee_type, "field 'tvFeeType'"), R.id.tv_fee_type, "field 'tvFeeType'", TextView.class);
    // The two triangle images are bound separately, one for each of the two selector rows bound
    // above.
    target.ivTriangle_Org = Utils.castView(Utils.findRequiredView(source, R.id.iv_triangle_Org, "field 'ivTriangle_Org'"), R.id.iv_triangle_Org, "field 'ivTriangle_Org'", ImageView.class);
    target.ivTriangle_Fee = Utils.castView(Utils.findRequiredView(source, R.id.iv_triangle_Fee, "field 'ivTriangle_Fee'"), R.id.iv_triangle_Fee, "field 'ivTriangle_Fee'", ImageView.class);
    target.recyclerFunc = Utils.castView(Utils.findRequiredView(source, R.id.recycler_func, "field 'recyclerFunc'"), R.id.recycler_func, "field 'recyclerFunc'", RecyclerView.class);
    // MyProgressClock is a custom view. The cast fails if the layout declares this id with a
    // different class, for example a plain View or a renamed package.
    target.clock = Utils.castView(Utils.findRequiredView(source, R.id.clock, "field 'clock'"), R.id.clock, "field 'clock'", MyProgressClock.class);
    // This is typed only as ViewGroup, so any container class at this id passes the cast.
    target.layoutScoreAdvice = Utils.castView(Utils.findRequiredView(source, R.id.layout_score_advice, "field 'layoutScoreAdvice'"), R.id.layout_score_advice, "field 'layoutScoreAdvice'", ViewGroup.class);
    target.tvScoreAdvice = Utils.castView(Utils.findRequiredView(source, R.id.tv_score_advice, "field 'tvScoreAdvice'"), R.id.tv_score_advice, "field 'tvScoreAdvice'", TextView.class);
    target.tvConsumDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_consum_desc, "field 'tvConsumDesc'"), R.id.tv_consum_desc, "field 'tvConsumDesc'", TextView.class);
    target.tvConsumValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_consum_value, "field 'tvConsumValue'"), R.id.tv_consum_value, "field 'tvConsumValue'", TextView.class);
    target.tvFeeDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_fee_desc, "field 'tvFeeDesc'"), R.id.tv_fee_desc, "field 'tvFeeDesc'", TextView.class);
    target.tvFeeValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_fee_value, "field 'tvFeeValue'"), R.id.tv_fee_value, "field 'tvFeeValue'", TextView.class);
    // The chart is a MPAndroidChart HorizontalBarChart. The layout must declare exactly that
    // class, or a subclass, for the cast to pass.
    target.chartHorizontal = Utils.castView(Utils.findRequiredView(source, R.id.chart_horizontal, "field 'chartHorizontal'"), R.id.chart_horizontal, "field 'chartHorizontal'", HorizontalBarChart.class);
    target.tvNodataHorizontal = Utils.castView(Utils.findRequiredView(source, R.id.tv_nodata_horizontal, "field 'tvNodataHorizontal'"), R.id.tv_nodata_horizontal, "field 'tvNodataHorizontal'", TextView.class);
    target.tvMoM = Utils.castView(Utils.findRequiredView(source, R.id.tv_mom, "field 'tvMoM'"), R.id.tv_mom, "field 'tvMoM'", TextView.class);
    target.tvMoMValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_mom_value, "field 'tvMoMValue'"), R.id.tv_mom_value, "field 'tvMoMValue'", TextView.class);
    target.tvYoY = Utils.castView(Utils.findRequiredView(source, R.id.tv_yoy, "field 'tvYoY'"), R.id.tv_yoy, "field 'tvYoY'", TextView.class);
    target.tvYoYValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_yoy_value, "field 'tvYoYValue'"), R.id.tv_yoy_value, "field 'tvYoYValue'", TextView.class);
    // The arrow images are bound independently of the text views beside them, so each needs its
    // own id in the layout.
    target.ivArrowMom = Utils.castView(Utils.findRequiredView(source, R.id.iv_arrow_mom, "field 'ivArrowMom'"), R.id.iv_arrow_mom, "field 'ivArrowMom'", ImageView.class);
    target.ivArrowYoy = Utils.castView(Utils.findRequiredView(source, R.id.iv_arrow_yoy, "field 'ivArrowYoy'"), R.id.iv_arrow_yoy, "field 'ivArrowYoy'", ImageView.class);
    target.tvAdviceSimple = Utils.castView(Utils.findRequiredView(source, R.id.tv_advice_simple, "field 'tvAdviceSimple'"), R.id.tv_advice_simple, "field 'tvAdviceSimple'", TextView.class);
    target.tvAdviceDetail = Utils.castView(Utils.findRequiredView(source, R.id.tv_advice_detail, "field 'tvAdviceDetail'"), R.id.tv_advice_detail, "field 'tvAdviceDetail'", TextView.class);
    target.tvFeeCompareTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_fee_compare_title, "field 'tvFeeCompareTitle'"), R.id.tv_fee_compare_title, "field 'tvFeeCompareTitle'", TextView.class);
    target.layoutBottomAdvice = Utils.castView(Utils.findRequiredView(source, R.id.layout_bottom_advice, "field 'layoutBottomAdvice'"), R.id.layout_bottom_advice, "field 'layoutBottomAdvice'", ViewGroup.class);
    // These are ConstraintLayout Group objects. Setting a Group's visibility applies to every view
    // it references, so views bound above can change visibility without their own fields being
    // touched.
    target.groupScoreAndAdvice = Utils.castView(Utils.findRequiredView(source, R.id.group_score_and_advice, "field 'groupScoreAndAdvice'"), R.id.group_score_and_advice, "field 'groupScoreAndAdvice'", Group.class);
    target.groupConsum = Utils.castView(Utils.findRequiredView(source, R.id.group_consum, "field 'groupConsum'"), R.id.group_consum, "field 'groupConsum'", Group.class);
    // This is the last binding. A new view field added to the activity needs a matching line here,
    // or it stays null.
    target.ivSelectIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_select_icon, "field 'ivSelectIcon'"), R.id.iv_select_icon, "field 'ivSelectIcon'", ImageView.class);
  }

}
