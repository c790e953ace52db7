/*
 * Builds a context whose resources use the language saved by
 * SharedPreferencesGlobalUtil.getLanguage. On API 24+ it sets the locale list, including the
 * process default list; on older versions it sets the single locale field. On API 25+ it derives a
 * new configuration context, otherwise it updates the existing resources in place. Any failure is
 * logged and the original context is wrapped instead.
 */
package vn.com.fensarel.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

import vn.talvelor.base.util.Log;

public class LocaleHelper {

	public static ContextWrapper updateContextLocale(Context context) {
		try {
			Resources resources = context.getResources();
			Configuration configuration = resources.getConfiguration();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				LocaleList localeList = new LocaleList(new Locale(SharedPreferencesGlobalUtil.getLanguage(context)));
				LocaleList.setDefault(localeList);
				configuration.setLocales(localeList);
			} else {
				configuration.locale = new Locale(SharedPreferencesGlobalUtil.getLanguage(context));
			}

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
				context = context.createConfigurationContext(configuration);
			} else {
				resources.updateConfiguration(configuration, resources.getDisplayMetrics());
			}
		} catch (Exception e) {
			Log.e("updateContextLocale", e);
		}
		return new ContextWrapper(context);
	}

}
