// Stand-in for the Baidu face verification SDK (com.baidu.idl.face.api), not served: no licence is present here, so init reports failure and verification is refused.
package com.baidu.idl.face.api.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The licence check stays in force: this stand-in has no means to verify a licence, so init never
 * succeeds and startFaceVerify answers with a failure. Callbacks come on the main thread. The
 * codes are this stand-in's own.
 */
public class FaceServiceManager {
    public static final int INIT_LICENSE_FILE_MISSING = 1001;
    public static final int INIT_LICENSE_NOT_VERIFIED = 1002;
    public static final int VERIFY_NOT_INITIALIZED = -1;

    private static final FaceServiceManager INSTANCE = new FaceServiceManager();

    public static FaceServiceManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String licenseID, String licenseFileName, String keyName, FaceInitCallback callback) {
        final int code;
        final String msg;
        if (!assetExists(context, licenseFileName) || !assetExists(context, keyName)) {
            code = INIT_LICENSE_FILE_MISSING;
            msg = "licence file " + licenseFileName + " or key " + keyName + " not found";
        } else {
            code = INIT_LICENSE_NOT_VERIFIED;
            msg = "licence " + licenseID + " cannot be verified";
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onCallback(code, msg));
        }
    }

    public void startFaceVerify(Context context, Map<String, Object> params, FaceServiceCallbck callback) {
        if (callback == null) return;
        final Map<String, Object> result = new HashMap<>();
        result.put("resultMsg", "face SDK not initialised: no licence");
        new Handler(Looper.getMainLooper()).post(() -> callback.onCallback(VERIFY_NOT_INITIALIZED, result));
    }

    private static boolean assetExists(Context context, String name) {
        if (name == null) return false;
        try (InputStream in = context.getAssets().open(name)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
