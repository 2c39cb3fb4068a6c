/*
 * Wires a HomeFragment to its inflated layout. Each required view is looked up by id under source,
 * cast to the declared field type, and stored straight into the fragment's fields. Eleven views
 * also get a click listener that forwards to target.onViewClick, and that handler tells them apart
 * by the clicked view's id. Lookups run in source order. If an id is absent or has the wrong type,
 * ButterKnife's Utils throws IllegalStateException naming the field or method given in the
 * description string, and fields assigned before it stay set.
 */
package com.cyratro.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyratro.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * All binding work happens in the constructor; the instance itself only serves as the Unbinder
 * handle.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    target.layoutRoot = Utils.castView(Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'"), R.id.layout_root, "field 'layoutRoot'", ViewGroup.class);
    target.recyclerTopInfo = Utils.castView(Utils.findRequiredView(source, R.id.recycler_top_info, "field 'recyclerTopInfo'"), R.id.recycler_top_info, "field 'recyclerTopInfo'", RecyclerView.class);
    target.indicator = Utils.castView(Utils.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    target.tvChannelOfflineCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_channel_offline_count, "field 'tvChannelOfflineCount'"), R.id.tv_channel_offline_count, "field 'tvChannelOfflineCount'", TextView.class);
    target.tvDeviceOfflineCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_device_offline_count, "field 'tvDeviceOfflineCount'"), R.id.tv_device_offline_count, "field 'tvDeviceOfflineCount'", TextView.class);
    target.tvDeviceOverlimitCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_device_overlimit_count, "field 'tvDeviceOverlimitCount'"), R.id.tv_device_overlimit_count, "field 'tvDeviceOverlimitCount'", TextView.class);
    target.tvTodoCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_todo_count, "field 'tvTodoCount'"), R.id.tv_todo_count, "field 'tvTodoCount'", TextView.class);
    target.tvChannelCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_channel_count, "field 'tvChannelCount'"), R.id.tv_channel_count, "field 'tvChannelCount'", TextView.class);
    target.tvChannelUnit = Utils.castView(Utils.findRequiredView(source, R.id.tv_channel_unit, "field 'tvChannelUnit'"), R.id.tv_channel_unit, "field 'tvChannelUnit'", TextView.class);
    target.tvCollectingDeviceCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_collecting_device_count, "field 'tvCollectingDeviceCount'"), R.id.tv_collecting_device_count, "field 'tvCollectingDeviceCount'", TextView.class);
    target.tvCollectingDeviceUnit = Utils.castView(Utils.findRequiredView(source, R.id.tv_collecting_device_unit, "field 'tvCollectingDeviceUnit'"), R.id.tv_collecting_device_unit, "field 'tvCollectingDeviceUnit'", TextView.class);
    target.tvSelectDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_select_desc, "field 'tvSelectDesc'"), R.id.tv_select_desc, "field 'tvSelectDesc'", TextView.class);
    target.tvCurrSelectOrg = Utils.castView(Utils.findRequiredView(source, R.id.tv_curr_select_org, "field 'tvCurrSelectOrg'"), R.id.tv_curr_select_org, "field 'tvCurrSelectOrg'", TextView.class);
    target.ivTriangle = Utils.castView(Utils.findRequiredView(source, R.id.iv_triangle, "field 'ivTriangle'"), R.id.iv_triangle, "field 'ivTriangle'", ImageView.class);
    // The ListView is found under the id list, so the layout must use exactly that id for it.
    target.mTreeListView = Utils.castView(Utils.findRequiredView(source, R.id.list, "field 'mTreeListView'"), R.id.list, "field 'mTreeListView'", ListView.class);
    View view;
    // When a view is both a field and a click target, the description names both, so a missing id
    // reports the field and the onViewClick binding together.
    view = Utils.findRequiredView(source, R.id.layout_tree_list, "field 'layoutTreeList' and method 'onViewClick'");
    target.layoutTreeList = Utils.castView(view, R.id.layout_tree_list, "field 'layoutTreeList'", ConstraintLayout.class);
    // DebouncingOnClickListener keeps one enable flag shared by all its instances. After a click
    // it ignores further clicks on any such view until a runnable it posts runs on the main
    // thread, so two of these views tapped in the same frame fire only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    target.tvEnergyNodata = Utils.castView(Utils.findRequiredView(source, R.id.tv_energy_nodata, "field 'tvEnergyNodata'"), R.id.tv_energy_nodata, "field 'tvEnergyNodata'", TextView.class);
    target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'"), R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    target.tvOfflineFake = Utils.castView(Utils.findRequiredView(source, R.id.tv_offline_fake, "field 'tvOfflineFake'"), R.id.tv_offline_fake, "field 'tvOfflineFake'", TextView.class);
    target.tvDeviceOfflineFake = Utils.castView(Utils.findRequiredView(source, R.id.tv_device_offline_fake, "field 'tvDeviceOfflineFake'"), R.id.tv_device_offline_fake, "field 'tvDeviceOfflineFake'", TextView.class);
    target.tvOverLimitFake = Utils.castView(Utils.findRequiredView(source, R.id.tv_over_limit_fake, "field 'tvOverLimitFake'"), R.id.tv_over_limit_fake, "field 'tvOverLimitFake'", TextView.class);
    target.tvTodoFake = Utils.castView(Utils.findRequiredView(source, R.id.tv_todo_fake, "field 'tvTodoFake'"), R.id.tv_todo_fake, "field 'tvTodoFake'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_todo, "field 'layoutTodo' and method 'onViewClick'");
    // layoutTodo is stored as a plain View with no cast, so any view type under this id is
    // accepted.
    target.layoutTodo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    target.scrollview = Utils.castView(Utils.findRequiredView(source, R.id.nestedscrollview, "field 'scrollview'"), R.id.nestedscrollview, "field 'scrollview'", NestedScrollView.class);
    // Views bound only for a click, like this one, are not stored on the fragment; only their
    // listener is set.
    view = Utils.findRequiredView(source, R.id.iv_all_zhanwei, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tree_zhanwei, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_left, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_all, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    // Every listener body is the same call, so the only thing that tells these taps apart inside
    // onViewClick is source.getId().
    view = Utils.findRequiredView(source, R.id.layout_device_offline, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_offline, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_device, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        // doClick passes the view that was clicked, which here is the same object looked up at
        // bind time.
        target.onViewClick(source);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
