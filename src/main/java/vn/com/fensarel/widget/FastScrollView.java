/*
 * Draws a vertical strip of index letters taken from contacts and turns touches on it into scroll
 * requests. initView builds the letter list and the text, and onTouchEvent maps the finger's
 * vertical position onto that list and reports the matching letter, or asks for a jump to the top
 * when the finger moves above the view.
 */
package vn.com.fensarel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import vn.com.fensarel.model.contact.Contact;

public class FastScrollView extends AppCompatTextView {
    /**
     * Last index reported; it is reset on each ACTION_DOWN so a new touch reports even the same
     * letter again, while moves within one letter's band report nothing.
     */
    private int lastPosition = -1;
    private final ArrayList<String> letters = new ArrayList<>();

    private FastScrollViewListener fastScrollViewListener;

    public FastScrollView(Context context) {
        super(context);
        init();
    }

    public FastScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FastScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastPosition = -1;
        }

        if ((event.getY() >= 0) && (event.getY() <= this.getHeight())) {
            // The height is split into equal bands, one per letter: with 5 letters and a 500px
            // height each band is 100px, so y=250 gives position 2. With no letters the band
            // height is infinite or NaN, position becomes 0, and the size check blocks the
            // callback.
            float onePartHeight = (float) this.getHeight() / (float) letters.size();
            int position = (int) (event.getY() / onePartHeight);
            if (position != lastPosition && fastScrollViewListener != null && letters.size() > position) {
                lastPosition = position;
                fastScrollViewListener.scrollTo(letters.get(position));
            }
        } else if (event.getY() < 0 && fastScrollViewListener != null) {
            fastScrollViewListener.scrollToTop();
        }

        // Always consumes the event so the whole gesture keeps arriving here.
        return true;
    }

    public void initView(ArrayList<Contact> listContact) {
        try {
            letters.clear();

            StringBuilder sb = new StringBuilder();
            for (Contact item : listContact) {
                try {
                    Integer.parseInt(item.getFirstChar());
                } catch (Exception e) {
                    // only non-numeric first characters become index letters
                    if (!letters.contains(item.getFirstChar())) {
                        // Letters keep first-seen order without duplicates, and the text gets one
                        // letter per line so it lines up with the touch bands.
                        letters.add(item.getFirstChar());
                        if (sb.length() != 0) {
                            sb.append("\n");
                        }

                        sb.append(item.getFirstChar());
                    }
                }
            }

            setText(sb.toString());
        } catch (Exception e) {
        }
    }

    public void setFastScrollViewListener(FastScrollViewListener fastScrollViewListener) {
        this.fastScrollViewListener = fastScrollViewListener;
    }

    public interface FastScrollViewListener {
        void scrollTo(String character);

        void scrollToTop();
    }
}
