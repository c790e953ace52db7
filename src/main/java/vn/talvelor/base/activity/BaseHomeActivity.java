package vn.talvelor.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's home screen.
 */
public abstract class BaseHomeActivity extends AppCompatActivity {
}
