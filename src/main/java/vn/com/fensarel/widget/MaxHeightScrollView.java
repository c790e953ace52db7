/*
 * A ScrollView whose height is capped by a maxHeight attribute: it measures as tall as its content
 * up to that cap and scrolls for anything beyond it.
 */
package vn.com.fensarel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.soltetix.sms.chat.messenger.R;

public class MaxHeightScrollView extends ScrollView {

    /**
     * Used as a pixel value when the attribute is absent.
     */
    private final int defaultHeight = 200;

    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor the attributes are skipped and maxHeight stays 0.
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
            maxHeight = arr.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, defaultHeight);
            arr.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced by AT_MOST maxHeight. With a 200px cap, a 500px
        // child yields a 200px view and a 120px child yields a 120px view. With maxHeight 0, from
        // the context-only constructor or edit mode, the view measures zero tall.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
