/*
 * Walks a user from the home list into the thread of an unsaved number and through its header into
 * PeopleAndOptionOfConversationActivity. It then checks the save-number action, the vibrate and
 * notification switches and the colour chooser. The settings screen is destroyed and rebuilt from
 * the same intent, which shows its choices are stored, not just held in the views. Incoming SMS
 * then show whether the notification switch gates posting for that thread only.
 */
package vn.com.fensarel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.ContactsContract;
import android.widget.GridView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.soltetix.sms.chat.messenger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.host.Phone;
import stubs.host.StartApp;
import vn.com.fensarel.ui.messenger_apps.ConversationActivity;

/** A thread's settings, opened from the thread's header. */
@RunWith(RobolectricTestRunner.class)
public class PeopleAndOptionOfConversationActivityTest {

    /**
     * Lists every notification the app has posted, as recorded by the shadow NotificationManager.
     */
    static List<Notification> notifications() {
        return shadowOf(Phone.app().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /**
     * Expects the toolbar background to be a plain ColorDrawable. Any other drawable type makes
     * the cast throw.
     */
    static int toolbarColour(Activity activity) {
        return ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor();
    }

    @Test
    public void switchesPersistAndGateNotificationsColourAndSaveNumber() throws Exception {
        // The thread of an unsaved number, then its header
        Activity home = StartApp.reachHome(false);
        RecyclerView list = home.findViewById(R.id.list);
        // The third row on the home list is the thread whose number has no saved contact.
        list.getChildAt(2).findViewById(R.id.root).performClick();
        ActivityController<ConversationActivity> thread = Robolectric.buildActivity(ConversationActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        Phone.idle(500);
        thread.get().findViewById(R.id.llName).performClick();
        Intent open = shadowOf(thread.get()).getNextStartedActivity();
        // Pausing the thread means it no longer counts as the thread on screen. The SMS further
        // down is expected to notify, and an open thread would suppress that.
        thread.pause();
        ActivityController<PeopleAndOptionOfConversationActivity> controller =
                Robolectric.buildActivity(PeopleAndOptionOfConversationActivity.class, open).setup();
        PeopleAndOptionOfConversationActivity people = controller.get();
        Phone.idle(300);

        TextView name = people.findViewById(R.id.tvContactName);
        // Without a contact the name label offers to save the number. Tapping it starts the
        // contacts insert action with the thread's number as the phone extra.
        assertEquals("Save number", name.getText().toString());
        name.performClick();
        Intent insert = shadowOf(people).getNextStartedActivity();
        assertEquals(ContactsContract.Intents.Insert.ACTION, insert.getAction());
        assertEquals("+15550100199", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        // Vibrate off, and a colour picked in the chooser
        people.findViewById(R.id.on_off_vibrate).performClick();
        int primary = ContextCompat.getColor(people, R.color.colorPrimary);
        assertEquals(primary, toolbarColour(people));
        people.findViewById(R.id.layout_change_color).performClick();
        Phone.idle(300);
        MaterialDialog chooser = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((GridView) chooser.findViewById(R.id.md_grid)).getChildAt(3).performClick();
        chooser.getActionButton(DialogAction.POSITIVE).performClick();
        Phone.idle(300);
        int picked = toolbarColour(people);
        assertNotEquals(primary, picked);
        // The first instance is fully torn down before a new one is built from the same intent.
        // Values found afterwards must therefore have been stored, not kept in memory.
        controller.pause().stop().destroy();

        // Reopened, the thread keeps its choices; an SMS notifies
        people = Robolectric.buildActivity(PeopleAndOptionOfConversationActivity.class, open).setup().get();
        Switch notify = people.findViewById(R.id.on_off_notification), vibrate = people.findViewById(R.id.on_off_vibrate);
        assertEquals(picked, toolbarColour(people));
        // Notifications are still on, so vibrate stays enabled, while it keeps the unchecked state
        // set earlier.
        assertTrue(notify.isChecked() && vibrate.isEnabled() && !vibrate.isChecked());
        Phone.receiveSms("+15550100199", "Code 1");
        assertEquals(1, notifications().size());

        // Notifications off: the SMS is stored silently and vibrate can't be changed
        notify.performClick();
        assertFalse(vibrate.isEnabled());
        Phone.receiveSms("+15550100199", "Code 2");
        assertEquals(1, notifications().size());
        Phone.receiveSms("+15550100101", "Other thread");
        assertEquals(2, notifications().size());
    }
}
