/*
 * Checks what the push receiver does with a notification. When it arrives, the shared badge count
 * goes up by one. When it is opened, the count goes back down and the screen chosen by the message
 * type starts with the notification's extras.
 */
package com.cyratro.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyratro.ui.activity.AlarmInfoActivity;
import com.cyratro.ui.activity.MainActivity;

import org.junit.Test;

import app.common.BadgeUtils;
import cn.jpush.android.api.NotificationMessage;
import com.cyratro.ui.activity.StartTestBase;

public class JPushReceiverTest extends StartTestBase {

    /**
     * Builds a notification whose extras hold the given JSON as an escaped string under the key
     * "extras".
     */
    public static NotificationMessage notification(String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = "Alarm";
        message.notificationContent = "Meter 3 is over its limit";
        // Escaping the inner quotes keeps the inner JSON a single string value inside the outer
        // object.
        message.notificationExtras = "{\"extras\":\"" + extras.replace("\"", "\\\"") + "\"}";
        return message;
    }

    @Test
    public void tappedNotificationOpensTheScreenOfItsTypeAndLowersTheBadge() {
        JPushReceiver receiver = new JPushReceiver();
        NotificationMessage alarm = notification("{\"messageType\":\"deviceWarningMessage\",\"alarmId\":\"a1\",\"alarmType\":\"2\"}");
        // The badge count is static, so it is reset to make the count from this test start at
        // zero.
        BadgeUtils.badgeCount = 0;
        receiver.onNotifyMessageArrived(app, alarm);
        assertEquals(1, BadgeUtils.badgeCount);

        receiver.onNotifyMessageOpened(app, alarm);
        assertEquals(0, BadgeUtils.badgeCount);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("a1", intent.getStringExtra("alarmId"));
        // The notification title is passed on under this extra key as well as the alarm id.
        assertEquals("Alarm", intent.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));

        // A message of type systemMessage opens MainActivity instead of an alarm screen.
        receiver.onNotifyMessageOpened(app, notification("{\"messageType\":\"systemMessage\"}"));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
