/*
 * Broadcast receiver whose onReceive is empty, so any delivered intent is ignored.
 */
package vn.com.fensarel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
