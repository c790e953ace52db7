/*
 * Extends the send_message library's delivery receiver with an empty status callback, so updates
 * cause no action here.
 */
package vn.com;

import android.content.Context;
import android.content.Intent;

public class DeliveredReceiver extends com.klinker.android.send_message.DeliveredReceiver {
    @Override
    public void onMessageStatusUpdated(Context context, Intent intent, int receiverResultCode) {
    }
}
