/*
 * Binds UpdateDialog's title, tips, cancel and update views from the given root view and sends
 * clicks on both buttons to onViewClick.
 */
package com.cyratro.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cyratro.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class UpdateDialog_ViewBinding implements Unbinder {
	@UiThread
	public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
		View view;
		// Each lookup throws if the id is missing or the view isn't the expected class. A layout
		// mismatch therefore fails inside UpdateDialog.onCreate rather than later on a null field.
		target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvTips = Utils.castView(Utils.findRequiredView(source, R.id.tv_tips, "field 'tvTips'"), R.id.tv_tips, "field 'tvTips'", TextView.class);
		view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClick'");
		target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
		// The debouncing listener ignores a click that arrives before its re-enable step runs, so
		// a double tap doesn't start two downloads or two permission requests.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_update, "field 'btUpdate' and method 'onViewClick'");
		target.btUpdate = Utils.castView(view, R.id.bt_update, "field 'btUpdate'", Button.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClick(p0);
			}
		});
	}

	@Override
	@UiThread
	public void unbind() {
	}
}
