/*
 * Small color helpers: one builds a solid-color RGB_565 bitmap, one darkens a color in HSV space,
 * and one returns a resource drawable tinted by multiplying with a color.
 */
package vn.com.fensarel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class ColorUtils {
    public static Bitmap getBitmapFromColor(int color, int width, int height) {
        // One int per pixel. For example, width 4 and height 3 give 12 entries, all set to color,
        // and width also serves as the row stride.
        int[] bitmapArray = new int[width * height];
        for (int i = 0; i < bitmapArray.length; i++) {
            bitmapArray[i] = color;
        }
        return Bitmap.createBitmap(bitmapArray, 0, width, width, height, Bitmap.Config.RGB_565);
    }

    public static int getDarkColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Brightness drops to 80% while hue and saturation stay the same; for example, V 1.0
        // becomes 0.8.
        hsv[2] *= 0.8f; // value component
        return Color.HSVToColor(hsv);
    }

    public static Drawable setIconFilterColor(Context c, int resId, int color) {
        // mutate keeps the filter off the state that other uses of the icon share
        Drawable drawable = ContextCompat.getDrawable(c, resId).mutate();
        // MULTIPLY scales each channel of the icon by the color, so white areas take the color and
        // black areas stay black.
        drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        return drawable;
    }
}
