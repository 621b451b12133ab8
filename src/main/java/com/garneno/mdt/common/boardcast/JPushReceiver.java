/*
 * Handles push-service broadcasts by matching the intent action. Arriving notifications raise a
 * stored badge count and redraw the bubble. Opened notifications go to clickMessage, which reads a
 * JSON payload from the extras, picks a screen from its fields, and then clears the bubble. Other
 * actions are only logged.
 */
package com.garneno.mdt.common.boardcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.garneno.mdt.MdtApplication;
import com.garneno.mdt.common.Login2Activity;
import com.garneno.mdt.common.utils.AccountManager;
import com.garneno.mdt.common.utils.MLSPUtil;
import com.garneno.mdt.employee.H5Activity;
import com.garneno.mdt.employee.task.list.TaskListActivity;
import com.garneno.mdt.employee.task.statistics.TaskStatisticsActivity;
import com.garneno.mdt.employee.task.upload.TaskUploadActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {

        // Any exception while handling is caught and logged here, including a null bundle reaching
        // printBundle.
        try {

            Bundle bundle = intent.getExtras();
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            // Actions are compared against literal strings. An action that matches none of them
            // falls to the final branch and is only logged.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                //透传消息
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                //通知到达的时候会收到
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
                // The stored count defaults to 0, so the first arrival shows 1. For example, a
                // stored 2 becomes 3, which processBubble saves and displays.
                int currCount = (int) MLSPUtil.get("sp_bubble_count", 0);
                processBubble(currCount + 1);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                //通知被点击到的时候
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                clickMessage(bundle, context);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e(TAG, "[MyReceiver] onReceive failed - " + intent.getAction(), e);
        }

    }

    private void processBubble(int currCount) {
        // The new count is saved before the bubble is drawn, so the next arrival builds on this
        // value.
        MLSPUtil.put("sp_bubble_count", currCount);
        DifferentNotifications.showBubble(MdtApplication.getInstance(), null, 0, currCount);
    }


    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds a readable dump of every extra for logging. Some known keys are read with their
        // typed getter. The JSON payload key is expanded into one line per inner key.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing payload is skipped with continue, so it adds nothing to the
                // dump.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                // If the payload does not parse as JSON, only an error is logged and the loop
                // moves on to the next extra.
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }


    private void processCustomMessage(Context context, Bundle bundle) {
    }

    /**
     * Gson fills these fields by name from the payload JSON. Any field the payload leaves out
     * stays null.
     */
    public static class PushBean {
        public String redirectTo;
        public String type;
        public String msgType;
        public String taskId;
    }

    /**
     * 点击通知后的处理逻辑
     */
    public static void clickMessage(Bundle bundle, Context context) {
        // A user who is not logged in gets the login screen, whatever the payload says.
        if (AccountManager.getInstance().hasLogin()) {
            String str = bundle.getString("cn.jpush.android.EXTRA");
            // Gson returns null for a null or empty payload string. An empty PushBean then stands
            // in for it, with all fields null, so the order-reminder page is opened.
            PushBean pushModel = new Gson().fromJson(str, PushBean.class);
            if (pushModel == null) {
                pushModel = new PushBean();
            }
            if (!TextUtils.isEmpty(pushModel.redirectTo)) {
                // Checks run in order and use substring matching. The first two cases both route
                // the redirect string straight to ARouter as a URI. A redirect matching no case
                // opens nothing, but the bubble is still cleared.
                if (pushModel.redirectTo.contains("OrderDetailActivity")) {

                    ARouter.getInstance()
                            .build(Uri.parse(pushModel.redirectTo))
                            .navigation();
                } else if (pushModel.redirectTo.contains("OrderAfterSaleDetailActivity")) {
                    ARouter.getInstance()
                            .build(Uri.parse(pushModel.redirectTo))
                            .navigation();
                } else if (pushModel.redirectTo.contains("ErpApprovalDetail")) {
                    //erp审批，订单号，订单类型，业务类型
                    try {
                        // The ERP route needs erpType and approvalState as integers. For example,
                        // erpType=3&approvalState=1 gives 3 and 1. A missing or non-numeric value
                        // makes parseInt throw, and the catch then drops the navigation.
                        Uri uri = Uri.parse(pushModel.redirectTo);
                        String erpTypeStr = uri.getQueryParameter("erpType");
                        String billNo = uri.getQueryParameter("billNo");
                        String approvalState = uri.getQueryParameter("approvalState");
                        String approvalTypeStr = uri.getQueryParameter("approvalType");
                        String approvalTypeName = uri.getQueryParameter("approvalTypeName");
                        String erpAgentId = uri.getQueryParameter("erpAgentId");
                        ARouter.getInstance()
                                .build("/mdt/erpInfo/approval/ErpApprovalDetail")
                                .withInt("erpType", Integer.parseInt(erpTypeStr))
                                .withString("billNo", billNo)
                                .withString("erpAgentId", erpAgentId)
                                .withString("approvalType", approvalTypeStr)
                                .withString("approvalTypeName", approvalTypeName)
                                .withInt("approvalState", Integer.parseInt(approvalState))
                                .navigation();

                    } catch (Exception e) {
                        //ignore
                    }

                }

            } else {
                // This branch runs when there is no redirect, and the choice is made by msgType. A
                // distributeTask whose type is neither "1" nor "2" opens nothing.
                if ("endTask".equals(pushModel.msgType)) {

                    Intent intent = new Intent(context, TaskListActivity.class);
                    // A receiver's context is not an Activity, so starting an activity from it
                    // needs FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                } else if ("distributeTask".equals(pushModel.msgType)) {
                    if ("1".equals(pushModel.type)) {

                        Intent intent = new Intent(context, TaskUploadActivity.class);
                        intent.putExtra("taskId", pushModel.taskId);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    } else if ("2".equals(pushModel.type)) {

                        Intent intent = new Intent(context, TaskStatisticsActivity.class);
                        intent.putExtra("taskId", pushModel.taskId);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                } else {
                    //其他点击跳转到订单提醒
                    Intent intent = new Intent(context, H5Activity.class);
                    intent.putExtra("url", "/dist/hybridApp/orderReminder/index");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

            }
        } else {
            // CLEAR_TOP closes any activities above an existing login screen in its task, so the
            // user lands on login.
            Intent intent = new Intent(context, Login2Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
        //小气泡清零并隐藏
        MLSPUtil.put("sp_bubble_count", 0);
        // Runs on every path, including the login redirect and the cases that open nothing. It
        // zeroes both the stored count and the displayed bubble.
        DifferentNotifications.showBubble(MdtApplication.getInstance(), null, 0, 0);
    }


}
