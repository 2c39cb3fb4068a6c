/*
 * Presents an app-update prompt built from updateData, which the caller sets before the dialog is
 * first shown. onCreate fills the title, the notes and the cancel button's visibility from it, and
 * onViewClick handles the two buttons. Cancel stores midnight of the current day under
 * lastShowUpdateDialogDate in shared preferences and closes the dialog. Update either opens a
 * DownloadDialog for the link URL or goes through the storage-permission flow. Neither the back
 * key nor an outside touch dismisses the dialog, so the user leaves it through its buttons.
 */
package com.cyratro.ui.dialog;

import app.common.SpUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.UpdateRespnnse;

import java.util.Calendar;

import app.common.ToastUtils;
import app.common.ViewHelper;

import com.blankj.utilcode.constant.PermissionConstants;

import dialogs.DownloadConfirmListener;

public class UpdateDialog extends Dialog {

	/**
	 * Must be set before the first show(), because onCreate reads it only once. Later changes
	 * don't reach the views, and null keeps the layout's default texts.
	 */
	public UpdateRespnnse.Data updateData;

	@BindView(R.id.tv_tips)
	public TextView tvTips;
	@BindView(R.id.bt_update)
	public Button btUpdate;
	@BindView(R.id.bt_cancel)
	public Button btCancel;
	@BindView(R.id.tv_title)
	public TextView tvTitle;

	public UpdateDialog(@NonNull Context context) {
		super(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_update);
		ButterKnife.bind(this, getWindow().getDecorView());

		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.dimAmount = 0.3f;
		getWindow().setAttributes(params);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setCanceledOnTouchOutside(false);
		// Returning true consumes the back key, so back presses never close the dialog. Other keys
		// return false and are handled normally.
		setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				} else {
					return false;
				}
			}
		});

		if (updateData != null) {
			tvTips.setText(updateData.getUpgradeExplain());
			tvTitle.setText(App.appContext.getString(R.string.update_title_prefix) + updateData.getVersionName());
			// A forceUpgrade value of "01" hides cancel and leaves only update to press. Any other
			// value, including null, shows cancel.
			if ("01".equals(updateData.getForceUpgrade())) {
				btCancel.setVisibility(View.GONE);
			} else {
				btCancel.setVisibility(View.VISIBLE);
			}
		}

	}

	@OnClick({R.id.bt_cancel, R.id.bt_update})
	public void onViewClick(View view) {
		switch (view.getId()) {
		case R.id.bt_cancel:
            // Truncates the time to local midnight, e.g. 15:42:07.318 becomes 00:00:00.000 of the
            // same day, so the stored value identifies only the day the prompt was declined.
            Calendar now = Calendar.getInstance();
            now.set(Calendar.MILLISECOND, 0);
            now.set(Calendar.SECOND, 0);
            now.set(Calendar.MINUTE, 0);
            now.set(Calendar.HOUR_OF_DAY, 0);

            SpUtils.putLong("lastShowUpdateDialogDate" , now.getTimeInMillis());
			dismiss();
			break;
		case R.id.bt_update:
			if (updateData != null) { //更新
				String updateUrl = updateData.getLinkUrl();
				// With storage granted, the download dialog opens at once. Otherwise a stored
				// hasDeniedStorage of "1" shows a toast instead of asking again. Any other value
				// (the default is "0") requests the permission, and DownloadConfirmListener
				// receives this dialog and the URL. This branch doesn't dismiss the dialog itself.
				if (PermissionUtils.isGranted(PermissionConstants.getPermissions("STORAGE"))) {
					new DownloadDialog(getContext(), updateUrl).show();
				} else {
					if ("1".equals(SpUtils.getString("hasDeniedStorage", "0"))) { //之前已被拒绝
						ToastUtils.showToast(ViewHelper.getStringById(R.string.storage_denied_tip), Toast.LENGTH_LONG);
					} else {
						PermissionUtils req = PermissionUtils.permission(PermissionConstants.getPermissions("STORAGE"));
						req.callback(new DownloadConfirmListener(UpdateDialog.this,updateUrl));
						req.request();
					}
				}
			}
			break;
		}
	}
}
