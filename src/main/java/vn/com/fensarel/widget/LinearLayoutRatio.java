/*
 * A LinearLayout that keeps a fixed aspect ratio, reading the same ratioWidth, ratioHeight and
 * datum attributes as ImageViewRatio and sizing itself the same way.
 */
package vn.com.fensarel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.soltetix.sms.chat.messenger.R;

public class LinearLayoutRatio extends LinearLayout {

    private static final int WIDTH = 0;
    private static final int HEIGHT = 1;

    private float ratioWidth;

    private float ratioHeight;

    private int datum; // WIDTH/HEIGHT

    /**
     * Without attributes both ratios stay 0, so the layout measures normally.
     */
    public LinearLayoutRatio(Context context) {
        super(context);
    }

    public LinearLayoutRatio(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttrs(attrs);
    }

    private void getAttrs(AttributeSet attrs) {
        // Reuses the ImageViewRatio styleable, so both views take the same XML attributes.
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
            if (datum == WIDTH) {
                newWidth = MeasureSpec.getSize(widthMeasureSpec);
                newHeight = (int) (newWidth / ratioWidth * ratioHeight);
            } else {
                // Example with datum HEIGHT, ratioWidth 1, ratioHeight 2 and a 200px height: width
                // becomes 200/2*1 = 100; the int cast drops any fraction.
                newHeight = MeasureSpec.getSize(heightMeasureSpec);
                newWidth = (int) (newHeight / ratioHeight * ratioWidth);
            }

            // LinearLayout then measures its children inside these exact bounds.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
