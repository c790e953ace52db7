/*
 * Builds an emoji keyboard panel: a tab strip over a six-page ViewPager, each page a grid of
 * emoji, plus a backspace button. Callers must call setConversation first, because it creates the
 * pager adapter that changeColorPrimary later updates; before that call mAdapter is null. The
 * listener passed in serves both the backspace button and, through EmojiAdapter, every page grid.
 * The conversation's stored color from Settings, or the app primary color, tints the tab indicator
 * and the selected tab icons.
 */
package vn.com.fensarel.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.soltetix.sms.chat.messenger.R;

import java.util.Arrays;

import vn.com.fensarel.adapter.EmojiAdapter;
import vn.com.fensarel.db.RecentEmoji;
import vn.com.fensarel.db.Settings;
import vn.com.fensarel.model.sms.Conversation;
import vn.com.fensarel.utils.ColorUtils;

public class EmojiView extends FrameLayout {
    private final String TAG = getClass().getSimpleName();

    private ImageButton mBackspace;
    private ViewPager mViewPagerEmoji;
    private PagerSlidingTabStrip mTabLayoutEmoji;
    private EmojiPagerAdapter mAdapter;

    /**
     * Set by setConversation; the backspace click checks it for null because the button can be
     * tapped before any listener is set.
     */
    private EmojiView.OnPickEmojiListener mOnPickEmojiListener;

    public EmojiView(Context context) {
        super(context);
        init();
    }

    public EmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes
        // this FrameLayout's single child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.emoji_layout, this, false);
        mTabLayoutEmoji = view.findViewById(R.id.tab_layout_emoji);
        mViewPagerEmoji = view.findViewById(R.id.viewpager_emoji);
        view.findViewById(R.id.backspace).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPickEmojiListener != null)
                    mOnPickEmojiListener.onBackspaceEmoji();
            }
        });
        addView(view);
    }

    /**
     * Each call builds a fresh adapter, so all pages are recreated and the recent page reloads its
     * list.
     */
    public void setConversation(Conversation conversation, OnPickEmojiListener onPickEmojiListener) {
        this.mOnPickEmojiListener = onPickEmojiListener;
        setupViewPagerEmoji();

        Settings setting = Settings.getInstance(getContext());
        if (conversation == null) {
            changeColorPrimary(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else {
            // Looks up a per-thread color keyed by thread id, falling back to the app primary
            // color when none is saved.
            changeColorPrimary(setting.getColor(conversation.getThreadId(), ContextCompat.getColor(getContext(), R.color.colorPrimary)));
        }
    }

    /**
     * Works only after setConversation has created mAdapter. The adapter color is updated first
     * and the tab strip is notified after it, so the strip redraws its icons and the selected tab
     * picks up the new tint.
     */
    public void changeColorPrimary(int color) {
        mTabLayoutEmoji.setIndicatorColor(color);
        mAdapter.setColorConversation(color);
        mTabLayoutEmoji.notifyDataSetChanged();
    }

    private void setupViewPagerEmoji() {
        mAdapter = new EmojiPagerAdapter(getContext(), mOnPickEmojiListener);
        mViewPagerEmoji.setAdapter(mAdapter);
        // Opens on page 1, the faces grid, rather than page 0, the recent list.
        mViewPagerEmoji.setCurrentItem(1);
        // Bound after the adapter is set so the strip reads the page count and icons from it.
        mTabLayoutEmoji.setViewPager(mViewPagerEmoji);
    }

    public interface OnPickEmojiListener {
        void onPickEmoji(int emoji);

        void onBackspaceEmoji();
    }

    /**
     * Page order is fixed as 0 recent, 1 faces, 2 objects, 3 nature, 4 places, 5 symbols; getData,
     * getPageIcon, getPageIconSelected and getCount must stay in step with that order.
     */
    private static class EmojiPagerAdapter extends PagerAdapter implements PagerSlidingTabStrip.IconTabProvider {
        private Context context;
        private OnPickEmojiListener onPickEmojiListener;
        private RecentEmoji emojiRecent;
        private int colorConversation;

        public EmojiPagerAdapter(Context context, OnPickEmojiListener onPickEmojiListener) {
            this.context = context;
            this.onPickEmojiListener = onPickEmojiListener;
            emojiRecent = new RecentEmoji(context);
            // Default tint until setColorConversation overrides it.
            colorConversation = ContextCompat.getColor(context, R.color.colorPrimary);
        }

        public void setColorConversation(int color) {
            this.colorConversation = color;
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a fresh RecyclerView grid whose column count comes from an integer
            // resource.
            RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(context)
                    .inflate(R.layout.fragment_list_emoji, container, false);
            recyclerView.setLayoutManager(new GridLayoutManager(context, context.getResources().getInteger(R.integer.number_column_emoji)));
            // The recent list is read when the page is built, so it reflects RecentEmoji only as
            // of that moment.
            recyclerView.setAdapter(new EmojiAdapter(Arrays.asList(getData(position)), onPickEmojiListener));
            container.addView(recyclerView);
            // The view itself is the page key, which isViewFromObject matches by identity.
            return recyclerView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((RecyclerView) object);
        }

        private String[] getData(int type) {
            Resources resources = context.getResources();
            if (type == 0) {
                return emojiRecent.getEmojis().toArray(new String[]{});
            } else if (type == 1) {
                return resources.getStringArray(R.array.emoji_faces);
            } else if (type == 2) {
                return resources.getStringArray(R.array.emoji_objects);
            } else if (type == 3) {
                return resources.getStringArray(R.array.emoji_nature);
            } else if (type == 4) {
                return resources.getStringArray(R.array.emoji_places);
            } else {
                return resources.getStringArray(R.array.emoji_symbols);
            }
        }

        @Override
        public Drawable getPageIcon(int position) {
            if (position == 0) {
                return ContextCompat.getDrawable(getContext(), R.drawable.ic_history_grey_500_24dp);
            } else if (position == 1) {
                return ContextCompat.getDrawable(getContext(), R.drawable.ic_tag_faces_grey_500_24dp);
            } else if (position == 2) {
                // These two pages reuse the activated drawable for the unselected state and tint
                // it with the normal tab color, while the other pages use separate grey drawables.
                return ColorUtils.setIconFilterColor(getContext(), R.drawable.ic_emoji_objects_light_activated, ContextCompat.getColor(getContext(), R.color.color_tab_emoji_normal));
            } else if (position == 3) {
                return ContextCompat.getDrawable(getContext(), R.drawable.ic_filter_vintage_grey_500_24dp);
            } else if (position == 4) {
                return ContextCompat.getDrawable(getContext(), R.drawable.ic_directions_car_grey_500_24dp);
            } else {
                return ColorUtils.setIconFilterColor(getContext(), R.drawable.ic_emoji_symbols_light_activated, ContextCompat.getColor(getContext(), R.color.color_tab_emoji_normal));
            }
        }

        @Override
        public Drawable getPageIconSelected(int position) {
            if (position == 0) {
                // Every selected icon is tinted with the conversation color, so changing the color
                // changes only how the active tab looks.
                return ColorUtils.setIconFilterColor(getContext(), R.drawable.ic_history_white_24dp, colorConversation);
            } else if (position == 1) {
                return ColorUtils.setIconFilterColor(getContext(), R.drawable.ic_tag_faces_white_24dp, colorConversation);
            } else if (position == 2) {
                return ColorUtils.setIconFilterColor(getContext(), R.drawable.ic_emoji_objects_light_activated, colorConversation);
            } else if (position == 3) {
                return ColorUtils.setIconFilterColor(getContext(), R.drawable.ic_filter_vintage_white_24dp, colorConversation);
            } else if (position == 4) {
                return ColorUtils.setIconFilterColor(getContext(), R.drawable.ic_directions_car_white_24dp, colorConversation);
            } else {
                return ColorUtils.setIconFilterColor(getContext(), R.drawable.ic_emoji_symbols_light_activated, colorConversation);
            }
        }

        private Context getContext() {
            return context;
        }

        @Override
        public int getCount() {
            // Must match the six cases in getData and in both icon methods.
            return 6;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }
}
