/*
 * Binds DeviceListFragmentNew's recycler, refresh layout and empty-message text from an inflated
 * view by id, and throws an exception naming the field if a view is absent or of the wrong type.
 */
package com.cyratro.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cyratro.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class DeviceListFragmentNew_ViewBinding implements Unbinder {
    @UiThread
    public DeviceListFragmentNew_ViewBinding(DeviceListFragmentNew target, View source) {
        target.recycler = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.layoutRefresh, "field 'layoutRefresh'"), R.id.layoutRefresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
        target.tvNoDataInPage = Utils.castView(Utils.findRequiredView(source, R.id.tvNoDataInPage, "field 'tvNoDataInPage'"), R.id.tvNoDataInPage, "field 'tvNoDataInPage'", TextView.class);
    }

    /**
     * Holds no references of its own, so there is nothing to release; the target keeps its bound
     * views.
     */
    @Override
    public void unbind() {
    }
}
