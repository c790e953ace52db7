/*
 * Click span that opens its stored string as a URI with ACTION_VIEW and draws the text underlined
 * in the given colour. The string is parsed as it is, so it must carry a scheme that some app
 * handles. FLAG_ACTIVITY_NEW_TASK lets the stored context be something other than an activity.
 */
package vn.com.fensarel.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class PhoneNumberClickableSpan extends ClickableSpan {
    private Context mContext;
    private String mPhoneNumber;
    private int mLinkColor;

    public PhoneNumberClickableSpan(Context context, String phoneNumber, int linkColor) {
        mContext = context;
        mPhoneNumber = phoneNumber;
        mLinkColor = linkColor;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(mPhoneNumber);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mLinkColor);
        ds.setUnderlineText(true);
    }
}
