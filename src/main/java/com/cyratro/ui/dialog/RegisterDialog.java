/*
 * Shows a registration dialog from the dialog_register layout. Its cancel and register buttons
 * share one click handler, and a touch outside the dialog also closes it.
 */
package com.cyratro.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.ui.activity.LoginActivity;

public class RegisterDialog extends Dialog {

	public RegisterDialog(@NonNull LoginActivity context, int themeResId) {
		super(context, themeResId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_register);
		ButterKnife.bind(this, getWindow().getDecorView());
		setCanceledOnTouchOutside(true);
	}

	@OnClick({R.id.bt_cancel, R.id.bt_register})
	public void onViewClick(View view) {
		// Both buttons only call dismiss(). The register button triggers no other action in this
		// class.
		switch (view.getId()) {
		case R.id.bt_cancel:
			dismiss();
			break;
		case R.id.bt_register:
			dismiss();
			break;
		}
	}
}
