/*
 * Finds the device page's indicator, selection title, pager, triangle image, click area, tree
 * dropdown and select icon under the root view and stores them in DeviceFragmentNew's fields. It
 * attaches no listeners; the fragment wires the click area itself through bindTrigger in
 * initViews.
 */
package com.cyratro.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.cyratro.R;
import com.cyratro.ui.view.SelectTreeDialogInPageNew;

import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.Utils;

public class DeviceFragmentNew_ViewBinding implements Unbinder {
	@UiThread
	public DeviceFragmentNew_ViewBinding(DeviceFragmentNew target, View source) {
		// findRequiredView throws if the layout lacks the id, and castView throws if the view
		// isn't the stated class. A layout mismatch therefore fails as soon as the binding is
		// built.
		target.magicIndicator = Utils.castView(Utils.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'"), R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
		target.tvCurrSelect = Utils.castView(Utils.findRequiredView(source, R.id.tv_curr_select, "field 'tvCurrSelect'"), R.id.tv_curr_select, "field 'tvCurrSelect'", TextView.class);
		target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager2.class);
		target.ivTriangle = Utils.castView(Utils.findRequiredView(source, R.id.iv_triangle, "field 'ivTriangle'"), R.id.iv_triangle, "field 'ivTriangle'", ImageView.class);
		// The click area is kept as a plain View without a cast, so any view type works under this
		// id.
		target.selectDialogClickView = Utils.findRequiredView(source, R.id.select_dialog_click_area, "field 'selectDialogClickView'");
		target.selectDialogInPage = Utils.castView(Utils.findRequiredView(source, R.id.select_dialog_in_page, "field 'selectDialogInPage'"), R.id.select_dialog_in_page, "field 'selectDialogInPage'", SelectTreeDialogInPageNew.class);
		target.ivSelectIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_select_icon, "field 'ivSelectIcon'"), R.id.iv_select_icon, "field 'ivSelectIcon'", ImageView.class);
	}

	@Override
	@UiThread
	public void unbind() {
	}
}
