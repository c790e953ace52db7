/*
 * Service with no behaviour of its own; onBind returns null, so clients cannot bind to it.
 */
package vn.com.fensarel.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HeadlessSmsSendService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
