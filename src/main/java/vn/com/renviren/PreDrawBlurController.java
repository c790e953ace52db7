/*
 * Keeps a downscaled, blurred snapshot of the root in internalBitmap for a BlurView. The
 * constructor sizes the bitmap and adds a pre-draw listener on the root, and each pre-draw pass
 * runs updateBlur. BlurView.draw calls draw(), which scales the bitmap back up. Drawing into a
 * BlurViewCanvas marks the snapshot pass. blurEnabled and initialized gate both paths. The setters
 * return this so calls can be chained.
 */
package vn.com.renviren;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Before each frame, draws the root scaled down into a small bitmap, blurs it, and then draws
 * it scaled back up behind the BlurView's children.
 */
class PreDrawBlurController implements BlurController {

    private final View blurView;
    private final ViewGroup rootView;
    private final BlurAlgorithm blurAlgorithm;
    private final int[] rootLocation = new int[2];
    private final int[] blurViewLocation = new int[2];
    /**
     * Returns true so the frame goes on; keeping a single instance lets setBlurAutoUpdate remove
     * exactly what it added.
     */
    private final ViewTreeObserver.OnPreDrawListener drawListener = () -> {
        updateBlur();
        return true;
    };

    private float blurRadius = DEFAULT_BLUR_RADIUS;
    /**
     * Starts at 0, Color.TRANSPARENT, so no overlay is drawn until one is set.
     */
    private int overlayColor;
    private Drawable frameClearDrawable;
    private Bitmap internalBitmap;
    private BlurViewCanvas internalCanvas;
    /**
     * Ratio of view size to bitmap size, used to shrink the root into the bitmap and to stretch
     * the bitmap back.
     */
    private float scaleX = 1f;
    private float scaleY = 1f;
    private boolean blurEnabled = true;
    private boolean initialized;

    PreDrawBlurController(View blurView, ViewGroup rootView, BlurAlgorithm algorithm) {
        this.blurView = blurView;
        this.rootView = rootView;
        this.blurAlgorithm = algorithm;
        updateBlurViewSize();
        setBlurAutoUpdate(true);
    }

    @Override
    public void updateBlurViewSize() {
        int width = blurView.getMeasuredWidth();
        int height = blurView.getMeasuredHeight();
        // Before measure the size is zero, so nothing is drawn until onSizeChanged calls this
        // again.
        if (width == 0 || height == 0) {
            initialized = false;
            return;
        }
        float factor = blurAlgorithm.scaleFactor();
        // With width 1000 and a factor of 6, this gives ceil(166.7) = 167 and scaleX = 1000 / 167
        // ≈ 5.99; max(1, ...) keeps the bitmap non-empty.
        int scaledWidth = Math.max(1, (int) Math.ceil(width / factor));
        int scaledHeight = Math.max(1, (int) Math.ceil(height / factor));
        scaleX = (float) width / scaledWidth;
        scaleY = (float) height / scaledHeight;
        internalBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, blurAlgorithm.getSupportedBitmapConfig());
        internalCanvas = new BlurViewCanvas(internalBitmap);
        initialized = true;
        // Blurs at once so the first draw after sizing already has content.
        updateBlur();
    }

    private void updateBlur() {
        if (!blurEnabled || !initialized) {
            return;
        }
        if (frameClearDrawable == null) {
            // With a frameClearDrawable, that drawable paints the background instead.
            internalBitmap.eraseColor(Color.TRANSPARENT);
        }
        rootView.getLocationOnScreen(rootLocation);
        blurView.getLocationOnScreen(blurViewLocation);
        internalCanvas.save();
        // Maps the root onto the small bitmap so that the part under the BlurView fills it.
        internalCanvas.scale(1f / scaleX, 1f / scaleY);
        // Scale comes before translate, so the offset is in full-size pixels: with the root at y 0
        // and the view at y 300, root row 300 lands on bitmap row 0.
        internalCanvas.translate(rootLocation[0] - blurViewLocation[0], rootLocation[1] - blurViewLocation[1]);
        if (frameClearDrawable != null) {
            frameClearDrawable.draw(internalCanvas);
        }
        rootView.draw(internalCanvas);
        internalCanvas.restore();
        // The algorithm may return a different bitmap; when it cannot blur in place, the canvas is
        // pointed at the result.
        internalBitmap = blurAlgorithm.blur(internalBitmap, blurRadius);
        if (!blurAlgorithm.canModifyBitmap()) {
            internalCanvas.setBitmap(internalBitmap);
        }
    }

    @Override
    public boolean draw(Canvas canvas) {
        // The root being drawn into a blur bitmap must not draw this view again.
        if (canvas instanceof BlurViewCanvas) {
            // False makes BlurView skip super.draw, so its children never appear in their own
            // snapshot.
            return false;
        }
        if (!blurEnabled || !initialized) {
            // Without a blur, true lets BlurView draw its children normally.
            return true;
        }
        canvas.save();
        canvas.scale(scaleX, scaleY);
        blurAlgorithm.render(canvas, internalBitmap);
        canvas.restore();
        if (overlayColor != Color.TRANSPARENT) {
            canvas.drawColor(overlayColor);
        }
        return true;
    }

    @Override
    public void destroy() {
        // Stops the updates and releases the algorithm; initialized = false turns draw and
        // updateBlur into no-ops.
        setBlurAutoUpdate(false);
        blurAlgorithm.destroy();
        initialized = false;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        // Takes effect at the next update; no invalidate is issued.
        this.blurRadius = radius;
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        this.frameClearDrawable = frameClearDrawable;
        return this;
    }

    @Override
    public BlurViewFacade setOverlayColor(int overlayColor) {
        // Invalidates only when the color actually changes.
        if (this.overlayColor != overlayColor) {
            this.overlayColor = overlayColor;
            blurView.invalidate();
        }
        return this;
    }

    @Override
    public BlurViewFacade setBlurEnabled(boolean enabled) {
        this.blurEnabled = enabled;
        // Disabling also detaches the pre-draw listener, so no snapshots are taken.
        setBlurAutoUpdate(enabled);
        blurView.invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
        // Removing first keeps repeated enables from adding the listener twice.
        rootView.getViewTreeObserver().removeOnPreDrawListener(drawListener);
        if (enabled) {
            rootView.getViewTreeObserver().addOnPreDrawListener(drawListener);
        }
        return this;
    }
}
