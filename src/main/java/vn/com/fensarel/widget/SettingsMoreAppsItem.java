/*
 * Row view showing the icon and title of a BaseConfig.more_apps entry. Each constructor inflates
 * the row through view binding. setItem then fills the row and sets its click action. A tap
 * launches the app when its package is installed and launchable, or otherwise opens
 * MoreAppActivity with the entry as an extra.
 */
package vn.com.fensarel.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.soltetix.sms.chat.messenger.databinding.ViewMoreAppsItemBinding;
import com.squareup.picasso.Picasso;

import vn.com.fensarel.ui.MoreAppActivity;
import vn.talvelor.base.model.BaseConfig;

public class SettingsMoreAppsItem extends RelativeLayout {
    public ViewMoreAppsItemBinding binding;


    public SettingsMoreAppsItem(Context context, boolean b) {
        super(context);

        initView();
    }

    public SettingsMoreAppsItem(Context context) {
        super(context);

        initView();
    }

    public SettingsMoreAppsItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public SettingsMoreAppsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }


    private void initView() {
        LayoutInflater inflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The binding is inflated without a parent and then added with full-width, content-height
        // params.
        binding = ViewMoreAppsItemBinding.inflate(inflater);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        addView(binding.getRoot(), params);
    }

    public void setItem(BaseConfig.more_apps more_app) {
        // A null entry leaves the row unchanged.
        if (more_app == null||binding==null) {
            return;
        }

        // The icon load is skipped for a null or empty URL, leaving the image view as inflated.
        if (!TextUtils.isEmpty(more_app.getIcon())) {
            Picasso.get()
                    .load(more_app.getIcon())

                    .into(binding.viewMoreAppsItemIv);
        }
        binding.viewMoreAppsItemTv.setText(more_app.getTitle());
        binding.rlAll.setOnClickListener(view -> {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity, which sends the tap to the MoreAppActivity branch.
            Intent launchIntent = getContext().getPackageManager().getLaunchIntentForPackage(more_app.getPackagename());

            if (launchIntent != null && launchIntent.resolveActivity(getContext().getPackageManager()) != null) {
                // NEW_TASK lets the launch start from a context that is not an Activity.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(launchIntent);
            } else {
                Intent intent = new Intent(getContext(), MoreAppActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // The whole entry is passed as an extra, so more_apps must be Serializable or
                // Parcelable for this call to compile.
                intent.putExtra("more_app", more_app);
                getContext().startActivity(intent);
            }
        });
        initDarkMode();
    }


    public void initDarkMode() {
    }


}
