package vn.talvelor.base;

import android.app.Application;

import vn.talvelor.base.manager.BaseManager;

/**
 * Application base of the library: keeps the running instance for code that has no context.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Real screen height, read by popups placed near the bottom of the screen
        BaseManager.heightRealPixels = getResources().getDisplayMetrics().heightPixels;
    }
}
