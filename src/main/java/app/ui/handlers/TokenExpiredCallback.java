/*
 * When the user confirms, removes the saved login token, starts the login screen with
 * FLAG_ACTIVITY_CLEAR_TASK, and finishes the activity hosting the fragment. Cancelling does
 * nothing.
 */
package app.ui.handlers;

import android.content.Intent;

import app.common.SpUtils;

import com.cyratro.ui.activity.LoginActivity;
import com.cyratro.ui.fragment.MineFragment;

import dialogs.ConfirmDialog;

public class TokenExpiredCallback implements ConfirmDialog.ConfirmCallback {
    public final MineFragment fragment;

    public TokenExpiredCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        SpUtils.remove("loginToken");
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragment.startActivity(intent);
        fragment.getActivity().finish();
    }

    @Override
    public void onCancel() {
    }
}
