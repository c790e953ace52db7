/*
 * Checks that the remote config reaches BaseConfig and, through it, the ad popup choice and the
 * settings screen, and that a failed fetch keeps the last good config. It also checks that the
 * permission screen moves on to MainActivity and finishes when no config can be fetched. Each test
 * first calls Phone.defaultSmsApp() to prepare the device state. Phone.idle then lets the
 * background fetch finish and post its callback to the main looper before the asserts run.
 */
package vn.talvelor.base.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltetix.sms.chat.messenger.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.ads.PopupNetworkAds;
import stubs.host.ConfigServer;
import stubs.host.Phone;
import vn.com.fensarel.ui.main.MainActivity;
import vn.com.fensarel.ui.main.PermisstionActivity;
import vn.com.fensarel.ui.setting.SettingsSmsActivity;

/** The remote config, fetched from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BaseConfigTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void configFromServerDrivesAdsProButtonAndMoreApps() throws Exception {
        // Runs before ConfigServer.start(file) because setUp points config.url at a shared server;
        // the later start overwrites that property, so the app fetches this test's file instead.
        Phone.defaultSmsApp();
        File file = folder.newFile("config.json");
        // ads_max_enable 1 with popup "max" picks the network asserted true below, and
        // show_button_pro 0 hides the pro button. The second of the two more_apps entries carries
        // the app's own package, so only one row is expected.
        Files.write(file.toPath(), ("{\"config_ads\": {\"ads_admob_enable\": 0, \"ads_max_enable\": 1, \"ads_network_popup\": \"max\","
                + " \"package_app_pro\": \"com.example.pro\", \"show_button_pro\": 0}, \"more_apps\": ["
                + "{\"title\": \"Only App\", \"icon\": \"\", \"packagename\": \"com.example.only\"},"
                + "{\"title\": \"Messages\", \"icon\": \"\", \"packagename\": \"com.soltetix.sms.chat.messenger\"}]}")
                .getBytes(StandardCharsets.UTF_8));
        ConfigServer server = ConfigServer.start(file.toPath());
        int[] answers = new int[2];
        // answers[0] counts onSuccess and answers[1] counts onFailed; an array lets the anonymous
        // listener increment a local that must stay effectively final.
        BaseConfigListener listener = new BaseConfigListener() {
            @Override
            public void onSuccess() {
                answers[0]++;
            }

            @Override
            public void onFailed() {
                answers[1]++;
            }
        };
        BaseConfig.getInstance().loadNewConfig(listener);
        // Steps the main looper for 1000 ms in 50 ms slices with real sleeps, so the HTTP request
        // on another thread can complete and post back.
        Phone.idle(1000);
        assertArrayEquals(new int[]{1, 0}, answers);
        assertTrue(PopupNetworkAds.isPopupApplovinConfig());
        assertFalse(PopupNetworkAds.isPopupAdmobConfig());

        // Settings follow it: this app left out of the list, no pro button, no sale popup
        Activity settings = Robolectric.buildActivity(SettingsSmsActivity.class).setup().get();
        ViewGroup rows = settings.findViewById(R.id.moreAppsList);
        assertEquals(1, rows.getChildCount());
        assertEquals("Only App", ((TextView) rows.getChildAt(0).findViewById(R.id.view_more_apps_item_tv)).getText().toString());
        assertEquals(View.GONE, settings.findViewById(R.id.btn_up_to_pro).getVisibility());
        // Null means the sale popup view was never inflated, not merely hidden.
        assertNull(settings.findViewById(R.id.popup_sale_pro_root));

        // Server down: onFailed, and the config fetched before stays
        server.stop();
        // stop() leaves config.url on the closed port, so this request fails with a connection
        // error.
        BaseConfig.getInstance().loadNewConfig(listener);
        Phone.idle(1000);
        assertArrayEquals(new int[]{1, 1}, answers);
        assertTrue(PopupNetworkAds.isPopupApplovinConfig());
    }

    @Test
    public void startGoesHomeWhenServerIsDown() throws Exception {
        Phone.defaultSmsApp();
        // Starting sets config.url to a fresh port and stopping closes it, so the activity's fetch
        // cannot succeed.
        ConfigServer.start().stop();
        Activity start = Robolectric.buildActivity(PermisstionActivity.class).setup().get();
        Phone.idle(1000);
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }
}
