/*
 * Scroll container holding a single FlowLayout, inflated from flow_layout_recipient, into which
 * recipient views are added and from which they are cleared together.
 */
package vn.com.fensarel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltetix.sms.chat.messenger.R;

import org.apmem.tools.layouts.FlowLayout;

public class RecipientLayout extends MaxHeightScrollView {
    private static final String TAG = "RecipientLayout";
    private FlowLayout flowLayout;

    public RecipientLayout(Context context) {
        super(context, null);
        addView();
    }

    public RecipientLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView();
    }


    /**
     * The layout is inflated without attaching so that full width and content height can be set
     * explicitly, letting it grow row by row; each constructor calls this once.
     */
    private void addView() {
        flowLayout = (FlowLayout) LayoutInflater.from(getContext()).inflate(R.layout.flow_layout_recipient, this, false);
        flowLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(flowLayout);
    }

    public void addRecipient(View recipient) {
        flowLayout.addView(recipient);
    }

    public void removeAllRecipient() {
        flowLayout.removeAllViews();
    }

}
