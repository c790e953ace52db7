package vn.talvelor.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the library's plain screens.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
