/*
 * Same lifecycle wiring as the ordinary screen base, but for the home screen, which extends the
 * shared library's home activity instead. The theme, either BaseThemeDark or BaseTheme, is chosen
 * from BaseSettings before the parent onCreate and logged at verbose level. The context is wrapped
 * with LocaleHelper, and the instance registers on the default EventBus so a dark-mode change
 * recreates the screen. Pausing resets Settings' current conversation to -1, and onDestroy
 * unregisters from the bus.
 */
package vn.com.fensarel.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.soltetix.sms.chat.messenger.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vn.com.fensarel.bus.EventBusEventItem;
import vn.com.fensarel.db.Settings;
import vn.com.fensarel.utils.LocaleHelper;
import vn.talvelor.base.model.BaseSettings;
import vn.talvelor.base.util.Log;

public abstract class BaseHomeActivity extends vn.talvelor.base.activity.BaseHomeActivity {
    public static final String EXTRA_FROM_SERVICE = "from_service";

    private boolean isFromService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate; a theme set after the parent has inflated its views
        // would not apply to them.
        initTheme();
        super.onCreate(savedInstanceState);
        isFromService = getIntent().getBooleanExtra(EXTRA_FROM_SERVICE, false);

        try {
            // Guards against registering twice. Exceptions are logged and swallowed, so the screen
            // still opens.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            Log.e("register eventBus", e);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initDarkMode();
    }

    /**
     * Empty hook run from onPostCreate after the layout is in place, for subclasses to override.
     */
    public void initDarkMode() {
    }

    public void initTheme() {
        Log.v("initTheme darkMode: " + BaseSettings.getInstance().darkMode()+"  "+this);
        if (BaseSettings.getInstance().darkMode()) {
            setTheme(R.style.BaseThemeDark);
        } else {
            setTheme(R.style.BaseTheme);
            // Light theme only: from API 23 the status bar gets dark icons, and from API 26 the
            // navigation bar does too. Existing flags are kept by OR-ing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int flags = getWindow().getDecorView().getSystemUiVisibility(); // get current flag
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                getWindow().getDecorView().setSystemUiVisibility(flags);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on each pause, so the value returns to -1 as soon as the home screen leaves the
        // foreground.
        Settings.getInstance(this).setCurrentConversation(-1);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.updateContextLocale(newBase));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Handled on the main thread; only "action_change_darkmode" triggers recreate, which rebuilds
     * the screen with initTheme reading the new setting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEventItem event) {
        switch (event.getAction()) {
            case "action_change_darkmode":
                recreate();
                break;
        }
    }

}
