/*
 * Tests for MainActivity's home list, built from the seeded provider data whose four threads are
 * named by the constants below. Before each test the app is made the default SMS app and the
 * activity is built and left to load; after each test it is torn down. The helpers let tests reach
 * any row (scrolling it into view if needed), open the long-press popup, and drag a row left to
 * expose its swipe menu. sms() inserts sent messages straight into the provider. The tests then
 * post SaveDraftMessage on the EventBus to make the list reload, and check the new order.
 */
package vn.com.fensarel.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Telephony;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ligl.android.widget.iosdialog.IOSDialog;
import com.soltetix.sms.chat.messenger.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowRoleManager;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.host.Phone;
import vn.com.fensarel.adapter.ConversationsAdapter;
import vn.com.fensarel.bus.SaveDraftMessage;
import vn.com.fensarel.model.sms.Conversation;
import vn.com.fensarel.ui.messenger_apps.ConversationActivity;
import vn.talvelor.base.model.BaseSettings;

/** The home screen: thread list, long-press popup, swipe menu, edit mode and search. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    // Threads of stubs/data/host-data.json, in the order the provider numbers them
    private static final long ANNA = 1, BEN = 2, UNKNOWN = 3, CHLOE = 4;
    /**
     * Recreated for each test by start(). The activity and list fields below belong to this
     * controller.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity home;
    private RecyclerView list;

    @Before
    public void start() throws Exception {
        // Runs before the activity is built, so its first setup already sees the app as the
        // default SMS app. refusedRoleIsNotAskedAgain removes the role later to test the other
        // path.
        Phone.defaultSmsApp();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        home = controller.get();
        Phone.idle(1500);
        list = home.findViewById(R.id.list);
    }

    @After
    public void end() {
        controller.pause().stop().destroy();
    }

    /**
     * findViewHolderForAdapterPosition returns null for positions that are not laid out. The list
     * is scrolled once and asked again, and a row still missing after that makes the call fail.
     */
    private View row(int position) throws Exception {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            Phone.idle(100);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private List<String> names() throws Exception {
        List<String> names = new ArrayList<>();
        // Reads the name of every adapter position, scrolling as needed, so the result follows
        // adapter order rather than only the visible rows.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) names.add(text(row(i), R.id.name));
        return names;
    }

    /**
     * A thread counts as unread when the tint of its tichxanh icon equals colorBlue. Only the
     * default colour of the tint list is compared.
     */
    private boolean markedUnread(View row) {
        return ImageViewCompat.getImageTintList(row.findViewById(R.id.tichxanh)).getDefaultColor()
                == ContextCompat.getColor(home, R.color.colorBlue);
    }

    /**
     * Long-presses the row's root view when the layout has one, or the whole row otherwise. It
     * then checks the shared popup is visible and returns the requested item inside it.
     */
    private View popupItem(int position, int item) throws Exception {
        View row = row(position);
        View root = row.findViewById(R.id.root);
        (root != null ? root : row).performLongClick();
        Phone.idle(300);
        assertEquals(View.VISIBLE, home.findViewById(R.id.popupConversation).getVisibility());
        return home.findViewById(R.id.popupConversation).findViewById(item);
    }

    private void tapPopup(int position, int item) throws Exception {
        popupItem(position, item).performClick();
        Phone.idle(500);
    }

    /** Drags a row to the left as a finger would; returns the row with its menu open. */
    private View swipe(int position) throws Exception {
        View row = row(position);
        // Every event uses the row's vertical centre, so the gesture stays on that row.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        // The finger goes down at x 300, moves left in 40-pixel steps (260, 220, … 20, seven
        // moves) and lifts at 20. That is a 280-pixel drag, with the same timestamp on every
        // event.
        for (int x = 260; x >= 20; x -= 40) list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 20, y, 0));
        Phone.idle(400);
        // The delete icon being shown is taken as proof that the swipe menu opened.
        assertTrue(row.findViewById(R.id.ivDelete).isShown());
        return row;
    }

    /** Names or numbers, avatars, snippets, dates, unread mark, send failure; a saved draft reloads the list. */
    @Test
    public void listShowsThreadsAndReloadsOnDraft() throws Exception {
        // Rows follow the provider's order, newest thread first. A thread without a contact shows
        // its number.
        assertEquals(Arrays.asList("Anna Tran", "Ben Carter", "+15550100199", "Chloe Nguyen"), names());
        assertEquals("Great, see you there. Menu: https://example.com/menu", text(row(0), R.id.snippet));
        // The second thread's last send failed, so its row shows the send-failure string instead
        // of a snippet.
        assertEquals(home.getString(R.string.send_failure), text(row(1), R.id.snippet));
        assertTrue(markedUnread(row(0)));
        assertFalse(markedUnread(row(3)));
        assertNotNull(((ImageView) row(3).findViewById(R.id.avatar)).getDrawable());
        // Today's message shows its time, one older than a week its date
        assertTrue(text(row(0), R.id.date).matches("\\d\\d:\\d\\d") || LocalTime.now().isBefore(LocalTime.of(0, 31)));
        // A message older than a week shows a two-digit day, month and year separated by slashes.
        assertTrue(text(row(3), R.id.date).matches("\\d\\d/\\d\\d/\\d\\d"));

        // A sent message is added to the last row's thread and the reload event posted. That
        // thread becomes the newest and moves to the top with the new snippet.
        sms("+15550100103", "See you at eight");
        EventBus.getDefault().post(new SaveDraftMessage());
        Phone.idle(1000);
        assertEquals("Chloe Nguyen", text(row(0), R.id.name));
        assertEquals("See you at eight", text(row(0), R.id.snippet));
    }

    /** The long-press popup reads, unreads, hides alerts, pins into the grid and deletes. */
    @Test
    public void popupActsOnProviderAndList() throws Exception {
        // Mark-as-read on the first row leaves no unread message in the whole provider.
        tapPopup(0, R.id.rlRead);
        assertEquals(0, Phone.smsCount("read=0"));
        assertFalse(markedUnread(row(0)));
        assertEquals(home.getString(R.string.popup_conversation_mark_as_unread), text(popupItem(0, R.id.rlRead), R.id.tvLabel));
        // Mark-as-unread leaves exactly one unread message in that thread, not all of its
        // messages.
        tapPopup(0, R.id.rlRead);
        assertEquals(1, Phone.smsCount("read=0 AND thread_id=" + ANNA));
        assertTrue(markedUnread(row(0)));

        tapPopup(1, R.id.rlAlerts);
        assertTrue(BaseSettings.getInstance().hideAlerts(BEN));
        // After hiding alerts, the same popup item's label switches to show-alerts.
        assertEquals(home.getString(R.string.popup_conversation_show_alerts), text(popupItem(1, R.id.rlAlerts), R.id.tvLabel));
        // Back closes the popup rather than leaving the screen.
        home.onBackPressed();
        Phone.idle(500);
        assertEquals(View.GONE, home.findViewById(R.id.popupConversation).getVisibility());

        // The pinned thread moves to the front as a one-column cell of the grid
        tapPopup(2, R.id.rlPin);
        assertTrue(BaseSettings.getInstance().pin(UNKNOWN));
        assertEquals("+15550100199", text(row(0), R.id.name));
        // The grid has three columns. A pinned thread takes one column, a third of the list width,
        // while unpinned rows span all three.
        assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup().getSpanSize(0));
        assertEquals(list.getWidth() / 3, row(0).getWidth());
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup().getSpanSize(1));

        // Position 3 is the last unpinned thread here. Deleting it removes all of its provider
        // rows and the pinned thread stays first.
        tapPopup(3, R.id.rlDelete);
        assertEquals(0, Phone.smsCount("thread_id=" + CHLOE));
        assertEquals(Arrays.asList("+15550100199", "Anna Tran", "Ben Carter"), names());
        // The list still follows the provider after a pin, pinned threads staying in front
        sms("+15550100102", "Got them, thanks");
        EventBus.getDefault().post(new SaveDraftMessage());
        Phone.idle(1000);
        // The second thread gets a newer message and moves above the first, yet stays behind the
        // pinned thread.
        assertEquals(Arrays.asList("+15550100199", "Ben Carter", "Anna Tran"), names());
    }

    /** Pin limit: a ninth pin is taken, a tenth is refused with the dialog, unpinning always works. */
    @Test
    public void atMostNinePinned() throws Exception {
        // Six extra sent messages to new numbers add six threads, so 4 + 6 = 10 rows.
        for (int i = 0; i < 6; i++) sms("+1555020000" + i, "Extra " + i);
        // Pins thread ids 1 to 8 straight in BaseSettings, then reloads. Pinned threads go to the
        // front, so positions 8 and 9 are the two unpinned ones.
        for (long id = 1; id <= 8; id++) BaseSettings.getInstance().pin(id, true);
        EventBus.getDefault().post(new SaveDraftMessage());
        Phone.idle(1000);
        assertEquals(10, list.getAdapter().getItemCount());

        // Position 8 is the first unpinned row. Pinning it makes nine pinned threads with no
        // dialog, while the tenth pin at position 9 is refused and the IOSDialog shows.
        long ninth = threadAt(8);
        tapPopup(8, R.id.rlPin);
        assertTrue(BaseSettings.getInstance().pin(ninth));
        assertNull(ShadowDialog.getLatestDialog());
        long tenth = threadAt(9);
        tapPopup(9, R.id.rlPin);
        assertFalse(BaseSettings.getInstance().pin(tenth));
        assertTrue(ShadowDialog.getLatestDialog() instanceof IOSDialog && ShadowDialog.getLatestDialog().isShowing());

        // Position 0 is pinned. Tapping pin there unpins it even though the limit has been
        // reached.
        long first = threadAt(0);
        tapPopup(0, R.id.rlPin);
        assertFalse(BaseSettings.getInstance().pin(first));
    }

    /**
     * Maps a list position to its provider thread id through the adapter. This is needed once
     * pinning reorders rows.
     */
    private long threadAt(int position) {
        return ((ConversationsAdapter) list.getAdapter()).getConversation(position).getThreadId();
    }

    private void sms(String address, String body) {
        ContentValues values = new ContentValues();
        values.put("address", address);
        values.put("body", body);
        values.put("type", Telephony.Sms.MESSAGE_TYPE_SENT);
        home.getContentResolver().insert(Uri.parse("content://sms"), values);
    }

    /** Swiping a row opens read/alerts/delete, each acting on the provider and the row. */
    @Test
    public void swipeMenuActs() throws Exception {
        swipe(0).findViewById(R.id.ivRead).performClick();
        Phone.idle(500);
        assertEquals(0, Phone.smsCount("read=0"));
        assertFalse(markedUnread(row(0)));
        // After an action the row's root slides back to translation 0, which means the swipe menu
        // has closed.
        assertEquals(0f, row(0).findViewById(R.id.root).getTranslationX(), 0f);

        swipe(1).findViewById(R.id.ivAlert).performClick();
        Phone.idle(500);
        assertTrue(BaseSettings.getInstance().hideAlerts(BEN));

        // Position 2 is the thread of the unsaved number. Deleting it removes its provider rows
        // and its row.
        swipe(2).findViewById(R.id.ivDelete).performClick();
        Phone.idle(500);
        assertEquals(0, Phone.smsCount("thread_id=" + UNKNOWN));
        assertEquals(Arrays.asList("Anna Tran", "Ben Carter", "Chloe Nguyen"), names());
    }

    /** Settings dialog → edit, rows tapped are selected (a second tap unselects), the delete dialog deletes them. */
    @Test
    public void editModeDeletesSelectedRows() throws Exception {
        home.findViewById(R.id.ivMore).performClick();
        // The txt_message item of the settings dialog switches the list into edit mode, which
        // shows the selection marks and the cancel bar.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_message).performClick();
        Phone.idle(300);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.imHomeDelMessage).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rlHomeCancel).getVisibility());

        // Taps positions 1, 0, 3 and 0. The second tap on 0 unselects it, which leaves rows 1 and
        // 3 selected.
        for (int position : new int[]{1, 0, 3, 0}) {
            row(position).findViewById(R.id.root).performClick();
            Phone.idle(150);
        }
        // In edit mode a tap only selects a row, so no thread activity is started.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(R.drawable.ic_ticked, shadowOf(((ImageView) row(1).findViewById(R.id.imHomeDelMessage)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.no_tick, shadowOf(((ImageView) row(0).findViewById(R.id.imHomeDelMessage)).getDrawable()).getCreatedFromResId());

        home.findViewById(R.id.tvHomeDel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.relative_delete).performClick();
        Phone.idle(500);
        // Only the two selected threads are deleted. The other two keep their four messages
        // between them.
        assertEquals(0, Phone.smsCount("thread_id=" + BEN + " OR thread_id=" + CHLOE));
        assertEquals(4, Phone.smsCount("thread_id=" + ANNA + " OR thread_id=" + UNKNOWN));
        assertEquals(Arrays.asList("Anna Tran", "+15550100199"), names());

        // A row swiped away above a selected one: the selection stays on its thread
        row(1).findViewById(R.id.root).performClick();
        swipe(0).findViewById(R.id.ivDelete).performClick();
        Phone.idle(500);
        home.findViewById(R.id.tvHomeDel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.relative_delete).performClick();
        Phone.idle(500);
        assertEquals(0, Phone.smsCount("thread_id=" + UNKNOWN));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Without the SMS role the list asks for it; a refusal is not asked again at once. */
    @Test
    public void refusedRoleIsNotAskedAgain() throws Exception {
        ShadowRoleManager roles = shadowOf(home.getSystemService(RoleManager.class));
        // With the role no longer held but available, a new MainActivity asks for it through
        // startActivityForResult.
        roles.removeHeldRole(RoleManager.ROLE_SMS);
        roles.addAvailableRole(RoleManager.ROLE_SMS);
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        Phone.idle(500);
        Intent ask = shadowOf(second).getNextStartedActivityForResult().intent;
        // Answering RESULT_CANCELED must not start a second request straight away.
        shadowOf(second).receiveResult(ask, Activity.RESULT_CANCELED, null);
        Phone.idle(300);
        assertNull(shadowOf(second).getNextStartedActivityForResult());
    }

    /** Typing searches the messages (following each keyword), a result opens its thread, cancel brings the list back. */
    @Test
    public void searchListsMatchesAndCancelRestores() throws Exception {
        // Tapping the search stub opens the real search field and focuses it.
        home.findViewById(R.id.edt_search_thread_messagechinh).performClick();
        Phone.idle(300);
        EditText field = home.findViewById(R.id.edt_search_thread_message);
        assertTrue(field.hasFocus());
        // "you" matches four messages. "code" narrows the results to the one verification message
        // in the unsaved number's thread.
        field.setText("you");
        Phone.idle(500);
        RecyclerView results = results();
        assertEquals(4, results.getAdapter().getItemCount());
        field.setText("code");
        Phone.idle(500);
        assertEquals(1, results().getAdapter().getItemCount());
        View hit = results().findViewHolderForAdapterPosition(0).itemView;
        assertEquals("+15550100199", text(hit, R.id.name));
        assertEquals("Your verification code is 482913.", text(hit, R.id.snippet));

        hit.findViewById(R.id.root).performClick();
        // Tapping a result opens ConversationActivity with the matching thread in
        // EXTRA_CONVERSATION.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(UNKNOWN, ((Conversation) opened.getParcelableExtra(ConversationActivity.EXTRA_CONVERSATION)).getThreadId());

        // img_cancel clears the text and empties the results but keeps search open.
        home.findViewById(R.id.img_cancel).performClick();
        Phone.idle(300);
        assertEquals(0, results().getAdapter().getItemCount());

        // tvTabCancel leaves search: the toolbar returns, the search bar hides, the fragment is
        // detached and the full list shows again.
        home.findViewById(R.id.tvTabCancel).performClick();
        Phone.idle(500);
        assertEquals(View.VISIBLE, home.findViewById(R.id.relative_tool_bar).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.relative_search).getVisibility());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.search_content).isDetached());
        assertTrue(list.isShown());
        assertEquals(4, list.getAdapter().getItemCount());
    }

    /**
     * The results list is the root view of the first child fragment inside the SearchFragment in
     * search_content.
     */
    private RecyclerView results() {
        SearchFragment search = (SearchFragment) home.getSupportFragmentManager().findFragmentById(R.id.search_content);
        return (RecyclerView) search.getChildFragmentManager().getFragments().get(0).getView();
    }
}
