/*
 * `Canvas` subclass that draws into the given bitmap and adds no behaviour of its own.
 */
package vn.com.renviren;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class BlurViewCanvas extends Canvas {
    public BlurViewCanvas(Bitmap bitmap) {
        super(bitmap);
    }
}
