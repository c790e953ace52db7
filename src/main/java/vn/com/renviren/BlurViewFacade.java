/*
 * Setters for blur settings; each returns a `BlurViewFacade` so calls chain, e.g.
 * `setBlurRadius(16f).setOverlayColor(color)`.
 */
package vn.com.renviren;

import android.graphics.drawable.Drawable;

public interface BlurViewFacade {
    BlurViewFacade setBlurRadius(float radius);

    BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable);

    BlurViewFacade setOverlayColor(int overlayColor);

    BlurViewFacade setBlurEnabled(boolean enabled);

    BlurViewFacade setBlurAutoUpdate(boolean enabled);
}
