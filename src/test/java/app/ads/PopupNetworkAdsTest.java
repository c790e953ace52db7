package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.host.Phone;
import vn.com.fensarel.ui.main.MainActivity;
import vn.com.fensarel.ui.main.PermisstionActivity;
import vn.com.fensarel.ui.setting.SettingsSmsActivity;

/** Flows that wait for an ad go on when none comes. */
@RunWith(RobolectricTestRunner.class)
public class PopupNetworkAdsTest {

    @Test
    public void splashPollingAndBackPressGoOnWithoutAd() throws Exception {
        // Already the default SMS app: consent, then the splash polls for an open-app ad
        Phone.defaultSmsApp();
        Activity start = Robolectric.buildActivity(PermisstionActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 60 && next == null; i++) {
            Phone.idle(250);
            next = shadowOf(start).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        // Past the popup gaps a settings screen would show a popup ad on back; none is loaded
        Phone.idle(2000);
        Activity settings = Robolectric.buildActivity(SettingsSmsActivity.class).setup().get();
        assertTrue(PopupNetworkAds.checkConditionPopupAds(settings));
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }
}
