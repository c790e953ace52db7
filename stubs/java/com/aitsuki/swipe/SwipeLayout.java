// Stand-in for com.aitsuki.swipe.SwipeLayout (swipe-to-reveal-menu row); only the members the app calls.
package com.aitsuki.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Children with a horizontal layout_gravity (start/left or end/right) are menus; the other child is
 * the content, which slides sideways to reveal the menu on the side it is dragged away from.
 */
public class SwipeLayout extends FrameLayout {
    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAGGING = 1;
    private static final int STATE_SETTLING = 2;

    private final List<Listener> listeners = new ArrayList<>();
    private final int touchSlop;
    private View content;
    private View startMenu;
    private View endMenu;
    private float downX;
    private float downY;
    private float downTranslation;
    private boolean dragging;
    private ValueAnimator animator;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity,
                    getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (gravity == Gravity.LEFT) {
                startMenu = child;
            } else if (gravity == Gravity.RIGHT) {
                endMenu = child;
            } else {
                content = child;
            }
        }
        // Menus stay hidden under the content until a swipe uncovers them.
        if (content != null) {
            content.bringToFront();
        }
        showMenus(0);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * Slides the content back; listeners hear onMenuClosed once it is back, even when it already was.
     */
    public void closeMenu(boolean animate) {
        View menu = currentMenu();
        if (animator != null) {
            animator.cancel();
        }
        if (content == null || !animate || content.getTranslationX() == 0) {
            moveContent(0);
            for (Listener l : new ArrayList<>(listeners)) l.onMenuClosed(menu);
            return;
        }
        settle(0, menu);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downTranslation = content.getTranslationX();
                dragging = false;
                // A tap on the content of an open row only closes the row.
                return downTranslation != 0 && ev.getX() >= content.getLeft() + downTranslation
                        && ev.getX() < content.getRight() + downTranslation;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    startDrag();
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    startDrag();
                }
                if (dragging) {
                    moveContent(downTranslation + ev.getX() - downX);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View menu = currentMenu();
                float tx = content.getTranslationX();
                // Past half the menu width the menu opens, otherwise it closes.
                if (dragging && menu != null && Math.abs(tx) > menu.getWidth() / 2f) {
                    settle(tx > 0 ? menu.getWidth() : -menu.getWidth(), menu);
                } else {
                    closeMenu(true);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void startDrag() {
        dragging = true;
        getParent().requestDisallowInterceptTouchEvent(true);
        for (Listener l : listeners) l.onSwipeStateChanged(currentMenu(), STATE_DRAGGING);
    }

    private void settle(float target, View menu) {
        for (Listener l : listeners) l.onSwipeStateChanged(menu, STATE_SETTLING);
        animator = ValueAnimator.ofFloat(content.getTranslationX(), target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> moveContent((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                for (Listener l : new ArrayList<>(listeners)) {
                    l.onSwipeStateChanged(menu, STATE_IDLE);
                    if (target == 0) {
                        l.onMenuClosed(menu);
                    } else {
                        l.onMenuOpened(menu);
                    }
                }
            }
        });
        animator.start();
    }

    /**
     * Moves the content, bounded by the width of the menu on the side being uncovered.
     */
    private void moveContent(float tx) {
        if (content == null) {
            return;
        }
        float max = startMenu != null ? startMenu.getWidth() : 0;
        float min = endMenu != null ? -endMenu.getWidth() : 0;
        tx = Math.max(min, Math.min(max, tx));
        content.setTranslationX(tx);
        showMenus(tx);
        View menu = currentMenu();
        if (menu != null && menu.getWidth() > 0) {
            for (Listener l : listeners) l.onSwipe(menu, Math.abs(tx) / menu.getWidth());
        }
    }

    private void showMenus(float tx) {
        if (startMenu != null) startMenu.setVisibility(tx > 0 ? VISIBLE : INVISIBLE);
        if (endMenu != null) endMenu.setVisibility(tx < 0 ? VISIBLE : INVISIBLE);
    }

    private View currentMenu() {
        float tx = content == null ? 0 : content.getTranslationX();
        if (tx > 0 || endMenu == null) {
            return startMenu;
        }
        return endMenu;
    }

    public interface Listener {
        void onSwipe(View menu, float percentage);

        void onSwipeStateChanged(View menu, int state);

        void onMenuOpened(View menu);

        void onMenuClosed(View menu);
    }
}
