/*
 * Shows a contact avatar in a circular view: a photo when one is given, loaded by Glide from a URI
 * or set directly as a bitmap, otherwise the uppercased first letter of the name drawn in white on
 * a colored square. The background color is chosen by ColorCache from the address and the avatar
 * color resource. Any exception while loading or drawing falls back to a drawable: the people icon
 * for a comma-separated address, else the contact icon.
 */
package vn.com.fensarel.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.soltetix.sms.chat.messenger.R;

import de.hdodenhof.circleimageview.CircleImageView;

import vn.com.fensarel.db.cache.ColorCache;
import vn.talvelor.base.model.BaseTypeface;

public class AvatarView extends CircleImageView {

    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAvatar(String photo, String name, final String address) {
        // A null or empty name failing substring, or a zero measured size making createBitmap
        // throw before layout, lands in the catch below.
        try {
            // A photo still loading for an earlier binding must not replace this one
            Glide.with(getContext()).clear(this);
            if (photo != null) {
                Glide.with(getContext()).load(Uri.parse(photo)).centerCrop().into(this);

            } else
                setImageBitmap(drawTextToBitmap(address, name.substring(0, 1).toUpperCase(), getMeasuredWidth(), getMeasuredHeight()));

        } catch (Exception e) {
            setImageResource(isGroup(address) ? R.drawable.ic_people_white_18dp : R.drawable.ic_contact_dark);
        }
    }

    public void loadAvatarBitmap(Bitmap photo, String name, final String address) {
        try {
            Glide.with(getContext()).clear(this);
            if (photo != null) {
                setImageBitmap(photo);
            } else
                setImageBitmap(drawTextToBitmap(address, name.substring(0, 1).toUpperCase(), getWidth(), getHeight()));

        } catch (Exception e) {
            setImageResource(isGroup(address) ? R.drawable.ic_people_white_18dp : R.drawable.ic_contact_dark);
        }

    }

    private Bitmap drawTextToBitmap(String address, String text, int width, int height) {
        if (text == null) text = "?";
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        // set default bitmap config if none
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // draw on a mutable copy
        Bitmap bitmapCopy = bitmap.copy(bitmapConfig, true);

        Canvas canvas = new Canvas(bitmapCopy);
        canvas.drawColor(ColorCache.getColorFromNumber(address, getAvatarColor()));
        // new antialised Paint
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // text color - white
        paint.setColor(Color.WHITE);
        // text size in pixels
        paint.setTextSize(width / 2f);
        // text center
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(BaseTypeface.getInstance().getMedium());
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Ascent is negative, so subtracting half of ascent plus descent centers the glyph
        // vertically, e.g. height 96, ascent -36, descent 10 gives baseline 48 + 13 = 61.
        canvas.drawText(text, bitmapCopy.getWidth() / 2,
                (int) ((bitmapCopy.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2)), paint);
        return bitmapCopy;
    }

    /**
     * An address holding a comma lists several recipients; a null or empty address counts as a
     * single contact.
     */
    private boolean isGroup(String address) {
        if (TextUtils.isEmpty(address))
            return false;
        return address.contains(",");
    }

    public int getAvatarColor() {
        return getContext().getResources().getColor(R.color.avatar);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec); // keep the view square: height follows width
    }
}
