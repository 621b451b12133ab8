// Stand-in for JPush (cn.jpush.android), not served: no push server here; the registration id is made locally once per install.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_registration";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    /**
     * Registers this install: the first time, a registration id is made and announced with the
     * REGISTRATION broadcast to this app's receivers.
     */
    public static void init(Context context) {
        boolean isNew = !prefs(context).contains(KEY_REGISTRATION_ID);
        String regId = getRegistrationID(context);
        if (debug) Log.d(TAG, "init, registration id " + regId);
        if (isNew) {
            Intent intent = new Intent(ACTION_REGISTRATION_ID);
            intent.setPackage(context.getPackageName());
            intent.putExtra(EXTRA_REGISTRATION_ID, regId);
            context.sendBroadcast(intent);
        }
    }

    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        synchronized (JPushInterface.class) {
            String regId = prefs.getString(KEY_REGISTRATION_ID, null);
            // JPush's getRegistrationID gives an empty string until its server has registered the
            // device, but this stub makes and stores an id on the first call, so the result is
            // never empty.
            if (regId == null) {
                byte[] bytes = new byte[10];
                new SecureRandom().nextBytes(bytes);
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) sb.append(String.format("%02x", b));
                regId = sb.substring(0, 19);
                prefs.edit().putString(KEY_REGISTRATION_ID, regId).commit();
            }
            return regId;
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
