/*
 * A full-screen overlay that previews one conversation and offers pin/unpin, read/unread,
 * hide/show alerts and delete actions. A caller passes the conversation, its list and its position
 * to initData. initData sets each action's label and icon from the current settings, loads the
 * preview and animates the overlay in. Each action handler checks the stored conversation, acts
 * through BaseSettings or the PopupConversationListener, then calls gone. The blur panel samples
 * the hosting activity's content view, so the view must be built with an Activity context.
 */
package vn.com.fensarel.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ligl.android.widget.iosdialog.IOSDialog;
import com.soltetix.sms.chat.messenger.R;
import com.soltetix.sms.chat.messenger.databinding.ViewPopupConversationBinding;

import java.util.List;

import vn.com.renviren.RenderScriptBlur;
import vn.com.fensarel.model.sms.Conversation;
import vn.talvelor.base.model.BaseSettings;

public class PopupConversation extends FrameLayout {

    private ViewPopupConversationBinding binding;

    private PopupConversationListener popupConversationListener;

    /**
     * Set by initData and cleared by gone. Every action handler returns early while it is null, so
     * taps during the fade-out do nothing.
     */
    private Conversation conversation;
    private int position;
    /**
     * The list passed to initData; the pin handler counts pinned threads across it to enforce the
     * limit.
     */
    private List<Conversation> conversationList;

    public PopupConversation(@NonNull Context context) {
        super(context);
        init();
    }

    public PopupConversation(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PopupConversation(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated without a parent, then added with match-parent params so the popup layout fills
        // this frame.
        binding = ViewPopupConversationBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), lp);

        // Tapping the outer backdrop dismisses the popup.
        binding.rlAll.setOnClickListener(v -> gone());

        // Empty listeners make the preview and action cards clickable, so taps on them are
        // consumed there instead of reaching rlAll and dismissing.
        binding.cvConversation.setOnClickListener(v -> {
        });

        binding.cvPopup.setOnClickListener(v -> {
        });

        // The cast throws ClassCastException if the context is not an Activity.
        View decorView = ((Activity) getContext()).getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();

        // tbCategory blurs the activity's content view and clears each frame with the window
        // background. Clipping to the background outline keeps the blur inside the background's
        // shape.
        binding.tbCategory.setupWith(rootView, new RenderScriptBlur(getContext()))
                .setFrameClearDrawable(windowBackground);
        binding.tbCategory.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        binding.tbCategory.setClipToOutline(true);

        // Returning true consumes every touch, so the preview can't be scrolled or tapped.
        binding.rcViewConversation.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        binding.rlPin.getRoot().setOnClickListener(v -> {
            if (conversation == null) {
                return;
            }
            // Counts how many threads in conversationList have the pin flag set in BaseSettings.
            int pinnedCount = 0;
            for (Conversation conversation : conversationList) {
                if (BaseSettings.getInstance().pin(conversation.getThreadId())) {
                    pinnedCount++;
                }
            }
            // Pinning is refused once 9 or more conversations are pinned: with 9 pinned, pinnedCount is 9,
            // which is greater than 8. Unpinning is always allowed.
            if (pinnedCount > 8 && !BaseSettings.getInstance().pin(conversation.getThreadId())) {
                new IOSDialog.Builder(getContext())
                        .setTitle("Pinned Conversations")
                        .setMessage("You can pin up to 9 conversations.To pin this coversation, unpin another one first")
                        .setPositiveButton("OK", null)
                        .show();
            } else {
                // Toggles the pin by writing the opposite of the current flag, then reports the
                // conversation and its position to the listener.
                BaseSettings.getInstance().pin(conversation.getThreadId(), !BaseSettings.getInstance().pin(conversation.getThreadId()));
                if (popupConversationListener != null) {
                    popupConversationListener.notify(conversation, position);
                }
            }
            gone();
        });

        // The read state isn't changed here; that is left entirely to the listener's readUnRead.
        binding.rlRead.getRoot().setOnClickListener(v -> {
            if (conversation == null) {
                return;
            }
            if (popupConversationListener != null) {
                popupConversationListener.readUnRead(conversation, position);
            }
            gone();
        });

        binding.rlAlerts.getRoot().setOnClickListener(v -> {
            if (conversation == null) {
                return;
            }
            // Toggles the hide-alerts flag for the thread directly in BaseSettings; no listener is
            // told.
            BaseSettings.getInstance().hideAlerts(conversation.getThreadId(), !BaseSettings.getInstance().hideAlerts(conversation.getThreadId()));
            gone();
        });

        binding.rlDelete.getRoot().setOnClickListener(v -> {
            if (conversation == null) {
                return;
            }
            if (popupConversationListener != null) {
                popupConversationListener.remove(conversation, position);
            }

            gone();
        });

        // Dark mode is read once, when the view is built, so a later setting change needs a new
        // instance.
        if (BaseSettings.getInstance().darkMode()) {
            int bgColor = ContextCompat.getColor(getContext(), R.color.Dark_BG_Popup);
            binding.cvConversation.setCardBackgroundColor(bgColor);
            binding.cvPopup.setCardBackgroundColor(bgColor);
            binding.rlPin.ivIcon.setColorFilter(Color.WHITE);
            binding.rlRead.ivIcon.setColorFilter(Color.WHITE);
            binding.rlAlerts.ivIcon.setColorFilter(Color.WHITE);
        }
    }

    /**
     * Starts from zero scale and alpha, so the card grows while the whole overlay fades in.
     * setListener(null) drops the hide-on-end listener that gone puts on this view's animator.
     */
    public void show() {
        binding.rlAll.setScaleX(0.0f);
        binding.rlAll.setScaleY(0.0f);
        setAlpha(0.0f);
        setVisibility(View.VISIBLE);
        binding.rlAll.animate().scaleX(1.0f).scaleY(1.0f).setListener(null).start();
        animate().alpha(1.0f).setListener(null).start();
    }

    /**
     * Clears conversation first so action taps during the fade-out return early. Visibility
     * becomes GONE only when the alpha animation ends.
     */
    public void gone() {
        conversation = null;
        binding.rlAll.animate().scaleX(0.0f).scaleY(0.0f).setListener(null).start();
        animate().alpha(0.0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(View.GONE);
            }
        }).start();
    }

    /**
     * conversation must be non-null, since its thread id and unread flag are read directly. Until
     * this runs, every action does nothing but close.
     */
    public void initData(Conversation conversation, List<Conversation> conversationList, int position) {
        this.conversation = conversation;
        this.position = position;
        this.conversationList = conversationList;

        // Labels reflect the state at open time: a pinned thread offers unpin, an unread one
        // offers mark as read, and hidden alerts offer show alerts.
        if (BaseSettings.getInstance().pin(conversation.getThreadId())) {
            binding.rlPin.tvLabel.setText(R.string.popup_conversation_unpin);
            binding.rlPin.ivIcon.setImageResource(R.drawable.popup_conversation_ic_unpin);
        } else {
            binding.rlPin.tvLabel.setText(R.string.popup_conversation_pin);
            binding.rlPin.ivIcon.setImageResource(R.drawable.popup_conversation_ic_pin);
        }

        if (conversation.isHasUnreadMessage()) {
            binding.rlRead.tvLabel.setText(R.string.popup_conversation_mark_as_read);
            binding.rlRead.ivIcon.setImageResource(R.drawable.popup_conversation_ic_read);
        } else {
            binding.rlRead.tvLabel.setText(R.string.popup_conversation_mark_as_unread);
            binding.rlRead.ivIcon.setImageResource(R.drawable.popup_conversation_ic_unread);
        }

        if (BaseSettings.getInstance().hideAlerts(conversation.getThreadId())) {
            binding.rlAlerts.tvLabel.setText(R.string.popup_conversation_show_alerts);
            binding.rlAlerts.ivIcon.setImageResource(R.drawable.popup_conversation_ic_show_alert);
        } else {
            binding.rlAlerts.tvLabel.setText(R.string.popup_conversation_hide_alerts);
            binding.rlAlerts.ivIcon.setImageResource(R.drawable.popup_conversation_ic_hide_alert);
        }

        binding.rlDelete.tvLabel.setText(R.string.popup_conversation_delete);
        binding.rlDelete.tvLabel.setTextColor(Color.parseColor("#de4e47"));
        binding.rlDelete.ivIcon.setImageResource(R.drawable.popup_conversation_ic_delete);

        // Flags the preview list as shown inside the popup before it is given the conversation and
        // loads its messages.
        binding.rcViewConversation.popupShow = true;
        binding.rcViewConversation.init(conversation);
        binding.rcViewConversation.loadMessages();

        show();
    }

    /**
     * Optional: with no listener, pin and alert toggles still change BaseSettings, while read and
     * delete only close the popup.
     */
    public void setPopupConversationListener(PopupConversationListener popupConversationListener) {
        this.popupConversationListener = popupConversationListener;
    }
}
