/*
 * Shows short messages through static Toast instances built on App.appContext. showToast(String,
 * int) reuses one custom-layout toast, only swapping its text, and posts message 100 to the static
 * handler so the toast is cancelled and dropped one second after the latest call; cancel() does
 * the same at once. showCenterToast keeps a separate plain toast that is only re-texted, while the
 * Context overloads build a fresh toast each time or check connectivity. The handler binds to the
 * looper of whichever thread first loads this class.
 */
package app.common;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.cyratro.app.App;
import com.cyratro.R;

public class ToastUtils {
    public static Toast toast;
    public static Toast centerToast;

    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Message 100 is the delayed dismiss; nulling the field makes the next showToast
            // inflate a fresh view.
            if (msg.what == 100) {
                if (toast != null) {
                    toast.cancel();
                }
                toast = null;
            }
        }
    };

    public static void showToast(String text, int duration) {

        // The duration argument only takes effect here; a reused toast keeps the duration it was
        // created with.
        if (toast == null) {
            toast = Toast.makeText(App.appContext, text, duration);
            toast.setGravity(Gravity.CENTER, 0, 0);
            @SuppressLint("InflateParams")
            View toastRoot = ((LayoutInflater) App.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_toast, null);
            TextView msgTv = (TextView) toastRoot.findViewById(R.id.message_tv);
            msgTv.setText(text);
            // The inflated common_toast layout replaces the default toast view, which is why the
            // else branch looks up message_tv in toast.getView().
            toast.setView(toastRoot);
        } else {
            View toastRoot = toast.getView();
            TextView msgTv = (TextView) toastRoot.findViewById(R.id.message_tv);
            msgTv.setText(text);
        }
        // Removing the pending message before reposting restarts the one-second window: calls at 0
        // ms and 800 ms dismiss at 1800 ms, not at 1000 ms.
        handler.removeMessages(100);
        handler.sendEmptyMessageDelayed(100, 1000);
        toast.show();
    }

    public static void showDefaultToast() {
        showToast(App.appContext.getResources().getString(R.string.home_frag_page_device_leading_default_tips), Toast.LENGTH_SHORT);
    }

    public static void showCenterToast(String msg) {
        // Uses the application context whether or not App.appContext already is one.
        Context context = App.appContext instanceof Application ? App.appContext : App.appContext.getApplicationContext();
        if (centerToast == null) {
            centerToast = Toast.makeText(context, msg,Toast.LENGTH_SHORT);
            centerToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            // Later calls only change the text on the existing toast, so rapid messages replace
            // each other instead of queuing.
            centerToast.setText(msg);
        }
        centerToast.show();
    }

    /**
     * 取消正在显示的提示
     */
    public static void cancel() {
        handler.removeMessages(100);
        if (toast != null) {
            toast.cancel();
        }
        toast = null;
    }

    /**
     * 推送操作结果提示
     */
    public static void showToast(String text, Context context) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 网络连接可用时才重试推送操作
     */
    public static boolean isRetryAllowed(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both yield false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
