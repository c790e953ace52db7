// Host stand-in: the phone's state around the app under Robolectric (providers, config server,
// SMS role, granted permissions, a SIM), as a phone would hold it once the app is the default SMS app.
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowRoleManager;
import org.robolectric.shadows.ShadowSmsManager;

import java.time.Duration;

public final class Phone {
    static final String[] PERMISSIONS = {Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.POST_NOTIFICATIONS};
    private static ConfigServer server;

    private Phone() {
    }

    /** Providers with the data file, the config server and the SMS role available (not held). */
    public static ShadowRoleManager setUp() throws Exception {
        // Android's clock reads the wall time, as on a phone (Robolectric's starts in 1970)
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        HostProviders.install();
        // A new process: the app's event bus starts without the screens of earlier tests
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        if (server == null) server = ConfigServer.start();
        System.setProperty("config.url", server.url());
        ShadowSmsManager.setDefaultSmsSubscriptionId(1);
        // The device plays sounds: every media source opens, 100 ms long
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowRoleManager roles = Shadow.extract(app().getSystemService(RoleManager.class));
        roles.addAvailableRole(RoleManager.ROLE_SMS);
        return roles;
    }

    /** setUp(), then the app holds the SMS role and the permissions it brings. */
    public static void defaultSmsApp() throws Exception {
        setUp().addHeldRole(RoleManager.ROLE_SMS);
        grantPermissions();
    }

    static void grantPermissions() {
        shadowOf(app()).grantPermissions(PERMISSIONS);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Hands a system broadcast to the app's manifest receivers as Android does: a new receiver
     * object each time (Robolectric keeps one per manifest entry, so fields would carry over).
     */
    public static void deliver(Intent intent) throws Exception {
        for (ResolveInfo info : app().getPackageManager().queryBroadcastReceivers(intent, 0)) {
            ((BroadcastReceiver) Class.forName(info.activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(app(), intent);
        }
    }

    /** The network hands over an SMS from an international number: SMS_DELIVER with a GSM 7-bit PDU. */
    public static void receiveSms(String from, String text) throws Exception {
        java.io.ByteArrayOutputStream pdu = new java.io.ByteArrayOutputStream();
        String digits = from.substring(1);
        pdu.write(new byte[]{0x00, 0x04, (byte) digits.length(), (byte) 0x91}, 0, 4);
        for (int i = 0; i < digits.length(); i += 2) {
            int high = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
            pdu.write(high << 4 | (digits.charAt(i) - '0'));
        }
        // Protocol, coding, a fixed time stamp (swapped semi-octets), then the septets
        pdu.write(new byte[]{0x00, 0x00, 0x52, 0x60, 0x71, 0x21, 0x43, 0x65, 0x00, (byte) text.length()}, 0, 10);
        int bits = 0, acc = 0;
        for (char c : text.toCharArray()) {
            acc |= c << bits;
            for (bits += 7; bits >= 8; bits -= 8, acc >>= 8) pdu.write(acc & 0xFF);
        }
        if (bits > 0) pdu.write(acc);
        deliver(new Intent(android.provider.Telephony.Sms.Intents.SMS_DELIVER_ACTION).setPackage(app().getPackageName())
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp"));
        idle(300);
    }

    /** How many messages the SMS provider holds that match the selection. */
    public static int smsCount(String where, String... args) {
        try (android.database.Cursor c = app().getContentResolver().query(android.net.Uri.parse("content://sms"), null, where, args, null)) {
            return c.getCount();
        }
    }

    /** Runs the main looper while background work (config, queries) comes back. */
    public static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
