/*
 * Pins the third conversation and turns on dark mode through the UI, then clears BaseSettings'
 * static instance and opens MainActivity again. This checks that both choices were stored, not
 * just held in memory: the pinned number must come first in the list and the home bar must be
 * black.
 */
package vn.talvelor.base.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetix.sms.chat.messenger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import stubs.host.Phone;
import stubs.host.StartApp;
import vn.com.fensarel.ui.main.MainActivity;
import vn.com.fensarel.ui.setting.SettingsSmsActivity;

@RunWith(RobolectricTestRunner.class)
public class BaseSettingsTest {

    /** A pin and dark mode set through the app are there after a restart. */
    @Test
    public void darkModeAndPinsSurviveRestart() throws Exception {
        Activity home = StartApp.reachHome(false);
        RecyclerView list = home.findViewById(R.id.list);
        // A long click on the row at index 2 opens the conversation popup; this row is expected to
        // hold the number later asserted first.
        list.getChildAt(2).findViewById(R.id.root).performLongClick();
        Phone.idle(300);
        home.findViewById(R.id.popupConversation).findViewById(R.id.rlPin).performClick();
        Phone.idle(500);
        home.findViewById(R.id.ivMore).performClick();
        Phone.idle(200);
        // Confirming this dialog is expected to start the settings screen, whose intent is then
        // used to build it.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes).performClick();
        Activity settings = Robolectric.buildActivity(SettingsSmsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.llDark).performClick();
        Phone.idle(300);

        // A new process holds no settings object: it reads them again
        Field instance = BaseSettings.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Nulling the static field forces the next getInstance to build a new object and read the
        // saved values.
        instance.set(null, null);
        Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Phone.idle(1500);
        list = again.findViewById(R.id.list);
        assertEquals("+15550100199", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // A black background on rlHomeCancel is what dark mode gives the home bar.
        assertEquals(Color.BLACK, ((ColorDrawable) again.findViewById(R.id.rlHomeCancel).getBackground()).getColor());
    }
}
