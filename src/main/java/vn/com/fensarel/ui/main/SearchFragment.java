/*
 * Shows search results for a keyword in a one-page view pager under an app bar that starts hidden
 * above its laid-out position. The binding is inflated once and kept across view recreation. Each
 * onCreateView wraps the binding's root in a new FrameLayout after detaching it from the previous
 * one. changeKeyword installs a new adapter, slides the app bar in and posts the keyword on the
 * EventBus.
 */
package vn.com.fensarel.ui.main;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.soltetix.sms.chat.messenger.R;
import com.soltetix.sms.chat.messenger.databinding.FragmentSearchBinding;

import org.greenrobot.eventbus.EventBus;

import vn.com.fensarel.bus.ChangeKeyword;
import vn.com.fensarel.ui.search.SearchSmsFragment;
import vn.talvelor.base.model.BaseSettings;

public class SearchFragment extends Fragment {
    private FragmentSearchBinding binding;
    private int mHeightAppbar;
    private FrameLayout frame;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clearing the old frame detaches the retained binding root, which could otherwise not be
        // added to the new frame.
        if (frame != null) {
            frame.removeAllViews();
            frame = null;
        }
        frame = new FrameLayout(getActivity());
        // Inflating only once keeps the views across onCreateView calls, so initView and
        // initDarkMode run once per fragment instance.
        if(binding == null){
            binding = FragmentSearchBinding.inflate(inflater, container, false);
            initView();
            initDarkMode();
        }

        frame.addView(binding.getRoot());
        return frame;
    }

    private void initView() {
        // The height is known only after the first layout. The listener removes itself so the bar
        // is shifted up by its own height only once.
        binding.appbarLayout1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mHeightAppbar = binding.appbarLayout1.getHeight();
                binding.appbarLayout1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                binding.appbarLayout1.setTranslationY(-mHeightAppbar);
            }
        });
    }


    public void changeKeyword(final String keyword) {
        try {
            // A fresh adapter per keyword rebuilds the page for the new keyword. Any exception,
            // such as a null binding before onCreateView, is swallowed.
            binding.viewpager1.setAdapter(new SearchPagerAdapter(getContext(), getChildFragmentManager(), keyword));
            binding.viewpager1.setOffscreenPageLimit(1);
            binding.viewpager1.setVisibility(View.VISIBLE);
            // Animates the app bar from minus its height back to its laid-out position.
            binding.appbarLayout1.animate().translationY(0);
            EventBus.getDefault().post(new ChangeKeyword(keyword));
        } catch (Exception ignored) {}
    }

    /**
     * Holds one page; getItem ignores position and builds a new SearchSmsFragment for the stored
     * keyword.
     */
    static class SearchPagerAdapter extends FragmentPagerAdapter {
        private Context context;
        private String keyword;

        public SearchPagerAdapter(Context context, @NonNull FragmentManager fm, String keyword) {
            super(fm);
            this.context = context;
            this.keyword = keyword;
        }

        @Override
        public Fragment getItem(int position) {
            return SearchSmsFragment.newInstance(this.keyword);

        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return context.getString(R.string.title_sms);
        }

        @Override
        public int getCount() {
            return 1;
        }
    }


    private void initDarkMode() {
        // The background is chosen once, at inflation, from BaseSettings rather than from
        // DarkModeUtil.
        if (BaseSettings.getInstance().darkMode()) {
            binding.flAll.setBackgroundColor(Color.BLACK);
        } else {
            binding.flAll.setBackgroundColor(Color.WHITE);
        }
    }
}
