/*
 * Handles JPush callbacks for the app: custom messages are forwarded as a local broadcast,
 * arriving, opened and dismissed notifications move a shared badge count, and an opened
 * notification is routed to a screen chosen from its extras. Tag, alias and tag-check results are
 * matched by sequence number against pending requests kept in the TagAliasHelper singleton,
 * removed on success and either retried or reported with a toast on failure. The remaining
 * callbacks only log.
 */
package com.cyratro.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.cyratro.base.BaseActivity;
import com.cyratro.model.pay.PayDevice;
import com.cyratro.model.usercenter.MessageExtra;
import com.cyratro.ui.activity.AlarmInfoActivity;
import com.cyratro.ui.activity.MainActivity;
import com.cyratro.ui.activity.PayInfoActivity;
import com.cyratro.ui.activity.usercenter.AlarmCenterActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import push.TagAliasHelper;
import app.common.ToastUtils;

import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.internal.Primitives;

import com.google.gson.Gson;

import app.common.BadgeUtils;
import app.common.EnergyLog;

/**
 * 自定义接收器
 */
public class JPushReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";

    /**
     * 解析指定类
     * @param msgExtras 通知推送消息
     */
    public final MessageExtra parseMessageExtra(String msgExtras){
        // Returns null for null or empty input, and also when any step below throws, so every
        // caller must check for null.
        if(TextUtils.isEmpty(msgExtras)){
            return null;
        }
        MessageExtra messageExtra = null;
        Gson converter = new Gson();
        try {
            // The input must be a JSON object with an "extras" member; getString throws if that
            // member is absent, which ends in the catch and a null result.
            JSONObject json = new JSONObject(msgExtras);
            String extras = json.getString("extras");
            // Gson builds the object through its no-argument constructor, so keys absent from the
            // JSON keep their empty-string defaults; wrapping a non-primitive class returns that
            // same class, so this is a plain cast to MessageExtra.
            messageExtra = Primitives.wrap(MessageExtra.class).cast(converter.fromJson(extras,MessageExtra.class));
        } catch (Exception e) {
            EnergyLog.logError("JPushReceiver---getMessageExtra---exception:"+e);
        }

        return messageExtra;
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] "+customMessage);
        // Custom messages are forwarded only while some activity is current; otherwise they are
        // logged and dropped.
        if(BaseActivity.currentActivity != null){
            String message = customMessage.message;
            String extraJson = customMessage.extra;

            Intent msgIntent = new Intent("cn.jiguang.demo.jpush.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            // extras is attached only when the text parses as a JSON object with at least one key;
            // malformed JSON is ignored and the broadcast still goes out carrying just the
            // message.
            if (extraJson != null && extraJson.trim().length() > 0) {
                try {
                    JSONObject obj = new JSONObject(extraJson);
                    if (obj.length() > 0) {
                        msgIntent.putExtra("extras", extraJson);
                    }
                } catch (JSONException e) {
                }
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context,
                                       NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageArrived] " + notificationMessage);
        // badgeCount is a static field shared through BadgeUtils; each arrived notification adds
        // one here, while opening or dismissing one calls decrementBadge.
        BadgeUtils.badgeCount++;
        EnergyLog.logInfo("NotificationManagernewNotification---currNotifitionCount:"+BadgeUtils.badgeCount);
        BadgeUtils.updateBadge(BadgeUtils.badgeCount);
    }

    @Override
    public void onNotifyMessageOpened(Context context,
                                      NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageOpened] " + notificationMessage);
        // The badge is lowered before routing, so it drops even if opening the screen fails below.
        BadgeUtils.decrementBadge();
        //打开自定义的Activity
        try {
            MessageExtra messageExtra = parseMessageExtra(notificationMessage.notificationExtras);
            // MainActivity is the target when the extras are missing or unparsable, the type is
            // null, or the type matches none of the cases.
            Intent intent = new Intent(context, MainActivity.class);
            if(messageExtra != null && messageExtra.getMessageType() != null){
                messageExtra.getMessageType();
                // A null message type skips the switch, so MainActivity is opened.
                switch (messageExtra.getMessageType()) {
                    case "deviceChargingMessage": {
                        // A PayDevice with only its id set is passed as clickDevice, so PayDevice
                        // has to stay a type that Intent.putExtra accepts.
                        intent = new Intent(context, PayInfoActivity.class);
                        PayDevice clickItem = new PayDevice();
                        clickItem.setId(messageExtra.getDeviceId());
                        intent.putExtra("clickDevice", clickItem);
                        break;
                    }
                    case "deviceWarningMessage": {
                        // Alarm id and type are passed as string extras and are empty strings if
                        // the push carried neither.
                        String alarmId = messageExtra.getAlarmId();
                        String alarmType = messageExtra.getAlarmType();
                        intent = new Intent(context, AlarmInfoActivity.class);
                        intent.putExtra("alarmId", alarmId);
                        intent.putExtra("alarmType", alarmType);
                        intent.putExtra("isFromNotification", true);
                        break;
                    }
                    case "energyUnitWarningMessage": {
                        intent = new Intent(context, AlarmCenterActivity.class);
                        // Here alarmType is an int extra, unlike the String alarmType in the
                        // device warning case, so the receiving screen has to read it with the int
                        // getter.
                        intent.putExtra("alarmType",1);
                        intent.putExtra("alarmCenterFrom",0);
                        // The orgId extra is added only when non-empty, so for an empty value the
                        // screen gets no orgId extra at all.
                        if (!TextUtils.isEmpty(messageExtra.getOrgId()))
                            intent.putExtra("orgId",messageExtra.getOrgId());
                    }
                }
            }

            // The notification title and text are attached under JPush's keys for every target,
            // including the MainActivity fallback.
            Bundle bundle = new Bundle();
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", notificationMessage.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", notificationMessage.notificationContent);
            intent.putExtras(bundle);
            // NEW_TASK is needed because startActivity is called from a receiver context rather
            // than an Activity; CLEAR_TOP closes the activities above an existing instance of the
            // target in its task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (Throwable throwable) {
            Log.e(TAG, "[onNotifyMessageOpened] failed to open activity", throwable);
            EnergyLog.logError("JPushReceiver---onNotifyMessageOpened---exception:" + throwable);
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context,
                                       NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
        BadgeUtils.decrementBadge();
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {

        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The clicked button is told apart by the string under the action-extra key; when that
        // string is missing the method logs and returns.
        Bundle bundle = intent.getExtras();
        String actionEx = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (null == actionEx) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (actionEx.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (actionEx.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (actionEx.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasHelper helper = TagAliasHelper.getInstance();

        int nSequence = jPushMessage.getSequence();// 获取操作data
        Set<String> sTags = jPushMessage.getTags();
        helper.init(context);
        // Only results whose sequence number matches a pending request are handled; any other
        // sequence falls straight through to the super call.
        TagAliasHelper.Request mCache = helper.requests.get(nSequence);
        if(mCache != null){
            if (jPushMessage.getErrorCode() == 0) {
                // On success the request is removed and a toast shown; the text always uses
                // operationName(0), whatever the operation was.
                String tip = helper.operationName(0) + " tags success";
                helper.requests.remove(nSequence);
                ToastUtils.showToast(tip, context);
            } else {
                String tip = "Failed to " + helper.operationName(0) + " tags";
                // Error 6018 gets an extra note about the tag limit before the code is appended,
                // giving for example "Failed to … tags, tags is exceed limit need to clean,
                // errorCode:6018".
                if (jPushMessage.getErrorCode() == 6018) {
                    tip = tip + ", tags is exceed limit need to clean";
                }
                tip = tip + ", errorCode:" + jPushMessage.getErrorCode();

                //如果需要重试
                if (!helper.shouldRetry(jPushMessage.getErrorCode(), mCache)) {
                    ToastUtils.showToast(tip, context);
                }
            }
        }
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasHelper helper = TagAliasHelper.getInstance();
        int nSequence = jPushMessage.getSequence();// 获取操作data
        String checkTag = jPushMessage.getCheckTag();
        helper.init(context);
        // Same matching as the tag callback; on success the toast also reports the checked tag and
        // its bind state.
        TagAliasHelper.Request mCache = helper.requests.get(nSequence);
        if(mCache != null){
            if (jPushMessage.getErrorCode() == 0) {
                String tip = helper.operationName(0) + " tag " + checkTag
                        + " bind state success,state:" + jPushMessage.getTagCheckStateResult();
                helper.requests.remove(nSequence);
                ToastUtils.showToast(tip, context);
            } else {
                String tip = "Failed to " + helper.operationName(0) + " tags";
                tip = tip + ", errorCode:" + jPushMessage.getErrorCode();

                //如果需要重试
                if (!helper.shouldRetry(jPushMessage.getErrorCode(), mCache)) {
                    ToastUtils.showToast(tip, context);
                }
            }
        }
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasHelper helper = TagAliasHelper.getInstance();
        int nSequence = jPushMessage.getSequence();// 获取操作data
        String sAlias = jPushMessage.getAlias();
        helper.init(context);
        TagAliasHelper.Request mCache = helper.requests.get(nSequence);
        // Alias results follow the same pattern: remove and toast on success, and on failure toast
        // only when shouldRetry declines.
        if(mCache != null){
            if (jPushMessage.getErrorCode() == 0) {
                helper.requests.remove(nSequence);
                String tip = helper.operationName(0) + " alias success";
                ToastUtils.showToast(tip, context);
            } else {
                String tip = "Failed to " + helper.operationName(0) + " alias, errorCode:" + jPushMessage.getErrorCode();

                //如果需要重试
                if (!helper.shouldRetry(jPushMessage.getErrorCode(), mCache)) {
                    ToastUtils.showToast(tip, context);
                }
            }
        }
        super.onAliasOperatorResult(context, jPushMessage);
    }


    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasHelper helper = TagAliasHelper.getInstance();
        int nSequence = jPushMessage.getSequence();// 获取操作data
        String mobilenumber = jPushMessage.getMobileNumber();
        helper.init(context);
        // Unlike the tag and alias callbacks, no pending request is looked up here; success
        // removes the sequence from the map without checking for it first.
        if (jPushMessage.getErrorCode() == 0) {
            helper.requests.remove(nSequence);
        } else if ((jPushMessage.getErrorCode() == 6002 || jPushMessage.getErrorCode() == 6024) && ToastUtils.isRetryAllowed(helper.context)) {
            String failureTips;
            if (jPushMessage.getErrorCode() == 6002) {
                failureTips = String.format(Locale.ENGLISH, "Failed to set mobile number due to %s. Try again after 60s.", "timeout");

            } else {
                failureTips = String.format(Locale.ENGLISH, "Failed to set mobile number due to %s. Try again after 60s.", "server internal error”");
            }
            // Posts message what=2 carrying the mobile number to the helper's handler after 1000 *
            // 60 = 60000 ms, matching the 60 s named in the toast.
            helper.handler.sendMessageDelayed(helper.handler.obtainMessage(2, mobilenumber), 1000 * 60);

            ToastUtils.showToast(failureTips, helper.context);
        } else {
            // Any other error code, or a 6002 or 6024 when retry is not allowed, only shows a
            // toast with the code.
            String tip = "Failed to set mobile number, errorCode:" + jPushMessage.getErrorCode();
            ToastUtils.showToast(tip, context);
        }

        super.onMobileNumberOperatorResult(context, jPushMessage);
    }


    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // The super call comes first here and the result is logged after it; isOn and source are
        // passed through exactly as JPush gives them.
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:"+isOn+",source:"+source);
    }
}
