/*
 * Drives the start flow through StartApp.reachHome and checks that it ends on MainActivity. The
 * check on the home list confirms that the screen shows the conversation threads the content
 * provider holds.
 */
package vn.com.fensarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetix.sms.chat.messenger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.StartApp;
import vn.com.fensarel.ui.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** "Set default" with the role granted leads home, which lists the provider's threads. */
    @Test
    public void setDefaultLeadsToHomeWithThreads() throws Exception {
        Activity home = StartApp.reachHome(false);
        assertTrue(home instanceof MainActivity);
        RecyclerView list = home.findViewById(R.id.list);
        // Four rows, the same four threads that SmsHelperTest reads back from the provider.
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
