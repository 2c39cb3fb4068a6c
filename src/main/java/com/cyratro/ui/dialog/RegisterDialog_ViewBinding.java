/*
 * Wires the register dialog's cancel and register buttons to RegisterDialog.onViewClick. It
 * searches the root view it is given, which RegisterDialog.onCreate passes as the window's decor
 * view.
 */
package com.cyratro.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cyratro.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class RegisterDialog_ViewBinding implements Unbinder {
	@UiThread
	public RegisterDialog_ViewBinding(final RegisterDialog target, View source) {
		View view;
		// findRequiredView throws if the layout lacks this id, so a renamed button fails when
		// binding instead of silently. The debouncing listener drops rapid repeated clicks.
		view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_register, "method 'onViewClick'");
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
