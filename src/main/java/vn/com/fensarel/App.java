package vn.com.fensarel;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;

import vn.com.fensarel.db.ScheduleMessageDb;
import vn.com.fensarel.model.sms.Message;
import vn.com.fensarel.utils.AppShortcutUtils;
import vn.com.fensarel.utils.SmsUtils;
import vn.talvelor.base.BaseApplication;

/**
 * The application: shared Gson, and the timers that send scheduled messages while it runs.
 */
public class App extends BaseApplication {

    private final Gson gson = new Gson();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Object scheduleToken = new Object();

    public static App getAppThis() {
        return (App) getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // SimpleDraweeView in the more-apps screen needs Fresco set up
        Fresco.initialize(this);
        AppShortcutUtils.createAppShortcuts(this);
        rescheduleMessage();
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * Sets one timer per stored scheduled message, replacing the earlier timers. At its time the
     * message is sent to its numbers (space-separated address) and its schedule row deleted.
     */
    public void rescheduleMessage() {
        handler.removeCallbacksAndMessages(scheduleToken);
        for (Message message : ScheduleMessageDb.getInstance(this).getAllScheduleMessages()) {
            long delay = Math.max(0, message.getDateSent() - System.currentTimeMillis());
            handler.postAtTime(() -> {
                SmsUtils.sendSms(this, message.getBody(), message.getThreadId(), message.getAddress().split(" "));
                message.deleteMessage(this);
            }, scheduleToken, SystemClock.uptimeMillis() + delay);
        }
    }
}
