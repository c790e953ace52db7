/*
 * Language picker screen built on a spinner of eight fixed entries. The spinner starts on the
 * entry whose code contains the stored language. A touch flag separates that programmatic
 * selection from a real choice. A real choice saves the new code through
 * SharedPreferencesGlobalUtil and starts MainActivity with the clear-top and clear-task flags,
 * then finishes. On resume the background follows the dark-mode setting and PopupSaleProBottom is
 * attached to the root layout; on pause its sale animation is stopped.
 */
package vn.com.fensarel.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;

import app.ads.PopupSaleProBottom;

import com.soltetix.sms.chat.messenger.R;

import java.util.ArrayList;

import vn.com.fensarel.ShareUtils;
import vn.com.fensarel.model.Language;
import vn.com.fensarel.ui.main.MainActivity;
import vn.com.fensarel.ui.view.CustomSpiner;
import vn.com.fensarel.utils.SharedPreferencesGlobalUtil;
import vn.talvelor.base.model.BaseSettings;

public class LanguageActivity extends BaseActivity implements View.OnTouchListener{
    /**
     * Stays false until the spinner is touched, so selection callbacks that arrive before any
     * touch, such as the initial one, are ignored.
     */
    private boolean isTouch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userSetShowPopupAds(true);
        setContentView(R.layout.activity_language);
        Spinner spinner = findViewById(R.id.spinner1);
        RelativeLayout rl_content = findViewById(R.id.screen_root);
        rl_content.setBackgroundColor(Color.parseColor(ShareUtils.get().getColorBackground()));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Application of the Array to the Spinner
        languages=  loadLanguage();
        // The adapter gets its own list from a second loadLanguage call. Its positions line up
        // with the languages field because both come from the same fixed order.
        ArrayAdapter<Language> spinnerArrayAdapter = new CustomSpiner(getApplicationContext(), R.layout.item_spinner, loadLanguage());
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // The drop down view
        spinner.setAdapter(spinnerArrayAdapter);
        spinner.setOnTouchListener(this);

        // Matching is a substring test and the loop keeps the last hit. A stored "vi" selects
        // position 4: en, th, es, pt, then vi.
        for (int i=0;i<languages.size();i++){
            if (languages.get(i).getCode().contains( SharedPreferencesGlobalUtil.getLanguage(getApplicationContext()))){
                spinner.setSelection(i);
            }
        }
        spinner.getSelectedView();

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Without a prior touch the callback returns before anything is saved or
                // restarted.
                if (!isTouch){return;}
                setLocale(LanguageActivity.this,languages.get(position).getCode());
                // The saved code is what the initial-selection loop reads the next time this
                // screen opens.
                SharedPreferencesGlobalUtil.setLanguage(getApplicationContext(),
                        languages.get(position).getCode());
                Intent intent= new Intent(LanguageActivity.this,MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }



    @Override
    public void onResume() {
        super.onResume();
        PopupSaleProBottom.init(this, (RelativeLayout) findViewById(R.id.screen_root));
        // Runs after onCreate, so this replaces the ShareUtils background color set there; the
        // final color depends only on dark mode.
        if (BaseSettings.getInstance().darkMode()) {
            findViewById(R.id.screen_root).setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.Dark_Background));
        } else {
            findViewById(R.id.screen_root).setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.white));
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the init in onResume so the sale animation runs only while the screen is in
        // the foreground.
        PopupSaleProBottom.stopRunAnimSale();
    }
    // Creating an Array
    ArrayList<Language> languages = new ArrayList<>();
    /**
     * Builds a new list on each call. Each entry holds a flag drawable, a display name and a
     * language code, and the spinner relies on this order for its positions.
     */
    public static final  ArrayList<Language> loadLanguage(){
        ArrayList<Language> languages = new ArrayList<>();
        languages.add(new Language(R.drawable.anh ,"English", "en"  ));
        languages.add(new Language(R.drawable.th ,"Thailand", "th"  ));
        languages.add(new Language(R.drawable.es ,"Spanish", "es"  ));
        languages.add(new Language(R.drawable.pt ,"Portuguese", "pt"  ));
        languages.add(new Language(R.drawable.vi ,"Vietnamese", "vi"  ));
        languages.add(new Language(R.drawable.in ,"Indonesian", "in"  ));
        languages.add(new Language(R.drawable.ms ,"Malaysian", "ms"  ));
        languages.add(new Language(R.drawable.de ,"German", "de"  ));
        return languages;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button closes the screen instead of going through onBackPressed.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds the flag that lets the window draw the system bar backgrounds; does nothing when there
     * is no window.
     */
    public void setFullScreen() {

        Window window = getWindow();

        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    private static void setLocale(Activity activity, String languageCode) {
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        isTouch=true;
        return false;
    }
}
