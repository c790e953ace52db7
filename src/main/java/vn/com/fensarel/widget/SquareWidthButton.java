/*
 * Button that passes its width spec as both specs, so height follows width; an exact 120 px width
 * measures as 120 by 120.
 */
package vn.com.fensarel.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SquareWidthButton extends AppCompatButton {

    public SquareWidthButton(Context context) {
        super(context);
    }

    public SquareWidthButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
