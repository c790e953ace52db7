/*
 * An ImageView that, when both ratio attributes are positive, forces a fixed aspect ratio by
 * taking one side from the size offered by the parent and deriving the other.
 */
package vn.com.fensarel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.soltetix.sms.chat.messenger.R;

public class ImageViewRatio extends AppCompatImageView {

    /**
     * Values of the datum attribute, which choose the side taken from the parent.
     */
    private static final int WIDTH = 0;
    private static final int HEIGHT = 1;

    /**
     * -1 when the attribute is absent, and 0 with the context-only constructor; either value turns
     * the ratio off and the view measures normally.
     */
    private float ratioWidth;

    private float ratioHeight;

    private int datum; // WIDTH/HEIGHT

    public ImageViewRatio(Context context) {
        super(context);
    }

    public ImageViewRatio(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttrs(attrs);
    }

    public ImageViewRatio(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getAttrs(attrs);
    }

    private void getAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ImageViewRatio);
        try {
            ratioWidth = typedArray.getFloat(R.styleable.ImageViewRatio_ratioWidth, -1);
            ratioHeight = typedArray.getFloat(R.styleable.ImageViewRatio_ratioHeight, -1);
            datum = typedArray.getInt(R.styleable.ImageViewRatio_datum, WIDTH);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (ratioWidth > 0 && ratioHeight > 0) {
            int newWidth, newHeight;
            // Example with datum WIDTH, ratioWidth 16, ratioHeight 9 and a 320px width: height
            // becomes 320/16*9 = 180. Any datum other than WIDTH is treated as height-based.
            if (datum == WIDTH) {
                newWidth = MeasureSpec.getSize(widthMeasureSpec);
                newHeight = (int) (newWidth / ratioWidth * ratioHeight);
            } else {
                newHeight = MeasureSpec.getSize(heightMeasureSpec);
                newWidth = (int) (newHeight / ratioHeight * ratioWidth);
            }

            // Both specs become EXACTLY, so the parent's mode for the offered side is ignored.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
