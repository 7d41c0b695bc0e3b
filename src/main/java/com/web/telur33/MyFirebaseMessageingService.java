/*
 * Turns incoming FCM messages into system notifications. onMessageReceived prefers a data payload
 * whose "message" value is JSON for a MessageInfo, and otherwise uses the notification block's
 * title and body. Each overload builds an intent aimed at the package's launch activity and wraps
 * it in an immutable PendingIntent. On Android O and later it registers a channel identified by
 * the app_name string, then posts under the fixed id 0.
 */
package com.web.telur33;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.web.base.GsonUtils;
import com.web.base.MessageInfo;

import java.util.Map;
import java.util.Random;

public class MyFirebaseMessageingService extends FirebaseMessagingService {

    /**
     * 如果收到Firebase消息是data + 其他字段信息组成 ，其中data字段值包含我们推送的所有字段，使用 message 作为key, 来区分其他类型的消息
     * @param remoteMessage
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        // A message with neither a "message" data entry nor a notification block produces no
        // notification.
        if (data != null && data.containsKey("message")) {
            String dataString = data.get("message");
            // The JSON field names must match MessageInfo's fields for Gson to fill them.
            MessageInfo messageInfo = new Gson().fromJson(dataString, MessageInfo.class);
            showNotification(messageInfo);
        } else if (remoteMessage.getNotification() != null) {
            // FCM delivers notification-only messages to this method only while the app is in the
            // foreground; otherwise the system tray shows them directly.
            showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }
    private void showNotification(MessageInfo messageInfo) {
        // The class given here is replaced below by setComponent, which targets the launch
        // activity.
        Intent intent = new Intent(this, com.web.base.MainActivity2.class);
        // CUPCAKE is API level 3, so this branch runs on any device that can run this code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            intent.setComponent(getApplication().getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName()).getComponent());
        }
        // SINGLE_TOP with CLEAR_TOP reuses a running instance instead of stacking a new one.
        // NEW_TASK is needed because the start comes from outside an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP| Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // This putExtra call compiles only because MessageInfo is Parcelable or Serializable.
        intent.putExtra("message", messageInfo);

        // A random request code from 0 to 9999 usually keeps PendingIntents distinct, so a later
        // one does not take over an earlier one's extras. Equal codes can still collide.
        // FLAG_IMMUTABLE is required when targeting API 31 or higher.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(10000), intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder notifBuilder;

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Creating a channel whose id already exists does not reset its importance, so
            // repeating this on every message keeps the first settings.
            NotificationChannel channel = new NotificationChannel(getString(R.string.app_name), "notify", importance);
            channel.enableLights(true);
            channel.enableVibration(true);
            //讲渠道添加进消息通知
            notificationManager.createNotificationChannel(channel);
            //创建Builder对象
            notifBuilder = new NotificationCompat.Builder(this, channel.getId())
                    //消息图标
                    .setSmallIcon(R.mipmap.app_logo)
                    //消息标题
                    .setContentTitle(messageInfo.getTitle())
                    //消息内容
                    .setContentText(messageInfo.getContent())
                    //点击自动消失
                    .setAutoCancel(true)
                    //设置消息点击响应
                    .setContentIntent(pendingIntent);
        }
        else {
            // Below O the channel id argument has no effect.
            notifBuilder = new NotificationCompat.Builder(this, getString(R.string.app_name))
                    .setSmallIcon(R.mipmap.app_logo)
                    .setContentTitle(messageInfo.getTitle())
                    .setContentText(messageInfo.getContent())
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
        }
        // Id 0 is fixed, so two pushes in a row leave only the second one visible.
        notificationManager.notify(0, notifBuilder.build());
    }
    private void showNotification(String title, String messageBody) {
        // Here MainActivity2 is this package's subclass, but setComponent overrides it just as
        // above.
        Intent intent = new Intent(this, MainActivity2.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            intent.setComponent(getApplication().getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName()).getComponent());
        }

        // Under "message" this extra is a String, whereas the other overload stores a MessageInfo.
        // It also keeps the raw body, because it is set before the parse below.
        intent.putExtra("message", messageBody);

        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP| Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(10000), intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder notifBuilder;

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // If the body parses as MessageInfo, its content replaces the raw text shown. Otherwise
        // the body is displayed unchanged.
        MessageInfo messageInfo = GsonUtils.getObjFromJSON(messageBody, MessageInfo.class);
        if(messageInfo != null)
            messageBody = messageInfo.getContent();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(getString(R.string.app_name), "notify", importance);
            channel.enableLights(true);
            channel.enableVibration(true);
            //讲渠道添加进消息通知
            notificationManager.createNotificationChannel(channel);
            //创建Builder对象
            notifBuilder = new NotificationCompat.Builder(this, channel.getId())
                    //消息图标
                    .setSmallIcon(R.mipmap.app_logo)
                    //消息标题
                    .setContentTitle(title)
                    //消息内容
                    .setContentText(messageBody)
                    //点击自动消失
                    .setAutoCancel(true)
                    //设置消息点击响应
                    .setContentIntent(pendingIntent);
        }
        else {
            //创建Builder对象
            notifBuilder = new NotificationCompat.Builder(this, getString(R.string.app_name))
                    //消息图标
                    .setSmallIcon(R.mipmap.app_logo)
                    //消息标题
                    .setContentTitle(title)
                    //消息内容
                    .setContentText(messageBody)
                    //点击自动消失
                    .setAutoCancel(true)
                    //设置消息点击响应
                    .setContentIntent(pendingIntent);
        }

        // Uses the same fixed id 0 as the other overload, so either kind of push replaces the
        // previous one.
        notificationManager.notify(0, notifBuilder.build());
    }
}
