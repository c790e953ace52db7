/*
 * Extends the send_message library's sent receiver with an empty status callback, so updates cause
 * no action here.
 */
package vn.com;

import android.content.Context;
import android.content.Intent;

public class SentReceiver extends com.klinker.android.send_message.SentReceiver {
    @Override
    public void onMessageStatusUpdated(Context context, Intent intent, int receiverResultCode) {
    }
}
