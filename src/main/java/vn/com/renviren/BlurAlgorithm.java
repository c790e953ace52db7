/*
 * Contract for a blur backend that blurs bitmaps, draws them to a canvas and reports its bitmap
 * requirements.
 */
package vn.com.renviren;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public interface BlurAlgorithm {

    Bitmap blur(Bitmap bitmap, float blurRadius);

    void render(Canvas canvas, Bitmap bitmap);

    void destroy();

    boolean canModifyBitmap();

    Bitmap.Config getSupportedBitmapConfig();

    float scaleFactor();
}
