/*
 * Handles JPush broadcasts and turns them into app events or screen launches. Registration is only
 * logged. Custom messages are parsed on a background thread after a delay and forwarded as event
 * strings through EventUtil. Received notifications are mapped by their type to events, and tapped
 * notifications to activities opened through UiHelp. Both notification branches parse their JSON
 * extras directly on the broadcast thread.
 */
package com.synolix.dyspserver.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.synolix.dyspserver.bean.police.MessageBean;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.LogUtils;
import com.synolix.dyspserver.utils.UiHelp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.jpush.android.api.JPushInterface;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";
    /**
     * Fetched lazily on the first broadcast this instance receives and kept for later calls.
     */
    private NotificationManager nm;
    /**
     * One worker thread per receiver instance, so custom messages queued here run strictly one
     * after another, each after its own five-second wait.
     */
    private ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // Extras are read once here; every branch except registration reads from this bundle, so
        // those actions assume the intent carries extras.
        Bundle bundle = intent.getExtras();
        LogUtils.d(TAG, "onReceive - " + intent.getAction());
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            LogUtils.d(TAG, "JPush 用户注册成功");
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            LogUtils.d(TAG, "接受到推送下来的自定义消息");
            LogUtils.i("=================", "EXTRA_MESSAGE :" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            // Work runs off the broadcast thread, and the lambda keeps a reference to the bundle,
            // which it reads after onReceive has returned.
            mExecutorService.execute(() -> {
                try {
                    // Holds this task, and any task queued behind it on the single thread, for
                    // five seconds before parsing.
                    Thread.sleep(5000);
                    // The custom message must be a JSON object with a string type field. A missing
                    // field makes get return null and getAsString throw, and the catch below does
                    // not handle that. Types other than 2, 3 and 4 send nothing.
                    String type = new JsonParser().parse(bundle.getString(JPushInterface.EXTRA_MESSAGE)).getAsJsonObject().get("type").getAsString();
                    if (type.equals("2")) {
                        String id = new JsonParser().parse(bundle.getString(JPushInterface.EXTRA_MESSAGE)).getAsJsonObject().get("id").getAsString();
                        String projectId = new JsonParser().parse(bundle.getString(JPushInterface.EXTRA_MESSAGE)).getAsJsonObject().get("projectId").getAsString();
                        MessageBean messageBean = new MessageBean();
                        messageBean.setType(type);
                        messageBean.setId(id);
                        messageBean.setProjectId(projectId);
                        // The event is the prefix followed directly by the bean's Gson JSON, with
                        // no separator between them.
                        EventUtil.sendEvent("new_equipment_message" + new Gson().toJson(messageBean));
                    } else if (type.equals("3")) {
                        String id = new JsonParser().parse(bundle.getString(JPushInterface.EXTRA_MESSAGE)).getAsJsonObject().get("id").getAsString();
                        MessageBean messageBean = new MessageBean();
                        messageBean.setType(type);
                        messageBean.setId(id);
                        // Same shape as type 2 but without projectId, so that bean field is never
                        // set.
                        EventUtil.sendEvent("new_equipment_message_for_check" + new Gson().toJson(messageBean));
                    } else if (type.equals("4")) {
                        String id = new JsonParser().parse(bundle.getString(JPushInterface.EXTRA_MESSAGE)).getAsJsonObject().get("id").getAsString();
                        LogUtils.i("=================", "EXTRA_MESSAGE:" + id);
                        // Only the raw id is appended: id 17 gives the event
                        // new_equipment_message_for_open17.
                        EventUtil.sendEvent("new_equipment_message_for_open" + id);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            });
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            LogUtils.d(TAG, "接受到推送下来的通知");
            // Notification extras are parsed here on the broadcast thread, and the type picks an
            // event. Types 6, 7, 11 and 12 also send the message-center event. An unlisted type
            // such as 5 sends nothing.
            String type = new JsonParser().parse(bundle.getString(JPushInterface.EXTRA_EXTRA)).getAsJsonObject().get("type").getAsString();
            switch (type) {
                case "0":
                    EventUtil.sendEvent("新一键警情");
                    break;
                case "1":
                    EventUtil.sendEvent("receive_install_message");
                    break;
                case "2":
                    EventUtil.sendEvent("新设备警情");
                    break;
                case "3":
                    EventUtil.sendEvent("receive_police_message");
                    break;
                case "4":
                    EventUtil.sendEvent("新项目安装");
                    break;
                case "6":
                    EventUtil.sendEvent("receive_repair_message");
                    EventUtil.sendEvent("receive_messageCenter_message");
                    break;
                case "7":
                    EventUtil.sendEvent("receive_help_message");
                    EventUtil.sendEvent("receive_messageCenter_message");
                    break;
                case "11":
                    EventUtil.sendEvent("新项目安装");
                    EventUtil.sendEvent("receive_messageCenter_message");
                    break;
                case "12":
                    EventUtil.sendEvent("新一键警情");
                    EventUtil.sendEvent("receive_messageCenter_message");
                    break;
            }

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LogUtils.d(TAG, "用户点击打开了通知");
            // Tapping opens a screen through UiHelp, chosen by the same type field. Types 1 and 3
            // both open the message center and differ only in the first numeric argument. Unlisted
            // types open nothing.
            String type = new JsonParser().parse(bundle.getString(JPushInterface.EXTRA_EXTRA)).getAsJsonObject().get("type").getAsString();
            switch (type) {
                case "0":
                    UiHelp.gotoPoliceOrderActivityNewTask(context);
                    break;
                case "1":
                    UiHelp.gotoPoliceMsgCenterActivityNewTask(context, 1,0);
                    break;
                case "2":
                    UiHelp.gotoProjectOrderActivityNewTask(context);
                    break;
                case "3":
                    UiHelp.gotoPoliceMsgCenterActivityNewTask(context, 0,0);
                    break;
                case "4":
                    UiHelp.gotoEquipmentOrderActivityNewTask(context);
                    break;
                case "6":
                    UiHelp.gotoEquipmentRepairActivityNewTask(context);
                    break;
                case "7":
                    UiHelp.gotoOnlineHelpActivityNewTask(context);
                    break;
                case "11":
                    UiHelp.gotoEquipmentSupportNewTask(context);
                    break;
                case "12":
                    UiHelp.gotoPoliceSupportNewTask(context);
                    break;
            }
        } else {
            LogUtils.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

}
