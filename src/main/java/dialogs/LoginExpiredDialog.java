/*
 * Shows a blocking session-expired notice that neither an outside touch nor the back key closes.
 * Its one button clears the stored login token and the process name. It then starts the login
 * screen as a fresh task from whichever activity BaseActivity reports as current.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;

import app.common.SpUtils;

/**
 * 登录失效提示弹窗
 *
 */
public class LoginExpiredDialog extends Dialog {

    public LoginExpiredDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_token_expired);
        // 设置遮罩
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.dimAmount = 0.3f;
        this.getWindow().setAttributes(params);
        // The transparent window background leaves only the layout's own drawing visible over the
        // 0.3 dim.
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // 取消自动关闭
        setCanceledOnTouchOutside(false);
        // 禁止后退键
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes back-key events so the dialog's default cancel never
                // runs; every other key returns false and is handled normally.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        // 跳转到登录页
        findViewById(R.id.btnValidateLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 重置token
                SpUtils.putString("loginToken", "");
                // The token and process name are cleared even when there is no current activity to
                // navigate from.
                App.processName = "";
                // 跳转页面
                if (BaseActivity.currentActivity != null) {
                    // By name: the network client raises this dialog, and the login screen leads to every tab.
                    Intent intent = new Intent().setClassName(BaseActivity.currentActivity, "com.cyratro.ui.activity.LoginActivity");
                    // 启动时清理除该Activity之外的事务栈中其他所有Activity实例
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                    // FLAG_ACTIVITY_NEW_TASK, so both are needed to start the login screen on an
                    // emptied task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseActivity.currentActivity.startActivity(intent);
                }
            }
        });
    }

}
