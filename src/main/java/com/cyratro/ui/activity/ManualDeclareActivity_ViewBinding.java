/*
 * Connects ManualDeclareActivity's annotated fields and click handler to the views of its inflated
 * layout. Each field is looked up by id as a required view and then cast to its declared type.
 * Clickable views get a debouncing listener that forwards to the activity's onViewClick, where the
 * view id picks the action.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ManualDeclareActivity_ViewBinding extends BaseActivity_ViewBinding {

  /**
   * Must run on the UI thread after the layout is inflated, because every lookup uses the source
   * view tree. The superclass binds the base-activity views first.
   */
  @UiThread
  public ManualDeclareActivity_ViewBinding(ManualDeclareActivity target, View source) {
    super(target, source);

    // The descriptive strings passed here are used only in the exception messages raised when a
    // required view is missing or has the wrong type.
    View timeSelectView = Utils.findRequiredView(source, R.id.tvCurrTimeSelect,
        "field 'tvCurrTimeSelect' and method 'onViewClick'");
    target.tvCurrTimeSelect = Utils.castView(timeSelectView, R.id.tvCurrTimeSelect,
        "field 'tvCurrTimeSelect'", TextView.class);
    // DebouncingOnClickListener drops taps that arrive in quick succession before they reach
    // onViewClick, on top of the activity's own canClick check.
    timeSelectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onViewClick(v);
      }
    });
    View triangleView = Utils.findRequiredView(source, R.id.ivTimeTriangle,
        "field 'ivTimeTriangle' and method 'onViewClick'");
    target.ivTimeTriangle = Utils.castView(triangleView, R.id.ivTimeTriangle,
        "field 'ivTimeTriangle'", ImageView.class);
    triangleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onViewClick(v);
      }
    });
    View topSelectView = Utils.findRequiredView(source, R.id.topSelectLayout,
        "field 'topSelectLayout' and method 'onViewClick'");
    target.topSelectLayout = Utils.castView(topSelectView, R.id.topSelectLayout,
        "field 'topSelectLayout'", ConstraintLayout.class);
    topSelectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onViewClick(v);
      }
    });
    // Views without click handlers are only looked up and cast, so these fields stay plain
    // references.
    target.recyclerTypeList = Utils.castView(
        Utils.findRequiredView(source, R.id.recyclerTypeList, 
        "field 'recyclerTypeList'"), R.id.recyclerTypeList, "field 'recyclerTypeList'", 
        RecyclerView.class);
    target.layoutEndTime = Utils.castView(Utils.findRequiredView(source, 
        R.id.layoutEndTime, "field 'layoutEndTime'"), R.id.layoutEndTime, "field \'layoutEndTime\'", 
        ViewGroup.class);
    target.layoutStartTime = Utils.castView(
        Utils.findRequiredView(source, R.id.layoutStartTime, 
        "field 'layoutStartTime'"), R.id.layoutStartTime, "field \'layoutStartTime\'", 
        ViewGroup.class);
    target.tvStartTime = Utils.castView(Utils.findRequiredView(source, 
        R.id.tvStartTime, "field 'tvStartTime'"), R.id.tvStartTime, "field \'tvStartTime\'", 
        TextView.class);
    target.tvEndTime = Utils.castView(Utils.findRequiredView(source, 
        R.id.tvEndTime, "field 'tvEndTime'"), R.id.tvEndTime, "field \'tvEndTime\'", 
        TextView.class);
    target.flowLayoutDataItem = Utils.castView(
        Utils.findRequiredView(source, R.id.flowLayoutDataItem, 
        "field 'flowLayoutDataItem'"), R.id.flowLayoutDataItem, "field 'flowLayoutDataItem'", 
        TagFlowLayout.class);
    target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, 
        R.id.layoutRefresh, "field 'layoutRefresh'"), R.id.layoutRefresh, "field \'layoutRefresh\'", 
        SmartRefreshLayout.class);
    target.recycler = Utils.castView(
        Utils.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, 
        "field \'recycler\'", RecyclerView.class);
    target.tvNoData = Utils.castView(
        Utils.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'"), R.id.tvNoData, 
        "field \'tvNoData\'", TextView.class);
    // The back button and the fill view are not stored in fields; they exist only to route their
    // clicks into onViewClick.
    Utils.findRequiredView(source, R.id.imvBack, 
        "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onViewClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.viewFill, 
        "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onViewClick(v);
      }
    });
  }
}
