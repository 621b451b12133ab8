// Stand-in for the Zhuge analytics SDK (com.zhuge.analysis.stat), not served: events are written
// to the log instead of being uploaded.
package com.zhuge.analysis.stat;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ZhugeSDK {
    private static final String TAG = "ZhugeSDK";
    private static final ZhugeSDK INSTANCE = new ZhugeSDK();

    private final Map<String, Long> timedEvents = new HashMap<>();

    public static ZhugeSDK getInstance() {
        return INSTANCE;
    }

    public void identify(Context context, String userId, JSONObject properties) {
        Log.d(TAG, "identify " + userId + " " + properties);
    }

    public void track(Context context, String eventName) {
        track(context, eventName, null);
    }

    public void track(Context context, String eventName, JSONObject properties) {
        Log.d(TAG, "track " + eventName + (properties != null ? " " + properties : ""));
    }

    public void startTrack(String eventName) {
        synchronized (timedEvents) {
            timedEvents.put(eventName, SystemClock.elapsedRealtime());
        }
    }

    /**
     * Ends a timed event started with startTrack; without a start it is not recorded.
     */
    public void endTrack(String eventName, JSONObject properties) {
        Long start;
        synchronized (timedEvents) {
            start = timedEvents.remove(eventName);
        }
        if (start == null) return;
        long durationMs = SystemClock.elapsedRealtime() - start;
        Log.d(TAG, "track " + eventName + " (" + durationMs + " ms)" + (properties != null ? " " + properties : ""));
    }
}
