/*
 * Glide bitmap transformation that copies the source into a pooled ARGB bitmap of the same size
 * and rounds only the corners chosen with setNeedCorner. It draws a rounded rectangle filled with
 * the source through a shader. Over each corner that is not chosen, it then paints a radius-sized
 * square of the same shader, which restores the square edge. The corner flags start as false, so
 * without a setNeedCorner call no corner stays rounded. The flags also feed the cache key.
 */
package com.zalvetra.classroom.customView.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Preconditions;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class CustomRoundedCorners extends BitmapTransformation {
    private boolean isLeftTop;
    private boolean isRightTop;
    private boolean isLeftBottom;
    private boolean isRightBotoom;

    private static final String ID = "com.zalvetra.classroom.customView.transformation.CustomRoundedCorners";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    /**
     * Radius in pixels, used both for the arc and as the side of each square patch. The
     * constructor rejects zero or negative values.
     */
    private final int roundingRadius;

    public CustomRoundedCorners(int roundingRadius) {
        Preconditions.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
        this.roundingRadius = roundingRadius;
    }

    public void setNeedCorner(boolean isLeftTop,boolean isRightTop,boolean isLeftBottom,boolean isRightBotoom) {
        this.isLeftTop = isLeftTop;
        this.isRightTop = isRightTop;
        this.isLeftBottom = isLeftBottom;
        this.isRightBotoom = isRightBotoom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Preconditions.checkArgument(roundingRadius > 0,
                "roundingRadius must be greater than 0.");
        // The output matches the source size; outWidth and outHeight are not used.
        Bitmap newBitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(),
                Bitmap.Config.ARGB_8888);
        newBitmap.setHasAlpha(true);
        BitmapShader shader =
                new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        RectF rectF = new RectF(0f, 0f, newBitmap.getWidth(), newBitmap.getHeight());
        Canvas canvas = new Canvas(newBitmap);
        // Starts from fully transparent pixels so areas cut off by the rounded corners stay
        // see-through.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        //绘制圆角UI
        canvas.drawRoundRect(rectF, roundingRadius, roundingRadius, paint);
        if (!isLeftTop) {
            //drawRect 左上
            canvas.drawRect(0, 0, roundingRadius, roundingRadius, paint);
        }
        // Example: with width 200 and radius 20, the patch covers x 180 to 200 and y 0 to 20.
        if (!isRightTop) {
            //drawRect 右上
            canvas.drawRect(canvas.getWidth() - roundingRadius, 0, canvas.getWidth(), roundingRadius, paint);
        }
        if (!isLeftBottom) {
            //drawRect 左下
            canvas.drawRect(0, canvas.getHeight() - roundingRadius, roundingRadius, canvas.getHeight(), paint);
        }
        if (!isRightBotoom) {
            //drawRect 右下
            canvas.drawRect(canvas.getWidth() - roundingRadius, canvas.getHeight() - roundingRadius, canvas.getWidth(), canvas.getHeight(), paint);
        }
        // The source stays owned by its resource, which returns it to the pool on release.
        canvas.setBitmap(null);
        return newBitmap;
    }

    /**
     * The key holds the ID, radius and corner flags, so transforms that differ only
     * in corners do not share cached results.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // ByteBuffer writes the radius as four big-endian bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array());
        // One byte per flag, 1 for true, in the same order as setNeedCorner's arguments.
        messageDigest.update(new byte[]{(byte) (isLeftTop ? 1 : 0), (byte) (isRightTop ? 1 : 0),
                (byte) (isLeftBottom ? 1 : 0), (byte) (isRightBotoom ? 1 : 0)});
    }
}
