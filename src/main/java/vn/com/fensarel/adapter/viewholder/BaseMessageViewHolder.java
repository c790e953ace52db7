/*
 * Base class for message row holders. It keeps the item view's context, finds a search keyword
 * without regard to case, and supplies a fixed highlight colour for search matches. Subclasses
 * implement bindData to fill in one message. onClickPhoneNumber shows a dialog titled with the
 * number and offers call, SMS and cancel. It works from an activity and from a Service, and
 * changes the window type and intent flags for a Service. The nested interfaces carry resend
 * requests and long-click or error-click events back to the list owner.
 */
package vn.com.fensarel.adapter.viewholder;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetix.sms.chat.messenger.R;

import vn.com.fensarel.model.sms.Conversation;
import vn.com.fensarel.model.sms.Message;
import vn.com.fensarel.ui.messenger_apps.ConversationActivity;
import vn.com.fensarel.ui.new_message.ConversationActivityPermissionsDispatcher;

public abstract class BaseMessageViewHolder extends RecyclerView.ViewHolder {
    private final String TAG = this.getClass()
            .getSimpleName();
    /**
     * Taken from the item view when the holder is built, and used for every dialog, intent and
     * resource lookup.
     */
    private Context mContext;

    public BaseMessageViewHolder(View view) {
        super(view);
        mContext = view.getContext();
    }

    /**
     * Returns the index of the first match, ignoring case, or -1 if there is none. For example,
     * body "Hello World" with keyword "world" gives 6. Callers add the keyword's length to this
     * index to end a highlight span.
     */
    protected int findKeyword(String body, String keyword) {
        return body.toLowerCase()
                .indexOf(keyword.toLowerCase());
    }

    protected int getColorHighlight() {
        return Color.parseColor("#e7e63e");
    }

    /**
     * Subclasses use inSearchMode and query for highlighting. They report the row's position
     * through the listener, and sendMaker takes resend requests.
     */
    public abstract void bindData(Conversation conversation, Message lastMessage,
            int position, boolean inSearchMode, String query, SendMaker sendMaker,
            OnItemLongClickListener listener);

    protected Context getContext() {
        return mContext;
    }

    /**
     * Builds a bold, centred title view from the number with fab_margin padding on all sides. It
     * then creates the three-button dialog, tints the buttons once the dialog is shown, and shows
     * it.
     */
    protected void onClickPhoneNumber(final String number) {
        final int padding = getContext().getResources()
                .getDimensionPixelOffset(R.dimen.fab_margin);

        TextView tv = new TextView(getContext());
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.BLACK);
        tv.setText(number);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setPadding(padding, padding, padding, padding);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);

        final AlertDialog dialog = new AlertDialog.Builder(getContext(),
                R.style.AlertDialogCustom)
                .setCustomTitle(tv)
                .setPositiveButton(R.string.call, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Calls go through the permission dispatcher, which needs a
                        // ConversationActivity. From any other context this button does nothing.
                        if (getContext() instanceof ConversationActivity) {
                            ConversationActivityPermissionsDispatcher.makeCallWithCheck((ConversationActivity) getContext(), number);
                        }
                    }
                })
                .setNegativeButton(R.string.sms, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getContext(), ConversationActivity.class);
                        // The number is passed to ConversationActivity as an sms: URI in the
                        // intent data.
                        intent.setData(Uri.parse("sms:" + number));
                        // A Service context has no task to start an activity in, so the intent
                        // asks for a new one.
                        if (getContext() instanceof Service) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        getContext().startActivity(intent);
                    }
                })
                .setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();

        // AlertDialog creates its buttons only when the dialog is shown, so they are tinted here
        // and not right after create.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                int color = ContextCompat.getColor(getContext(), R.color.colorPrimary);
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(color);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                        .setTextColor(color);
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                        .setTextColor(color);
            }
        });
        // A dialog started from a Service has no activity window, so it is given an overlay
        // window type (a system alert before Android 8, which refuses that type to apps).
        if (getContext() instanceof Service) {
            dialog.getWindow()
                    .setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }

        dialog.show();
    }

    /**
     * Lets a row ask its owner to send a message again.
     */
    public interface SendMaker {
        void reSend(Message message);
    }

    /**
     * onItemLongClick gets the row position and the on-screen x and y of the row root.
     * onItemClickError gets the position when the error icon is tapped.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position, int[] itemLocation);

        void onItemClickError(int position);
    }
}
