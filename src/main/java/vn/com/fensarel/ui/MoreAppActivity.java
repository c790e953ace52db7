/*
 * Shows a promotion card for another app, described by a BaseConfig.more_apps extra named
 * "more_app"; without a usable extra the screen closes at once. A static thumbnail is loaded with
 * Glide into an ImageView. Otherwise it goes to a Fresco Drawee view with animations auto-playing,
 * and only one of the two views stays visible. Tapping rlAll or the close icon finishes the
 * screen. The install button opens the store entry for the promoted package and then finishes.
 */
package vn.com.fensarel.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.soltetix.sms.chat.messenger.databinding.DialogMoreAppBinding;

import vn.talvelor.base.model.BaseConfig;
import vn.talvelor.base.util.BaseUtils;

public class MoreAppActivity extends vn.talvelor.base.activity.BaseActivity {

    private DialogMoreAppBinding binding;
    private  BaseConfig.more_apps more_apps;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding=  DialogMoreAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });  binding.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });



        try {
            // A missing extras bundle or a value of another type throws, and the exception is
            // swallowed; more_apps stays null, so the check below closes the screen.
            more_apps=(BaseConfig.more_apps) getIntent().getExtras().get("more_app");
        }catch (Exception e){}
        // The return matters because finish does not end onCreate; without it the code below would
        // dereference null.
        if (more_apps==null){finish(); return;}

        // Exactly one thumbnail view is hidden here, so the card never shows both.
        if (more_apps.isStatic()){
            binding.draweeThumbnail.setVisibility(View.GONE);
            Glide.with(this).load(more_apps.getThumbai()).into(binding.ivThumbnail);
        }else {
            binding.ivThumbnail.setVisibility(View.GONE);
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(more_apps.getThumbai()))
                    .setAutoPlayAnimations(true)
                    .build();
            binding.draweeThumbnail.setController(controller);
        }
        Glide.with(this) .load(more_apps.getIcon()).into(binding.ivIcon);
        binding.tvLabel.setText(more_apps.getTitle());
        binding.tvDes.setText(more_apps.getDescription());
        binding.tvInstall.setText(more_apps.getButton_name());

        binding.tvInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing after launching the store removes the card, so going back does not
                // return to it.
                BaseUtils.gotoStore(MoreAppActivity.this, more_apps.getPackagename());
                finish();
            }
        });

    }




}
