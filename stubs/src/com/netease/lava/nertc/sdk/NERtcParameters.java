// Stand-in for the NetEase NERtc SDK (com.netease.lava), not served: an engine with no media and no server; channel joins are answered locally.
package com.netease.lava.nertc.sdk;

import java.util.HashMap;
import java.util.Map;

public class NERtcParameters {
    public static final String KEY_SERVER_RECORD_AUDIO = "key_server_record_audio";
    public static final String KEY_SERVER_RECORD_VIDEO = "key_server_record_video";
    public static final String KEY_SERVER_RECORD_MODE = "key_server_record_mode";
    public static final String KEY_SERVER_RECORD_SPEAKER = "key_server_record_speaker";

    private final Map<String, Object> values = new HashMap<>();

    public void set(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }
}
