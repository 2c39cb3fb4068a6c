/*
 * Keeps the user name field's delete button in step with the text, showing it while the field has
 * text and hiding it when the field is empty. Only onTextChanged acts; the other watcher callbacks
 * do nothing.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cyratro.ui.activity.LoginActivity;

public class LoginUserTextWatcher implements TextWatcher {
    public final LoginActivity activity;

    public LoginUserTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 用户名为空, 隐藏"删除"按钮
        if (TextUtils.isEmpty(s)) {
            if (activity.btDeleteUser.getVisibility() == View.VISIBLE)
                activity.btDeleteUser.setVisibility(View.INVISIBLE);
        } else {
            // The button is only flipped between INVISIBLE and VISIBLE; if it is GONE, neither
            // branch changes it.
            if (activity.btDeleteUser.getVisibility() == View.INVISIBLE)
                activity.btDeleteUser.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
