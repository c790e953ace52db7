/*
 * Robolectric tests that reach the settings screen the way a user does: from a home screen given
 * by StartApp.reachHome, through the home screen's dialog, to a SettingsSmsActivity built from the
 * intent that dialog started. Each test then clicks rows and checks what each click starts, using
 * next and chosen to pop recorded intents one at a time. Where the target screen's content
 * matters, the test builds that activity from the popped intent. Phone.idle calls sit between
 * clicks and assertions so posted work and recreations have run first. Dialogs are found through
 * ShadowDialog's latest dialog, and the rate test also writes the app's shared preferences.
 */
package vn.com.fensarel.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soltetix.sms.chat.messenger.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import app.ads.ProAdsActivity;
import stubs.host.Phone;
import stubs.host.StartApp;
import vn.com.fensarel.model.Language;
import vn.com.fensarel.ui.LanguageActivity;
import vn.com.fensarel.ui.MoreAppActivity;
import vn.com.fensarel.ui.main.MainActivity;

/** The settings screen opened from the home screen's settings dialog. */
@RunWith(RobolectricTestRunner.class)
public class SettingsSmsActivityTest {

    @After
    public void end() {
        // The language choice sets the process-wide default locale
        Locale.setDefault(Locale.US);
    }

    /** Home → settings dialog → "Settings", as the user opens it. */
    static ActivityController<SettingsSmsActivity> openSettings(Activity home) throws Exception {
        // Opens the dialog; the idle call comes before reading the latest dialog so the click's
        // work has run.
        home.findViewById(R.id.ivMore).performClick();
        Phone.idle(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes).performClick();
        // Popping the intent and then clearing the queue leaves the home shadow empty, so later
        // next(home) style checks never see this navigation.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsSmsActivity.class.getName(), intent.getComponent().getClassName());
        shadowOf(home).clearNextStartedActivities();
        // setup runs the full create/start/resume sequence. The controller is returned rather than
        // the activity because a theme change recreates the screen, and only controller.get()
        // follows to the new instance.
        ActivityController<SettingsSmsActivity> settings = Robolectric.buildActivity(SettingsSmsActivity.class, intent).setup();
        Phone.idle(300);
        return settings;
    }

    /**
     * Each call removes one intent from the activity's started queue and gives null when nothing
     * was started, which the rate test relies on after a cancel.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The intent a chooser offers. */
    static Intent chosen(Activity activity) {
        // Fails unless the next intent is a chooser, then unwraps the intent it offers so callers
        // can check the real share or email action.
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Yields the colour only for a plain ColorDrawable background; any other drawable, or none,
     * gives 0.
     */
    static int background(Activity activity, int id) {
        return activity.findViewById(id).getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) activity.findViewById(id).getBackground()).getColor() : 0;
    }

    static boolean checked(Activity activity, int id) {
        return ((CheckBox) activity.findViewById(id)).isChecked();
    }

    @Test
    public void themeChoiceRecreatesScreensWithOtherColours() throws Exception {
        Activity home = StartApp.reachHome(false);
        ActivityController<SettingsSmsActivity> controller = openSettings(home);
        SettingsSmsActivity light = controller.get();
        int dark = ContextCompat.getColor(light, R.color.Dark_Background);
        assertTrue(checked(light, R.id.cbLight));
        assertNotEquals(dark, background(light, R.id.rlAll));

        // Choosing dark recreates the screen in place and destroys the home screen behind it, so
        // the new instance must be fetched again from the controller.
        light.findViewById(R.id.llDark).performClick();
        Phone.idle(300);
        SettingsSmsActivity darkScreen = controller.get();
        assertNotSame(light, darkScreen);
        assertTrue(home.isDestroyed());
        assertEquals(dark, background(darkScreen, R.id.rlAll));
        assertTrue(checked(darkScreen, R.id.cbDark) && !checked(darkScreen, R.id.cbLight));

        // Automatic follows the system (in day mode here): light again, manual choices locked
        darkScreen.findViewById(R.id.swAuto).performClick();
        Phone.idle(300);
        SettingsSmsActivity auto = controller.get();
        assertNotSame(darkScreen, auto);
        assertNotEquals(dark, background(auto, R.id.rlAll));
        assertTrue(checked(auto, R.id.cbLight));
        // With automatic on, the manual checkboxes are disabled: a tap on the dark row leaves its
        // box unchecked.
        assertFalse(auto.findViewById(R.id.cbDark).isEnabled());
        auto.findViewById(R.id.llDark).performClick();
        assertFalse(checked(auto, R.id.cbDark));
    }

    @Test
    public void languageChoiceRestartsHomeInThatLanguage() throws Exception {
        SettingsSmsActivity settings = openSettings(StartApp.reachHome(false)).get();
        settings.findViewById(R.id.rlLanguage).performClick();
        Activity language = Robolectric.buildActivity(LanguageActivity.class, next(settings)).setup().get();
        Spinner spinner = language.findViewById(R.id.spinner1);
        assertEquals("en", ((Language) spinner.getSelectedItem()).getCode());
        // A touch is dispatched before setSelection so the spinner has seen user input when the
        // selection changes to position 4.
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        spinner.setSelection(4);
        Phone.idle(300);

        // The language screen restarts home with CLEAR_TASK and finishes itself; building home
        // from that intent shows the search hint in the chosen language.
        Intent restart = next(language);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(language.isFinishing());
        Activity home = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        Phone.idle(1000);
        assertEquals("Tìm kiếm", ((EditText) home.findViewById(R.id.edt_search_thread_message)).getHint().toString());

        // Each listed language has the app's own strings
        for (Language each : LanguageActivity.loadLanguage()) {
            // Each code gets its own configuration context. The three-argument assertEquals uses
            // the code as its message and requires the English "Settings" label for "en" and a
            // different label for every other listed language.
            Configuration config = new Configuration();
            config.setLocale(new Locale(each.getCode()));
            Context localized = Phone.app().createConfigurationContext(config);
            assertEquals(each.getCode(), each.getCode().equals("en"), "Settings".equals(localized.getString(R.string.settings)));
        }
    }

    @Test
    public void rateDialogStepsAndHomeTiming() throws Exception {
        Activity home = StartApp.reachHome(false);
        // No rating dialog appears when home is first reached.
        assertNull(rateDialog());
        SettingsSmsActivity settings = openSettings(home).get();

        settings.findViewById(R.id.rlRate).performClick();
        Dialog step1 = rateDialog();
        // Submit with no star picked keeps step 1 open; after the star with id iv1 is picked,
        // submit closes it and opens a second dialog.
        step1.findViewById(R.id.tvSubmit).performClick();
        assertTrue(step1.isShowing());
        step1.findViewById(R.id.dialog_rate_step1_iv1).performClick();
        step1.findViewById(R.id.tvSubmit).performClick();
        assertFalse(step1.isShowing());
        Dialog step2 = ShadowDialog.getLatestDialog();
        // Sending email goes out through a chooser that wraps a SENDTO intent, and step 2 closes.
        step2.findViewById(R.id.tvSendEmail).performClick();
        assertEquals(Intent.ACTION_SENDTO, chosen(settings).getAction());
        assertFalse(step2.isShowing());

        settings.findViewById(R.id.rlRate).performClick();
        // Cancel closes the dialog without starting any activity.
        rateDialog().findViewById(R.id.tvCancel).performClick();
        assertNull(rateDialog());
        assertNull(next(settings));

        settings.findViewById(R.id.rlRate).performClick();
        // Picking the star with id iv4 and submitting opens this package's store page directly,
        // with no chooser.
        rateDialog().findViewById(R.id.dialog_rate_step1_iv4).performClick();
        rateDialog().findViewById(R.id.tvSubmit).performClick();
        assertEquals("market://details?id=" + settings.getPackageName(), next(settings).getDataString());

        // Two days after the first home screen, the home screen offers it once
        Phone.app().getSharedPreferences("base_settings", Context.MODE_PRIVATE).edit()
                .putLong("time_dialog_rate", System.currentTimeMillis() - 3 * 24 * 3600_000L).commit();
        // The stored time is three days back, past the limit. The first new home shows the dialog;
        // after a cancel, a second home shows none.
        Robolectric.buildActivity(MainActivity.class).setup();
        rateDialog().findViewById(R.id.tvCancel).performClick();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(rateDialog());
    }

    /**
     * Returns the latest dialog only while it is showing and holds the first-step star view, so
     * closed dialogs or other dialogs count as null.
     */
    static Dialog rateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.dialog_rate_step1_iv0) != null ? dialog : null;
    }

    @Test
    public void shareLinksMoreAppsAndProAct() throws Exception {
        ActivityController<SettingsSmsActivity> controller = openSettings(StartApp.reachHome(false));
        SettingsSmsActivity settings = controller.get();

        settings.findViewById(R.id.rlShare).performClick();
        // The share text ends with this package's store details path; privacy opens an https link,
        // and the data row starts a VIEW intent.
        assertTrue(chosen(settings).getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + settings.getPackageName()));
        settings.findViewById(R.id.rlPrivacy).performClick();
        assertTrue(next(settings).getDataString().startsWith("https://"));
        settings.findViewById(R.id.rlData).performClick();
        assertEquals(Intent.ACTION_VIEW, next(settings).getAction());

        // The rows of stubs/data/config.json; the second one's page and its store link
        ViewGroup rows = settings.findViewById(R.id.moreAppsList);
        // Tapping the second row's rlAll opens MoreAppActivity with that app's label, description
        // and button text. Its install button opens the listed package's store page and finishes
        // the page.
        assertEquals(2, rows.getChildCount());
        assertEquals("Quick Notes", ((TextView) rows.getChildAt(0).findViewById(R.id.view_more_apps_item_tv)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.rlAll).performClick();
        Activity more = Robolectric.buildActivity(MoreAppActivity.class, next(settings)).setup().get();
        assertEquals("Simple Dialer", ((TextView) more.findViewById(R.id.tvLabel)).getText().toString());
        assertEquals("A clean dialer with call blocking.", ((TextView) more.findViewById(R.id.tvDes)).getText().toString());
        assertEquals("Get it", ((TextView) more.findViewById(R.id.tvInstall)).getText().toString());
        more.findViewById(R.id.tvInstall).performClick();
        assertEquals("market://details?id=com.example.simpledialer", next(more).getDataString());
        assertTrue(more.isFinishing());

        // The config asks for the pro button and the sale popup; no banner without an ad
        assertEquals(View.GONE, settings.findViewById(R.id.rootAdBanner).getVisibility());
        // The sale popup and the pro button both lead to ProAdsActivity, whose download button
        // opens the pro package's store page.
        settings.findViewById(R.id.popup_sale_pro_root).performClick();
        assertEquals(ProAdsActivity.class.getName(), next(settings).getComponent().getClassName());
        settings.findViewById(R.id.btn_up_to_pro).performClick();
        Activity pro = Robolectric.buildActivity(ProAdsActivity.class, next(settings)).setup().get();
        pro.findViewById(R.id.pro_ads_button_download).performClick();
        assertEquals("market://details?id=com.soltetix.sms.chat.messenger.pro", next(pro).getDataString());

        // Back with no popup ad loaded leaves the screen
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }
}
