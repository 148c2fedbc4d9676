// Stand-in for JPush's background service (JPush is a remote push service, not served for the
// phone here): PushJobService starts it, and there is no connection for it to keep.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
