// Stand-in for JPush (cn.jpush.android), not served: no push server here; the registration id is made locally once per install.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The SDK's long-lived service, subclassed by the app; there is no push connection to keep.
 */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
