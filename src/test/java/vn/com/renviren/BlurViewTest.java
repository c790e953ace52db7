/*
 * Draws a BlurView laid over a red and blue split root with native graphics, then checks pixels of
 * the result to confirm the blur mixes the colours at their border but not at the edge.
 */
package vn.com.renviren;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.Phone;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurViewTest {

    /** The popups' backdrop: a BlurView over a red|blue root draws both colours blended at their border. */
    @Test
    public void drawsBlurredRootBehindChildren() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        LinearLayout halves = new LinearLayout(activity);
        // Two equal-weight children, each 120 px tall, split the width into a red left half and a
        // blue right half, under a BlurView of the same height.
        for (int color : new int[]{Color.RED, Color.BLUE}) {
            View half = new View(activity);
            half.setBackgroundColor(color);
            halves.addView(half, new LinearLayout.LayoutParams(0, 120, 1));
        }
        root.addView(halves);
        BlurView blur = new BlurView(activity);
        root.addView(blur, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 120));
        activity.setContentView(root);
        // setupWith makes the root the blur source; the idle call lets a capture happen before the
        // root is drawn to the bitmap.
        blur.setupWith(root, new RenderScriptBlur(activity));
        Phone.idle(200);

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), 120, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // At mid-width, both red and blue must exceed 40, so the colours blended. Two pixels from
        // the left edge stays mostly red, with red over 200 and blue under 60.
        int border = bitmap.getPixel(root.getWidth() / 2, 60);
        assertTrue(Color.red(border) > 40 && Color.blue(border) > 40);
        int left = bitmap.getPixel(2, 60);
        assertTrue(Color.red(left) > 200 && Color.blue(left) < 60);
    }
}
