// Host stand-in: the phone's state around the app under Robolectric (providers, config server,
// SMS role, granted permissions, a SIM), as a phone would hold it once the app is the default SMS app.
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.role.RoleManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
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
        HostProviders.install();
        if (server == null) server = ConfigServer.start();
        System.setProperty("config.url", server.url());
        ShadowSmsManager.setDefaultSmsSubscriptionId(1);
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

    /** Runs the main looper while background work (config, queries) comes back. */
    public static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
