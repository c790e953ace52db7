// Start runner (host side): does what the phone and its user would do around the app, nothing more.
// It registers the stand-in providers and config server, launches the launcher activity under
// Robolectric, answers the default-SMS role request and the permissions, and writes a PNG of each
// screen it reaches to target/.
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.role.RoleManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowRoleManager;

import java.io.File;
import java.io.FileOutputStream;

import com.soltetix.sms.chat.messenger.R;
import vn.com.fensarel.ui.main.MainActivity;
import vn.com.fensarel.ui.main.PermisstionActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity home = reachHome(true);
        System.out.println("StartApp: reached " + home.getClass().getName());
    }

    /** The start as the user goes through it; returns the home screen, writing PNGs if asked. */
    public static Activity reachHome(boolean pngs) throws Exception {
        ShadowRoleManager roles = Phone.setUp();

        Activity start = Robolectric.buildActivity(PermisstionActivity.class).setup().get();
        Phone.idle(1500);
        if (pngs) png(start, "start-1-splash.png");

        // The user taps the button and "Set default" in the dialog
        start.findViewById(R.id.bt_click).performClick();
        Phone.idle(200);
        ((androidx.appcompat.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.idle(200);
        Intent request = shadowOf(start).getNextStartedActivityForResult().intent;

        // The system's role screen: the user accepts, the role brings the SMS and contacts permissions
        roles.addHeldRole(RoleManager.ROLE_SMS);
        Phone.grantPermissions();
        shadowOf(start).receiveResult(request, Activity.RESULT_OK, null);
        Phone.idle(500);

        Intent next = shadowOf(start).getNextStartedActivity();
        if (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the start did not reach the home screen: " + next);
        }
        Activity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Phone.idle(1500);
        if (pngs) png(home, "start-2-home.png");
        return home;
    }

    public static void png(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
