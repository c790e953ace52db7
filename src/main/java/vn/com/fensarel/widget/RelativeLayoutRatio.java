/*
 * RelativeLayout that, when given positive ratioWidth and ratioHeight attributes, takes one side
 * from the parent's measure spec and derives the other side from the ratio.
 */
package vn.com.fensarel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.soltetix.sms.chat.messenger.R;

public class RelativeLayoutRatio extends RelativeLayout {

    private static final int WIDTH = 0, HEIGHT = 1;

    private int datum;
    private float ratioWidth, ratioHeight;

    public RelativeLayoutRatio(Context context) {
        super(context);
    }

    public RelativeLayoutRatio(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttrs(attrs);
    }

    /**
     * Reads the ImageViewRatio styleable. The -1 defaults leave the ratio off, and datum defaults
     * to WIDTH. The one-argument constructor skips this, so its ratios stay 0 and plain
     * RelativeLayout measuring applies.
     */
    private void getAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.ImageViewRatio);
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
            // Any datum other than WIDTH uses height as the base. Example: width 300 with a 16:9
            // ratio gives (300 / 16) * 9 = 168.75, truncated to 168.
            if (datum == WIDTH) {
                newWidth = MeasureSpec.getSize(widthMeasureSpec);
                newHeight = (int) ((newWidth / ratioWidth) * ratioHeight);
            } else {
                newHeight = MeasureSpec.getSize(heightMeasureSpec);
                newWidth = (int) ((newHeight / ratioHeight) * ratioWidth);
            }
            // Both sides are forced to EXACTLY, so the layout takes the computed size whatever
            // mode the parent passed.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
