/*
 * Android Service subclass with no bind support: onBind throws UnsupportedOperationException for
 * every intent it receives.
 */
package vn.com.fensarel.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AppCheckService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
