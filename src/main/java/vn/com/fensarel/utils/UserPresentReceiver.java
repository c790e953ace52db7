/*
 * Broadcast receiver whose onReceive takes no action for any intent it is delivered.
 */
package vn.com.fensarel.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UserPresentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
