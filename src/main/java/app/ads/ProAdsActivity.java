/*
 * Screen promoting the pro app whose package the config names. It finishes at once, before any
 * layout is set, when that name is empty. Otherwise close simply finishes it, and download opens
 * that package's store page and then finishes, so the screen is left either way.
 */
package app.ads;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.soltetix.sms.chat.messenger.databinding.ActivityProAdsBinding;

import vn.talvelor.base.model.BaseConfig;
import vn.talvelor.base.util.BaseUtils;

/**
 * Promotes the pro app named by the config; download opens its store page.
 */
public class ProAdsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String pro = BaseConfig.getInstance().getConfig_ads().getPackage_app_pro();
        if (TextUtils.isEmpty(pro)) {
            finish();
            return;
        }
        ActivityProAdsBinding binding = ActivityProAdsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.proAdsButtonClose.setOnClickListener(view -> finish());
        binding.proAdsButtonDownload.setOnClickListener(view -> {
            BaseUtils.gotoStore(this, pro);
            finish();
        });
    }
}
