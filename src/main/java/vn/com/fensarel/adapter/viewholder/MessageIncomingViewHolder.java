/*
 * Binds a received message row. The row shows the body with an optional search highlight,
 * linkified text, a formatted time and a long-click that reports the row's screen position. Phone
 * links open the base class's call/SMS dialog. Web links open in a Custom Tab, and other links
 * fall back to default handling. Dark mode swaps the bubble background.
 */
package vn.com.fensarel.adapter.viewholder;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.soltetix.sms.chat.messenger.R;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import vn.com.fensarel.db.Settings;
import vn.com.fensarel.model.sms.Conversation;
import vn.com.fensarel.model.sms.Message;
import vn.com.fensarel.utils.TimeUtils;
import vn.talvelor.base.model.BaseSettings;

public class MessageIncomingViewHolder extends BaseMessageViewHolder {
    private final String TAG = this.getClass()
            .getSimpleName();
    View root;
    TextView content;
    TextView date;
    private Settings settings;

    public MessageIncomingViewHolder(View view) {
        super(view);
        root = view.findViewById(R.id.root);
        content = view.findViewById(vn.talvelor.base.R.id.text);
        date = view.findViewById(R.id.date);
        settings = Settings.getInstance(getContext());
    }

    @Override
    public void bindData(Conversation conversation, final Message message, final int position,
            boolean inSearchMode, String query, SendMaker sendMaker,
            final OnItemLongClickListener longClickListener) {

        Context context = content.getContext();
        // The highlight span is added to this copy of the body, and the copy is what gets
        // displayed.
        SpannableString body = new SpannableString(message.getBody());

        if (inSearchMode) {
            // Only the first match is highlighted. For example, body "Call me at noon" with query
            // "me" colours the characters from 5 up to 7.
            int start = findKeyword(message.getBody(), query);
            if (start >= 0) {
                body.setSpan(
                        new BackgroundColorSpan(getColorHighlight()), start,
                        start + query.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        content.setText(body);
        // Linkify.ALL also detects phone numbers, so those links arrive here with a tel: prefix.
        // Returning false leaves a link to the library's default handling.
        BetterLinkMovementMethod.linkify(Linkify.ALL, content)
                .setOnLinkClickListener(new BetterLinkMovementMethod.OnLinkClickListener() {
                    @Override
                    public boolean onClick(TextView textView, String url) {
                        // The prefix is removed so the dialog title and the call and SMS actions
                        // get the bare number.
                        if (url.startsWith("tel:")) {
                            onClickPhoneNumber(url.replace("tel:", ""));
                            return true;
                        } else if (url.startsWith("http")
                                || url.startsWith("https")) {
                            try {
                                Context context = textView.getContext();
                                CustomTabsIntent.Builder builder
                                        = new CustomTabsIntent.Builder();
                                builder.setToolbarColor(ContextCompat.getColor(context,
                                        R.color.colorPrimary))
                                        .setShowTitle(true)
                                        .setCloseButtonIcon(BitmapFactory.decodeResource(
                                                context.getResources(),
                                                R.drawable.ic_clear_white_24dp))
                                        .enableUrlBarHiding()
                                        .setInstantAppsEnabled(true);
                                CustomTabsIntent customTabsIntent = builder.build();
                                // From a Service context the tab needs a new task, the same as the
                                // dialog's SMS intent.
                                if (context instanceof Service) {
                                    customTabsIntent.intent.setFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                customTabsIntent.launchUrl(context, Uri.parse(url));
                            } catch (Exception e) {
                                // The default handling gets the link when no tab can open it
                                return false;
                            }
                            return true;
                        }
                        return false;

                    }
                });

        // Received rows always show the message's date field.
        date.setText(TimeUtils.getTimeFormatMessage(message.getDate()));
        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The location is taken from the row root, not from the bubble that was pressed.
                int[] location = new int[2];
                root.getLocationOnScreen(location);

                if (longClickListener != null) {
                    longClickListener.onItemLongClick(position, location);
                }
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });

        // Only dark mode changes the bubble background here. In light mode the background stays as
        // the view already has it.
        if (BaseSettings.getInstance()
                       .darkMode()) {
            content.setBackgroundResource(R.drawable.background_message_receive_dark);
        }
    }

}
