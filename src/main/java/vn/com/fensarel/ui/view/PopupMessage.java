/*
 * An overlay that shows one message bubble at its on-screen position, with a card of share, copy,
 * info and delete actions. initData chooses the received or sent bubble from the message type and
 * moves the bubble to the given screen y. After layout it places the action card below the bubble,
 * or above it if the card would run near the bottom of the screen. Each action passes the stored
 * message to the PopupMessageListener and then calls gone. gone nulls the message, fades the view
 * out and reports whether there was anything to hide.
 */
package vn.com.fensarel.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.provider.Telephony;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.soltetix.sms.chat.messenger.R;
import com.soltetix.sms.chat.messenger.databinding.ViewPopupMessageBinding;

import vn.com.renviren.RenderScriptBlur;
import vn.com.fensarel.db.Settings;
import vn.com.fensarel.model.sms.Message;
import vn.talvelor.base.manager.BaseManager;
import vn.talvelor.base.model.BaseSettings;

public class PopupMessage extends FrameLayout {
    private ViewPopupMessageBinding binding;
    /**
     * Set by initData and cleared by gone; while it is null, actions skip the listener and only
     * close the popup.
     */
    private Message message;
    private PopupMessageListener popupMessageListener;

    public PopupMessage(@NonNull Context context) {
        super(context);
        init();
    }

    public PopupMessage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PopupMessage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewPopupMessageBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), lp);

        // Tapping the backdrop dismisses the popup.
        binding.rlAll.setOnClickListener(v -> {
            gone();
        });

        // Checking both listener and message means a tap before initData or during the fade-out
        // only closes the popup.
        binding.rlShare.getRoot().setOnClickListener(v -> {
            if (popupMessageListener != null && message != null) {
                popupMessageListener.share(message);
            }
            gone();
        });

        binding.rlCopy.getRoot().setOnClickListener(v -> {
            if (popupMessageListener != null && message != null) {
                popupMessageListener.copy(message);
            }
            gone();
        });

        binding.rlInfo.getRoot().setOnClickListener(v -> {
            if (popupMessageListener != null && message != null) {
                popupMessageListener.info(message);
            }
            gone();
        });

        binding.rlDelete.getRoot().setOnClickListener(v -> {
            if (popupMessageListener != null && message != null) {
                popupMessageListener.delete(message);
            }
            gone();
        });

        // The cast throws ClassCastException unless the view is built with an Activity context.
        View decorView = ((Activity) getContext()).getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();

        binding.tbCategory.setupWith(rootView, new RenderScriptBlur(getContext()))
                .setFrameClearDrawable(windowBackground);
        binding.tbCategory.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        binding.tbCategory.setClipToOutline(true);

        // Read once at construction. It swaps the received-bubble background, darkens the action
        // card and tints the share, copy and info icons white.
        if (BaseSettings.getInstance().darkMode()) {
            binding.llReceive.text.setBackgroundResource(R.drawable.background_message_receive_dark);
            int bgColor = ContextCompat.getColor(getContext(), R.color.Dark_BG_Popup);
            binding.cvPopup.setCardBackgroundColor(bgColor);

            binding.rlShare.ivIcon.setColorFilter(Color.WHITE);
            binding.rlCopy.ivIcon.setColorFilter(Color.WHITE);
            binding.rlInfo.ivIcon.setColorFilter(Color.WHITE);
        }


    }

    /**
     * location holds the bubble's on-screen coordinates, and only location[1] is used. The view
     * must already be attached for getLocationOnScreen to give its real offset.
     */
    public void initData(Message message, int[] location) {
        this.message = message;
        RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) binding.cvPopup.getLayoutParams();

        // types 0 (all) and 1 (inbox) are shown as received messages
        if (message.getType() == Telephony.TextBasedSmsColumns.MESSAGE_TYPE_ALL || message.getType() == Telephony.TextBasedSmsColumns.MESSAGE_TYPE_INBOX) {
            binding.llReceive.getRoot().setVisibility(View.VISIBLE);
            binding.llSender.getRoot().setVisibility(View.GONE);

            int[] viewLocation = new int[2];
            getLocationOnScreen(viewLocation);
            // Converts screen y to this view's coordinates. For example, a bubble at screen y 800
            // with this view at screen y 200 gives flMessage a y of 600.
            binding.flMessage.setY(location[1] - viewLocation[1]);

            TextView text = binding.llReceive.text;
            TextView tvDate = binding.llReceive.date;
            text.setText(message.getBody());
            // Only the received bubble follows the conversation font-size setting: the dimension
            // resource is resolved to pixels and applied as a pixel size.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(Settings.getInstance(getContext()).getTextSizeConversation().getFontSizeResourceId()));
            tvDate.setText("");

            // A received bubble gets a narrow left margin and a wide right margin for the action
            // card; a sent bubble mirrors them.
            relParams.leftMargin = getResources().getDimensionPixelSize(vn.talvelor.base.R.dimen._12sdp);
            relParams.rightMargin = getResources().getDimensionPixelSize(vn.talvelor.base.R.dimen._100sdp);
        } else {
            binding.llReceive.getRoot().setVisibility(View.GONE);
            binding.llSender.getRoot().setVisibility(View.VISIBLE);

            int[] viewLocation = new int[2];
            getLocationOnScreen(viewLocation);
            binding.flMessage.setY(location[1] - viewLocation[1]);

            TextView text = binding.llSender.text;
            TextView tvDate = binding.llSender.date;

            text.setText(message.getBody());
            tvDate.setText("");
            // Any exception while reading schedule or type is swallowed, which leaves ivError at
            // its previous visibility.
            try {
                if (message.isScheduleMessage()) {
                    binding.llSender.ivError.setVisibility(View.GONE);
                } else {
                    // Scheduled messages never show the error icon; other sent messages show it
                    // when isSendFail holds.
                    if (isSendFail(message)) {
                        binding.llSender.ivError.setVisibility(View.VISIBLE);
                    } else {
                        binding.llSender.ivError.setVisibility(View.GONE);
                    }
                }
            } catch (Exception ignored) {
            }


            relParams.leftMargin = getResources().getDimensionPixelSize(vn.talvelor.base.R.dimen._100sdp);
            relParams.rightMargin = getResources().getDimensionPixelSize(vn.talvelor.base.R.dimen._12sdp);
        }
        binding.cvPopup.setLayoutParams(relParams);

        // Requests a new layout so the moved bubble and new card margins are measured before the
        // posted placement runs.
        binding.flMessage.requestLayout();

        binding.rlShare.tvLabel.setText(R.string.popup_message_share);
        binding.rlShare.ivIcon.setImageResource(R.drawable.ic_share_black_24dp);

        binding.rlCopy.tvLabel.setText(R.string.popup_message_copy);
        binding.rlCopy.ivIcon.setImageResource(R.drawable.popup_conversation_ic_read);

        binding.rlInfo.tvLabel.setText(R.string.popup_message_info);
        binding.rlInfo.ivIcon.setImageResource(R.drawable.popup_conversation_ic_show_alert);

        binding.rlDelete.tvLabel.setText(R.string.popup_conversation_delete);
        binding.rlDelete.tvLabel.setTextColor(Color.parseColor("#de4e47"));
        binding.rlDelete.ivIcon.setImageResource(R.drawable.popup_conversation_ic_delete);

        // Made visible before posting so the views take part in the next layout pass and have real
        // heights.
        setVisibility(View.VISIBLE);
        // Runs after layout, when heights are known. For example: card 300 + message y 1500 +
        // message height 200 + margin ≥ 2000 − 100, so the card goes above the bubble at y 1200.
        // Otherwise it sits directly below the bubble.
        post(() -> {
            if (binding.cvPopup.getHeight() + binding.flMessage.getY() + binding.flMessage.getHeight() + getResources().getDimensionPixelSize(vn.talvelor.base.R.dimen._12sdp) >= BaseManager.heightRealPixels - 100) {
                binding.cvPopup.setY(binding.flMessage.getY() - binding.cvPopup.getHeight());
            } else {
                binding.cvPopup.setY(binding.flMessage.getY() + binding.flMessage.getHeight());
            }
            show();
        });
    }


    /**
     * Fades in from the current alpha with no scaling, and clears any hide-on-end listener left by
     * gone.
     */
    private void show() {
        setVisibility(View.VISIBLE);
        animate().alpha(1.0f).setListener(null).start();
    }

    /**
     * Returns false and does nothing once GONE. Otherwise it clears the message, fades out, hides
     * the view when the animation ends and returns true. During the fade the view is still
     * VISIBLE, so a second call restarts the fade and also returns true.
     */
    public boolean gone() {
        if (getVisibility() == View.GONE) {
            return false;
        }
        message = null;
        animate().alpha(0.0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(View.GONE);
            }
        }).start();

        return true;
    }

    /**
     * Maps the delivery status to a label: none gives null, failed and pending give their own
     * strings, and any other value reads as delivered.
     */
    private String getStatus(Message message) {
        int status = message.getStatus();
        // -1: none, 64: failed, 32: pending
        if (status == Telephony.TextBasedSmsColumns.STATUS_NONE) {
            return null;
        } else if (status == Telephony.TextBasedSmsColumns.STATUS_FAILED) {
            return getContext().getString(R.string.send_failed);
        } else if (status == Telephony.TextBasedSmsColumns.STATUS_PENDING) {
            return getContext().getString(R.string.sending);
        } else {
            return getContext().getString(R.string.delivered);
        }
    }

    /**
     * A message still in the outbox is treated the same as a failed one.
     */
    private boolean isSendFail(Message message) {
        // 5: failed, 4: outbox
        return message.getType() == Telephony.TextBasedSmsColumns.MESSAGE_TYPE_FAILED ||
                message.getType() == Telephony.TextBasedSmsColumns.MESSAGE_TYPE_OUTBOX;
    }

    public void setPopupMessageListener(PopupMessageListener popupMessageListener) {
        this.popupMessageListener = popupMessageListener;
    }
}
