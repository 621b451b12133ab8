// Stand-in for JPush (cn.jpush.android), not served: no push server here; the registration id is made locally once per install.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the SDK hands messages to, subclassed by the app; no messages arrive here.
 */
public class JPushMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
