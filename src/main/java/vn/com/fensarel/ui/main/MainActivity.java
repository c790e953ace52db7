/*
 * Hosts the thread-list fragment as the main screen, applying the saved language before the
 * superclass builds the activity. On first creation it can forward straight to a conversation
 * passed in the launching intent's extras. Each resume sets up ads and runs the rating-dialog
 * check. The back key first closes any popup open in the list fragment before leaving the screen.
 */
package vn.com.fensarel.ui.main;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ads.PopupNetworkAds;

import com.soltetix.sms.chat.messenger.R;

import java.util.Locale;

import vn.com.fensarel.DialogRateManager;
import vn.com.fensarel.db.Settings;
import vn.com.fensarel.model.sms.Conversation;
import vn.com.fensarel.ui.BaseHomeActivity;
import vn.com.fensarel.ui.messenger_apps.ConversationActivity;
import vn.com.fensarel.utils.SharedPreferencesGlobalUtil;
import vn.talvelor.base.model.BaseSettings;

public class MainActivity extends BaseHomeActivity {

    private boolean isSavedInstanceState;
    private Settings mSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale is applied before super.onCreate and setContentView, so the resources loaded
        // for the layout already use the chosen language.
        setLocale(this, SharedPreferencesGlobalUtil.getLanguage(getApplicationContext()));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mSettings = Settings.getInstance(this);
        // replace keeps exactly one list fragment in the container. It runs on every creation,
        // including recreation after a configuration change.
        getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, new ListThreadSmsFragment()).commit();
        // Failures while reading the parcelable extra or launching the conversation are swallowed,
        // so the list still shows.
        try {
            // Only on the first creation, so a recreated activity does not open the thread again
            if (savedInstanceState == null && getIntent().getBooleanExtra("goToConversation",false)){
                ConversationActivity.launch(this,(Conversation) getIntent().getParcelableExtra("conversation"));
            }
        }catch (Exception e){

        }
    }
    /**
     * Sets both the JVM default locale and the resources' configuration. The code is passed to
     * Locale unchanged, so for example "vi" selects Vietnamese resources if the app provides them.
     */
    private static void setLocale(Activity activity, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks that state was saved; onResume clears the flag again.
        isSavedInstanceState = true;
    }


    @Override
    protected void onResume() {
        // Exceptions from ad setup are ignored, so they cannot stop the rest of onResume.
        try {
            PopupNetworkAds.setupPopupAds(this);
            PopupNetworkAds.initOpenAppAds(this);
        }catch (Exception e){}
        super.onResume();
        showTouchBar();
        isSavedInstanceState = false;
        // The rate-dialog time flag is set just before the rating check runs.
        BaseSettings.getInstance().setTimeDialogRate(true);
        DialogRateManager.check(this);

    }


    @Override
    public void onBackPressed() {
        // When the list fragment fills the frame and has a popup open, Back only closes that
        // popup. Otherwise the default back handling runs.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.framelayout);
        if (f instanceof ListThreadSmsFragment) {
            ListThreadSmsFragment frag = (ListThreadSmsFragment)f;
            if (frag.checkpopUp()) {
                frag.hidePopup();
            }
            else {
                super.onBackPressed();
            }
        }
        else {
            super.onBackPressed();
        }
    }


    /**
     * Returns true only when the usage-stats app-op is exactly MODE_ALLOWED; MODE_DEFAULT,
     * MODE_IGNORED and the other modes all give false.
     */
    private boolean isPermissionToReadHistory() {
        AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), this.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    private void showTouchBar() {
    }
}
