/*
 * Click span that opens its stored URL in a Chrome Custom Tab and draws the link underlined in the
 * given colour. The tab uses the app's primary colour for the toolbar, shows the page title, has a
 * close icon, and hides the URL bar on scroll.
 */
package vn.com.fensarel.adapter.viewholder;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.soltetix.sms.chat.messenger.R;

public class UrlClickableSpan extends ClickableSpan {
    private Context mContext;
    private String mUrl;
    private int mLinkColor;

    public UrlClickableSpan(Context context, String url, int linkColor) {
        mContext = context;
        mUrl = url;
        mLinkColor = linkColor;
    }

    /**
     * Builds the tab with the stored context, not the clicked view's context, so the flag check
     * below depends on what the caller passed in.
     */
    @Override
    public void onClick(View textView) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(mContext,
                R.color.colorPrimary))
                .setShowTitle(true)
                .setCloseButtonIcon(BitmapFactory.decodeResource(mContext.getResources(),
                        R.drawable.ic_clear_white_24dp))
                .enableUrlBarHiding()
                .setInstantAppsEnabled(true);
        CustomTabsIntent customTabsIntent = builder.build();
        // A Service context has no task, so the tab is launched in a new one.
        if (mContext instanceof Service) {
            customTabsIntent.intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Any URL is handed to the tab. Nothing here checks the scheme.
        customTabsIntent.launchUrl(mContext, Uri.parse(mUrl));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mLinkColor);
        ds.setUnderlineText(true);
    }
}
