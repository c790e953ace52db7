/*
 * Inflates every generated view binding in this package, once with the light base theme and once
 * with the dark one. The binding classes are found by listing the directory that holds the
 * compiled ActivityMainBinding class, and each one is loaded and run through its static inflate
 * method by reflection. Afterwards the test checks the total count and the id of one raw sound
 * resource.
 */
package com.soltetix.sms.chat.messenger.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.soltetix.sms.chat.messenger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Every layout inflates in both themes and its binding finds all its views; the sound sits at the id the code names. */
    @Test
    public void everyBindingInflatesAndRawSoundHasItsId() throws Exception {
        // Resolving a class file to a File works only while the compiled classes sit in a
        // directory on disk; inside a jar, toURI would give a path that File cannot open.
        File dir = new File(LayoutsTest.class.getResource("ActivityMainBinding.class").toURI()).getParentFile();
        int bound = 0;
        for (int theme : new int[]{R.style.BaseTheme, R.style.BaseThemeDark}) {
            ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class);
            // The theme is set before create(), so the activity's context, and the inflater taken
            // from it, resolve the attributes of that theme.
            screen.get().setTheme(theme);
            LayoutInflater inflater = LayoutInflater.from(screen.create().get());
            for (String name : dir.list()) {
                if (!name.endsWith("Binding.class") || name.equals("LayoutsTest.class")) continue;
                // The binding classes share this test's package, so their full names are built
                // from it.
                Class<?> type = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
                // Each binding gets a fresh parent, so layout params can be resolved without
                // attaching the view to a shared container.
                FrameLayout parent = new FrameLayout(inflater.getContext());
                Object binding;
                // A binding's bind() throws when one of its views is missing from the layout
                try {
                    binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                }
                // Reflection wraps any failure from bind() in an InvocationTargetException, which
                // fails the test with the binding's name.
                assertTrue(name, type.isInstance(binding));
                bound++;
            }
        }
        // This is the sum over both passes, so each theme inflates half of the 92.
        assertEquals(92, bound);
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // The literal resource id has to resolve to a raw resource and equal the generated
        // R.raw.iphone_sms_send.
        assertEquals("raw", res.getResourceTypeName(2131820545));
        assertEquals(R.raw.iphone_sms_send, 2131820545);
    }
}
