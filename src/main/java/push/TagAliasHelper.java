/*
 * Keeps JPush alias requests by sequence number and resends failed ones later. send stores the
 * request in requests under its sequence and calls setAlias or deleteAlias. When a result reports
 * failure, shouldRetry decides whether to schedule a resend. The main-thread handler carries out
 * that resend by calling send again with the same request. init must supply a context before send
 * is used.
 */
package push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import app.common.ToastUtils;
import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送别名操作：按 sequence 记下请求，超时失败时 60 秒后重发
 */
public class TagAliasHelper {
    public static final int ACTION_SET = 0;
    public static final int ACTION_DELETE = 1;
    /**
     * Indexed by ACTION_SET and ACTION_DELETE, so the order must match those constants.
     */
    public static final String[] ACTION_NAMES = {"set", "delete"};

    /**
     * Created on the first getInstance call and then shared by every caller in the process.
     */
    public static TagAliasHelper instance;

    /**
     * The application context kept by init, not the context that was passed in.
     */
    public Context context;
    /**
     * A repeated sequence replaces the earlier request stored under it.
     */
    public final SparseArray<Request> requests = new SparseArray<>();

    /**
     * 消息 1：重发 obj 中的请求
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Any other message code or object type is ignored.
            if (msg.what == 1 && msg.obj instanceof Request) {
                send((Request) msg.obj);
            }
        }
    };

    public static synchronized TagAliasHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasHelper();
        }
        return instance;
    }

    public void init(Context context) {
        if (context != null) {
            // A null context leaves any earlier context in place.
            this.context = context.getApplicationContext();
        }
    }

    public String operationName(int action) {
        // Any other action number, such as 2 or -1, is named "unknown action".
        return action >= 0 && action < ACTION_NAMES.length ? ACTION_NAMES[action] : "unknown action";
    }

    /**
     * 记下请求并发给推送服务
     */
    public void send(Request request) {
        requests.put(request.sequence, request);
        // Any action other than ACTION_SET is sent as a delete.
        if (request.action == ACTION_SET) {
            JPushInterface.setAlias(context, request.sequence, request.alias);
        } else {
            JPushInterface.deleteAlias(context, request.sequence);
        }
    }

    /**
     * 超时(6002)或服务端内部错误(6024)且网络可用时，60 秒后重发，返回 true
     */
    public boolean shouldRetry(int errorCode, Request request) {
        if ((errorCode != 6002 && errorCode != 6024) || !ToastUtils.isRetryAllowed(context)) {
            return false;
        }
        // 1000 * 60 ms is the 60-second delay; the same Request object is resent and keeps its
        // sequence.
        handler.sendMessageDelayed(handler.obtainMessage(1, request), 1000 * 60);
        return true;
    }

    /**
     * One alias operation; its sequence is the key in requests and is passed to JPush with the
     * call.
     */
    public static class Request {
        public int sequence;
        public int action;
        public String alias;

        public Request(int sequence, int action, String alias) {
            this.sequence = sequence;
            this.action = action;
            this.alias = alias;
        }
    }
}
