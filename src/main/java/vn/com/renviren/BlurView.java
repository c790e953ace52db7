package vn.com.renviren;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * FrameLayout that draws a blurred copy of the content of a root view behind its children.
 * Nothing is blurred until setupWith is called.
 */
public class BlurView extends FrameLayout {

    private BlurController blurController;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Blurs what root draws under this view with the given algorithm; the facade tunes it.
     */
    public BlurViewFacade setupWith(ViewGroup root, BlurAlgorithm algorithm) {
        if (blurController != null) {
            blurController.destroy();
        }
        blurController = new PreDrawBlurController(this, root, algorithm);
        // draw() must run even without a background
        setWillNotDraw(false);
        if (!isAttachedToWindow()) {
            blurController.setBlurAutoUpdate(false);
        }
        return blurController;
    }

    @Override
    public void draw(Canvas canvas) {
        // The controller answers false while the root is drawn into the blur bitmap.
        if (blurController == null || blurController.draw(canvas)) {
            super.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (blurController != null) {
            blurController.updateBlurViewSize();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (blurController != null) {
            blurController.setBlurAutoUpdate(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (blurController != null) {
            blurController.setBlurAutoUpdate(false);
        }
    }
}
