/*
 * Binds a sent message row. The row shows the body with an optional search highlight, linkified
 * text, the sent time or stored time, and an error icon with a "not delivered" label for failed
 * messages. Long-pressing the body or tapping the error icon reports the row position to the
 * listener. isSendFail decides the error state, and resend uses the same test before deleting a
 * message and handing it to SendMaker. getStatus turns a delivery status into a label.
 */
package vn.com.fensarel.adapter.viewholder;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Telephony.Sms;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.soltetix.sms.chat.messenger.R;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import vn.com.fensarel.model.sms.Conversation;
import vn.com.fensarel.model.sms.Message;
import vn.com.fensarel.utils.TimeUtils;

public class MessageOutgoingViewHolder extends BaseMessageViewHolder {
    TextView tvNotDelivered;
    View root;
    TextView content;
    TextView date;
    ImageView ivError;
    private Context context;

    public MessageOutgoingViewHolder(View view) {
        super(view);
        root = view.findViewById(R.id.root);
        content = view.findViewById(vn.talvelor.base.R.id.text);
        date = view.findViewById(R.id.date);
        ivError = view.findViewById(R.id.ivError);
        tvNotDelivered = view.findViewById(R.id.tvNotDelivered);
        context = view.getContext();
    }

    @Override
    public void bindData(Conversation conversation, final Message message, final int position,
            boolean inSearchMode, String query, SendMaker sendMaker,
            final OnItemLongClickListener longClickListener) {
        // A null message returns early, so the views keep whatever an earlier bind put in them.
        if (message == null) {
            return;
        }

        SpannableString body = new SpannableString(message.getBody());

        if (inSearchMode) {
            // Only the first case-insensitive match is highlighted. The span runs from the match
            // start for the length of the query.
            int start = findKeyword(message.getBody(), query);
            if (start >= 0) {
                body.setSpan(
                        new BackgroundColorSpan(getColorHighlight()), start,
                        start + query.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        content.setText(body);
        BetterLinkMovementMethod.linkify(Linkify.ALL, content)
                .setOnLinkClickListener(new BetterLinkMovementMethod.OnLinkClickListener() {
                    @Override
                    public boolean onClick(TextView textView, String url) {
                        // The tel: prefix is removed, so the base dialog gets the bare number.
                        if (url.startsWith("tel:")) {
                            onClickPhoneNumber(url.replace("tel:", ""));
                            return true;
                        } else if (url.startsWith("http")
                                || url.startsWith("https")) {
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
                            // From a Service context the tab needs a new task.
                            if (context instanceof Service) {
                                customTabsIntent.intent.setFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            customTabsIntent.launchUrl(context, Uri.parse(url));
                            return true;
                        }
                        return false;

                    }
                });

        // A dateSent of 0 is treated as no sent time, and the stored date is shown instead.
        if (message.getDateSent() != 0) {
            date.setText(TimeUtils.getTimeFormatMessage(message.getDateSent()));
        } else {
            date.setText(TimeUtils.getTimeFormatMessage(message.getDate()));
        }
        // Scheduled messages never show the error views, even when their type would count as
        // failed.
        if (message.isScheduleMessage()) {
            ivError.setVisibility(View.GONE);
            tvNotDelivered.setVisibility(View.GONE);
        } else {
            // Both visibilities are set in every case because a recycled holder may still show
            // them from another row.
            if (isSendFail(message)) {
                ivError.setVisibility(View.VISIBLE);
                tvNotDelivered.setVisibility(View.VISIBLE);
            } else {
                ivError.setVisibility(View.GONE);
                tvNotDelivered.setVisibility(View.GONE);
            }
        }
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The location is taken from the row root, not from the bubble that was pressed.
                int[] location = new int[2];
                root.getLocationOnScreen(location);

                if (longClickListener != null) {
                    longClickListener.onItemLongClick(position, location);
                }
                return true;
            }
        });

        // Tapping the error icon reports only the position. The listener decides what to do next.
        ivError.setOnClickListener(view -> {
            if (longClickListener != null) {
                longClickListener.onItemClickError(position);
            }
        });
    }

    /**
     * Acts only when isSendFail holds. It deletes the stored message first and then passes the
     * same object to sendMaker, so the message is not stored twice.
     */
    private void resend(final Message message, SendMaker sendMaker) {
        if (isSendFail(message)) {
            message.deleteMessage(context);
            sendMaker.reSend(message);
        }
    }

    /**
     * A message in the failed box or still in the outbox counts as not sent. For example, type
     * MESSAGE_TYPE_OUTBOX shows the error icon.
     */
    private boolean isSendFail(Message message) {
        return message.getType() == Sms.MESSAGE_TYPE_FAILED
                || message.getType() == Sms.MESSAGE_TYPE_OUTBOX;
    }

    /**
     * STATUS_NONE gives null, meaning no label. Failed and pending get their own strings. Any
     * other value, including complete, gets the delivered label.
     */
    private String getStatus(Message message) {
        switch (message.getStatus()) {
            case Sms.STATUS_NONE:
                return null;
            case Sms.STATUS_FAILED:
                return context.getString(R.string.send_failed);
            case Sms.STATUS_PENDING:
                return context.getString(R.string.sending);
            default:
                return context.getString(R.string.delivered);
        }
    }
}
