package vn.com.fensarel.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BitmapUtils {
    /**
     * Draws the drawable resource drawableResId centred on a width x height canvas filled
     * with backgroundColor.
     */
    public static Bitmap drawCircleWithImageCenter(Context context, int drawableResId,
                                                   int backgroundColor, int width, int height) {
        // resources we'll need
        Resources resources = context.getResources();
        // create a new bitmap
        Bitmap output = Bitmap.createBitmap(width,
                height, Bitmap.Config.ARGB_8888);
        output = output.copy(output.getConfig() != null ? output.getConfig() : Bitmap.Config.ARGB_8888, true);
        // create a canvas to draw with
        Canvas canvas = new Canvas(output);
        canvas.drawColor(backgroundColor);
        // create a paint
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // decode the bitmap
        Bitmap bitmap = BitmapFactory.decodeResource(resources, drawableResId);
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // Integer centring: a 100x100 canvas with a 24x24 image draws at (38, 38); odd differences
        // round down, and a larger image gets negative offsets and is cropped.
        canvas.drawBitmap(bitmap,
                (width - bitmapWidth) / 2, (height - bitmapHeight) / 2, paint);
        // return the result
        return output;
    }
}
