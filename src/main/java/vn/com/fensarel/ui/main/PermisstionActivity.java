/*
 * Entry screen that asks for the app to be made the default SMS handler, loads remote config, runs
 * the consent form, starts the ad SDKs and then moves on to MainActivity. On config success it
 * either shows the consent form or starts ads directly. When the app is already the default
 * handler, a background thread polls for a ready open-app ad before continuing. Otherwise the
 * splash is hidden so the user can tap the button, whose dialog requests the SMS role.
 * onActivityResult then shows an ad and moves on. nextMainActivity is the shared exit.
 */
package vn.com.fensarel.ui.main;

import android.app.role.RoleManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Telephony;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdmobAds;
import app.ads.ApplovinAds;
import app.ads.MessGDPR;
import app.ads.PopupNetworkAds;

import com.soltetix.sms.chat.messenger.R;

import vn.com.fensarel.db.SharePref;
import vn.com.fensarel.utils.PermissionUtils;
import vn.com.fensarel.utils.SharedPreferencesGlobalUtil;
import vn.com.fensarel.utils.Tools;
import vn.talvelor.base.model.BaseConfig;
import vn.talvelor.base.model.BaseConfigListener;

public class PermisstionActivity extends AppCompatActivity {

    Button bt_click;
    ImageView ivSplash;
    ProgressBar pbLoading;
    TextView tv_privacy;
    TextView tv_privacy1;

    /**
     * Attempt limit read by the polling loop. The thread sets it from maxCount, and the
     * config-failure path resets it to 0 before leaving.
     */
    private int max_i_thread = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permisstion);

        ivSplash = findViewById(R.id.ivSplash);
        pbLoading = findViewById(R.id.pbLoading);
        bt_click = findViewById(R.id.bt_click);
        tv_privacy = findViewById(R.id.tv_privacy);
        tv_privacy1 = findViewById(R.id.tv_privacy1);

        bt_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Open-app ads are initialised again on each click, before the dialog is shown.
                PopupNetworkAds.initOpenAppAds(PermisstionActivity.this);
                showAlertDialogButtonClicked(view);
            }
        });

        // The AppLovin SDK starts at once, whatever the later config or consent result.
        ApplovinAds.initApplovin(this);

        // Created on the main thread in onCreate, so the runnables posted to it later run on the
        // UI thread.
        final Handler handler = new Handler();

        BaseConfig.getInstance().loadNewConfig(new BaseConfigListener() {
            @Override
            public void onSuccess() {

                // The consent form is shown again only once this interval has passed
                long durationDAY = 60000000L;
                long timeCurrent = System.currentTimeMillis();
                long timeLast = SharedPreferencesGlobalUtil.getLongValue(PermisstionActivity.this, "TIME_CHECK_MESSGDPR");
                // The interval is 60,000,000 ms, about 16 h 40 min. For example, a check stored at
                // time T lets the form run again only once currentTimeMillis exceeds T +
                // 60,000,000.
                boolean isCheck = timeCurrent - timeLast > durationDAY;
                if (isCheck) {
                    // The timestamp is stored before the form runs, so a form that errors out
                    // still starts a new interval.
                    SharedPreferencesGlobalUtil.setLongValue(PermisstionActivity.this, "TIME_CHECK_MESSGDPR", timeCurrent);

                    MessGDPR.MessGDPRListener listener = new MessGDPR.MessGDPRListener() {
                        @Override
                        public void onDone(boolean isCanLoadAds) {

                            // With consent to load ads, Admob is started, and the default-handler
                            // check chooses between polling for an ad and revealing the setup
                            // screen.
                            if (isCanLoadAds) {
                                AdmobAds.initAdmob(PermisstionActivity.this);
                                PopupNetworkAds.initOpenAppAds(PermisstionActivity.this);

                                if (Tools.isDefaultSmsApp(PermisstionActivity.this)) {
                                    startThreadShowAdsOpenApp(100);
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            pbLoading.setVisibility(View.GONE);
                                            ivSplash.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            } else {
                                // Without consent no ad is polled; if the app is already the
                                // default handler, it goes straight to MainActivity.
                                if (Tools.isDefaultSmsApp(PermisstionActivity.this)) {
                                    nextMainActivity();
                                } else {
                                    // runOnUiThread posts the view changes to the main thread,
                                    // whichever thread calls onDone.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            pbLoading.setVisibility(View.GONE);
                                            ivSplash.setVisibility(View.GONE);
                                        }
                                    });

                                }
                            }
                        }

                        @Override
                        public void onError() {
                            try {
                                // On a consent error the screen moves on after 200 ms, whether or
                                // not the app is the default handler.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        nextMainActivity();
                                    }
                                },200);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };

                    MessGDPR.getInstance().onCreate(PermisstionActivity.this, listener);

                } else {
                    // Inside the interval the form is skipped, and ads are started as if consent
                    // allowed them.
                    AdmobAds.initAdmob(PermisstionActivity.this);
                    PopupNetworkAds.initOpenAppAds(PermisstionActivity.this);


                    if (Tools.isDefaultSmsApp(PermisstionActivity.this)) {
                        startThreadShowAdsOpenApp(100);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pbLoading.setVisibility(View.GONE);
                                ivSplash.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed() {
                // When config loading fails, the attempt limit is cleared and MainActivity opens
                // after 500 ms, with no ad shown.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        max_i_thread = 0;
                        nextMainActivity();
                    }
                }, 500);
            }
        });

        PopupNetworkAds.setTimeStartAppAds();

        // The setup screen is revealed only while the "permisstion" key is absent and the app is
        // not the default handler. onActivityResult stores that key once the intro permissions are
        // granted.
        if (!SharePref.check(getApplicationContext(), "permisstion") && !Tools.isDefaultSmsApp(this)) {
            pbLoading.setVisibility(View.GONE);
            ivSplash.setVisibility(View.GONE);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PopupNetworkAds.initOpenAppAds(PermisstionActivity.this);
                }
            }, 500);

            // Both privacy texts are underlined to look like links and open the same policy page.
            // The empty catches ignore the case where no activity can handle the view intent.
            tv_privacy.setPaintFlags(tv_privacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tv_privacy1.setPaintFlags(tv_privacy1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tv_privacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://policy.example/privacy"));
                        startActivity(browserIntent);
                    } catch (Exception e) {
                    }


                }
            });

            tv_privacy1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://policy.example/privacy"));
                        startActivity(browserIntent);
                    } catch (Exception e) {
                    }


                }
            });
        }


    }

    /**
     * The loop runs on a background thread, so the ad show calls and nextMainActivity are made off
     * the main thread. With maxCount 100 and no ad ever ready, it gives up after 100 counted
     * attempts, about 8 s of sleeping, not counting time spent waiting on the consent form.
     */
    private void startThreadShowAdsOpenApp(final int maxCount) {

        // Polls every 80 ms until an ad can be shown or the attempts run out
        Thread thread = new Thread() {
            @Override
            public void run() {
                // Read from the shared field on every iteration, so a change made elsewhere alters
                // the limit mid-loop.
                max_i_thread = maxCount;
                int i;
                for (i = 0; i < max_i_thread; i++) {
                    try {
                        Thread.sleep(80);
                    } catch (Exception e) {
                    }

                    if (MessGDPR.getInstance().isShowing()) {
                        // The decrement is undone by the loop's i++, so while the consent form is
                        // showing, i stays put and the waiting uses up no attempts.
                        i = i - 1;
                        continue;
                    }


                    // The Admob branch is tried first; within it, an AppLovin popup is the
                    // fallback when Admob's open-app ad is not ready yet.
                    if (AdmobAds.isInitAdmobDone() && PopupNetworkAds.isPopupAdmobConfig()) {
                        // When the open-app conditions fail, the screen leaves at once without an
                        // ad.
                        if (PopupNetworkAds.checkConditionOpenAppAds(PermisstionActivity.this)) {
                            if (AdmobAds.isReadyOpenApp()) {
                                PopupNetworkAds.showOpenAppAds(PermisstionActivity.this, new PopupNetworkAds.OnShowAdCompleteListener() {
                                    @Override
                                    public void onCloseAdComplete() {
                                        nextMainActivity();
                                    }
                                });
                                // break stops the polling; the ad's close callback then calls
                                // nextMainActivity.
                                break;

                            } else if (ApplovinAds.isReadyPopup()) {
                                ApplovinAds.showPopupAds(PermisstionActivity.this, new PopupNetworkAds.OnShowAdCompleteListener() {
                                    @Override
                                    public void onCloseAdComplete() {
                                        nextMainActivity();
                                    }
                                });
                                break;

                            }
                        } else {
                            Log.e("Admob Applovin Ads", "Admob nextMainActivity    NOT  ConditionOpenAppAds");
                            try {
                                nextMainActivity();
                                break;
                            } catch (Exception e) {
                            }
                        }
                    } else if (ApplovinAds.isInitApplovinDone() && PopupNetworkAds.isPopupApplovinConfig()) {
                        if (PopupNetworkAds.checkConditionOpenAppAds(PermisstionActivity.this)) {
                            if (ApplovinAds.isReadyPopup()) {
                                PopupNetworkAds.showOpenAppAds(PermisstionActivity.this, new PopupNetworkAds.OnShowAdCompleteListener() {
                                    @Override
                                    public void onCloseAdComplete() {
                                        nextMainActivity();
                                    }
                                });
                                break;

                            }
                        } else {
                            Log.e("Admob Applovin Ads", "Applovin nextMainActivity    NOT  ConditionOpenAppAds");
                            try {
                                nextMainActivity();
                                break;
                            } catch (Exception e) {
                            }
                        }
                    }
                }

                // Every break leaves i below the limit, so this runs only after all attempts are
                // used and never repeats a call made inside the loop.
                if (i >= max_i_thread) {
                    Log.e("Admob Applovin Ads", "nextMainActivity    i >= 100");
                    try {
                        nextMainActivity();
                    } catch (Exception e) {
                    }
                }
            }
        };

        thread.start();


    }

    /**
     * finish removes this screen, so Back from MainActivity does not return to it.
     */
    private void nextMainActivity() {
        Intent intent = new Intent(PermisstionActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Request code 2 is shared with setDefaultSmsApp, so onActivityResult handles both. If the
     * role is already held and the intro permissions are granted, MainActivity starts without
     * finishing this screen.
     */
    private void setDefaultCallAppApi30() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            RoleManager roleManager = getApplicationContext().getSystemService(RoleManager.class);
            if (roleManager.isRoleAvailable(RoleManager.ROLE_SMS)) {
                if (roleManager.isRoleHeld(RoleManager.ROLE_SMS)) {
                    if (PermissionUtils.isAllPermissionGrantedAtIntro(getApplicationContext()))
                        startActivity(new Intent(PermisstionActivity.this, MainActivity.class));
                } else {
                    Intent roleRequestIntent = roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS);
                    startActivityForResult(roleRequestIntent, 2);
                }
            }
        }
    }

    public void showAlertDialogButtonClicked(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        builder.setTitle("Important");
        builder.setMessage("Set The Message as default sms handler. This is necessary to display sms screen. Information will not pass to the third parties");
        builder.setPositiveButton("Set default", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Android Q and above use the role API; M through P use ACTION_CHANGE_DEFAULT only
                // when the app is not already the default; below M nothing happens.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    setDefaultCallAppApi30();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Tools.isDefaultSmsApp(PermisstionActivity.this)) {
                        setDefaultSmsApp();
                    }
                }
            }
        });
        builder.setNegativeButton("Cancel", null);
        AlertDialog dialog = builder.create();
        // The dialog's window is styled before show.
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setBackgroundDrawableResource(R.drawable.background_message_sender);

        dialog.show();
    }

    /**
     * Asks the system to make this package the default SMS app; the answer arrives in
     * onActivityResult under code 2.
     */
    private void setDefaultSmsApp() {

        Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
        intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, getPackageName());
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; the permission state alone decides. When the permissions are
        // granted, the stored key makes later launches skip the setup screen, and the ad's close
        // callback moves on. Otherwise the screen stays as it is.
        if (requestCode == 2) {
            if (PermissionUtils.isAllPermissionGrantedAtIntro(getApplicationContext())) {
                SharePref.putKey(getApplicationContext(), "permisstion", "permisstion");
                PopupNetworkAds.showOpenAppAds(PermisstionActivity.this, new PopupNetworkAds.OnShowAdCompleteListener() {
                    @Override
                    public void onCloseAdComplete() {
                        nextMainActivity();

                    }
                });
            }

        }
    }
}
