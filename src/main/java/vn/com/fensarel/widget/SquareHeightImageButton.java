/*
 * ImageButton that passes its height spec as both specs, so width follows height; an exact 48 px
 * height measures as 48 by 48.
 */
package vn.com.fensarel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class SquareHeightImageButton extends ImageButton {

    public SquareHeightImageButton(Context context) {
        super(context);
    }

    public SquareHeightImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }
}
