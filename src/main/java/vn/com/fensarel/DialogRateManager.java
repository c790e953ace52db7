/*
 * Shows a two-step rating dialog. check gates show on a one-shot BaseSettings flag and clears the
 * flag first, so the turn is used even if the user cancels. show records the chosen star count in
 * a one-element array shared by the click lambdas. Submit then routes to the store page or to the
 * email step. newDialog gives both steps the same untitled window with a transparent background.
 */
package vn.com.fensarel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.soltetix.sms.chat.messenger.R;
import com.soltetix.sms.chat.messenger.databinding.DialogRateStep1Binding;
import com.soltetix.sms.chat.messenger.databinding.DialogRateStep2Binding;

import vn.talvelor.base.model.BaseSettings;
import vn.talvelor.base.util.BaseUtils;

/**
 * Rate dialog: step 1 picks 1 to 5 stars; 4 or 5 open the store page, fewer go to step 2, which
 * offers feedback by email.
 */
public class DialogRateManager {

    /**
     * Shows the dialog only when BaseSettings says it is time, and uses that turn up.
     */
    public static void check(Activity activity) {
        if (BaseSettings.getInstance().timeDialogRate()) {
            BaseSettings.getInstance().setTimeDialogRate(false);
            show(activity);
        }
    }

    public static void show(Activity activity) {
        DialogRateStep1Binding binding = DialogRateStep1Binding.inflate(activity.getLayoutInflater());
        Dialog dialog = newDialog(activity, binding.getRoot());
        ImageView[] stars = {binding.dialogRateStep1Iv0, binding.dialogRateStep1Iv1, binding.dialogRateStep1Iv2,
                binding.dialogRateStep1Iv3, binding.dialogRateStep1Iv4};
        // A one-element array lets the lambdas write the rating, since captured locals must be
        // effectively final; 0 means no star chosen yet.
        int[] rate = {0};
        for (int i = 0; i < stars.length; i++) {
            // The loop index is copied into count because the lambda cannot capture i. For
            // example, tapping the third star sets the rating to 3 and selects stars 0 to 2 (j <
            // 3), unselecting 3 and 4.
            int count = i + 1;
            // The star images are selectors: selected shows a filled star
            stars[i].setOnClickListener(v -> {
                rate[0] = count;
                for (int j = 0; j < stars.length; j++) {
                    stars[j].setSelected(j < count);
                }
            });
        }
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        binding.tvSubmit.setOnClickListener(v -> {
            // Nothing happens until a star is picked
            if (rate[0] == 0) {
                return;
            }
            dialog.dismiss();
            // A rating of 4 or 5 opens this app's own store page; a rating of 1 to 3 opens the
            // feedback step. The dialog is dismissed first, so only one step is ever visible.
            if (rate[0] >= 4) {
                BaseUtils.gotoStore(activity, activity.getPackageName());
            } else {
                showStep2(activity);
            }
        });
        dialog.show();
    }

    private static void showStep2(Activity activity) {
        DialogRateStep2Binding binding = DialogRateStep2Binding.inflate(activity.getLayoutInflater());
        Dialog dialog = newDialog(activity, binding.getRoot());
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        binding.tvSendEmail.setOnClickListener(v -> {
            dialog.dismiss();
            // A bare mailto: leaves the recipient empty; only the subject is filled with the app
            // name, and the user picks a mail app from a chooser.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
        });
        dialog.show();
    }

    private static Dialog newDialog(Activity activity, View content) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
