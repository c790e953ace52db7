package vn.talvelor.base.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import vn.talvelor.base.BaseApplication;
import vn.talvelor.base.util.BaseConstant;
import vn.talvelor.base.util.Log;

/**
 * Remote config: ad switches, the pro app and the more-apps list. The last config fetched is kept
 * in SharedPreferences and read at the next start.
 */
public class BaseConfig {

    private static BaseConfig instance;
    private static BaseApplication app;

    private ArrayList<more_apps> more_apps = new ArrayList<>();
    private config_ads config_ads = new config_ads();

    public static BaseConfig getInstance() {
        // Read again from storage for a new application instance (a new process start)
        if (instance == null || app != BaseApplication.getInstance()) {
            app = BaseApplication.getInstance();
            instance = new BaseConfig();
            instance.apply(prefs().getString("config", null));
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences("base_config", Context.MODE_PRIVATE);
    }

    /**
     * Takes the lists of a config JSON; false when it is missing or unreadable.
     */
    private boolean apply(String json) {
        try {
            BaseConfig config = new Gson().fromJson(json, BaseConfig.class);
            if (config == null) return false;
            more_apps = config.more_apps != null ? config.more_apps : new ArrayList<>();
            config_ads = config.config_ads != null ? config.config_ads : new config_ads();
            return true;
        } catch (Exception e) {
            Log.e("read config", e);
            return false;
        }
    }

    /**
     * Fetches the config for this app on a worker thread, keeps it and answers on the main thread.
     * The system property "config.url" replaces the server address (local stand-in server).
     */
    public void loadNewConfig(BaseConfigListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok = false;
            try {
                URL url = new URL(System.getProperty("config.url", BaseConstant.URL_REQUEST) + "?code=" + BaseConstant.codeApp);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(BaseConstant.TIME_OUT_REQUEST_OKHTTP * 1000);
                connection.setReadTimeout(BaseConstant.TIME_OUT_REQUEST_OKHTTP * 1000);
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    String json = out.toString("UTF-8");
                    if (apply(json)) {
                        prefs().edit().putString("config", json).apply();
                        ok = true;
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                Log.e("load config", e);
            }
            boolean success = ok;
            main.post(() -> {
                if (success) listener.onSuccess();
                else listener.onFailed();
            });
        }).start();
    }

    /**
     * Leaves this app itself out of the more-apps list.
     */
    public void initMoreApps() {
        String self = BaseApplication.getInstance().getPackageName();
        for (int i = more_apps.size() - 1; i >= 0; i--) {
            if (self.equals(more_apps.get(i).getPackagename())) more_apps.remove(i);
        }
    }

    public ArrayList<more_apps> getMore_apps() {
        return more_apps;
    }

    public config_ads getConfig_ads() {
        return config_ads;
    }

    /**
     * One promoted app of the more-apps list.
     */
    public static class more_apps implements Serializable {
        private boolean isStatic;
        private String thumbai;
        private String icon;
        private String title;
        private String description;
        private String button_name;
        private String packagename;

        public boolean isStatic() {
            return isStatic;
        }

        public String getThumbai() {
            return thumbai;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getButton_name() {
            return button_name;
        }

        public String getPackagename() {
            return packagename;
        }
    }

    /**
     * Ad switches (1 on), the popup network ("admob" or "max"), the gaps between ads in seconds
     * and the pro app.
     */
    public static class config_ads {
        private int ads_admob_enable;
        private int ads_max_enable;
        private String ads_network_popup;
        private int time_show_popup;
        private int time_show_open_app;
        private int time_start_popup;
        private String package_app_pro;
        private int show_button_pro;

        public int getAds_admob_enable() {
            return ads_admob_enable;
        }

        public int getAds_max_enable() {
            return ads_max_enable;
        }

        public String getAds_network_popup() {
            return ads_network_popup;
        }

        public int getTime_show_popup() {
            return time_show_popup;
        }

        public int getTime_show_open_app() {
            return time_show_open_app;
        }

        public int getTime_start_popup() {
            return time_start_popup;
        }

        public String getPackage_app_pro() {
            return package_app_pro;
        }

        public int getShow_button_pro() {
            return show_button_pro;
        }
    }
}
