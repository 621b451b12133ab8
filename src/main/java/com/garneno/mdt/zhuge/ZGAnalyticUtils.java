/*
 * Static wrappers that pass each call unchanged to the ZhugeSDK singleton: identify ties
 * properties to a user id, track records a named event, and startTrack and endTrack mark the start
 * and end of a named event.
 */
package com.garneno.mdt.zhuge;

import android.content.Context;

import com.zhuge.analysis.stat.ZhugeSDK;

import org.json.JSONObject;

public class ZGAnalyticUtils {
    public static void identify(Context context, String userId, JSONObject properties){
        ZhugeSDK.getInstance().identify(context, userId, properties);
    }

    public static void track(final Context context, final String eventName, final JSONObject attrs) {
        ZhugeSDK.getInstance().track(context, eventName, attrs);
    }

    /**
     * This overload sends the event with no attribute object.
     */
    public static void track(final Context context, final String eventName) {
        ZhugeSDK.getInstance().track(context, eventName);
    }

    public static void startTrack(final String eventName) {
        ZhugeSDK.getInstance().startTrack(eventName);
    }

    public static void endTrack(final String eventName, final JSONObject jsonObject) {
        ZhugeSDK.getInstance().endTrack(eventName, jsonObject);
    }
}
