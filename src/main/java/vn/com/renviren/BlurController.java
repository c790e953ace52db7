/*
 * Adds sizing, drawing and teardown to the facade setters, plus a default scale factor and blur
 * radius.
 */
package vn.com.renviren;

import android.graphics.Canvas;

interface BlurController extends BlurViewFacade {

    float DEFAULT_SCALE_FACTOR = 6f;
    float DEFAULT_BLUR_RADIUS = 16f;

    void updateBlurViewSize();

    boolean draw(Canvas canvas);

    void destroy();
}
