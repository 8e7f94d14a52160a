/*
 * Picasso transformation that crops the centered square of a bitmap and paints it through a shader
 * as a circle on a transparent ARGB_8888 bitmap. Both the input and the intermediate square end up
 * recycled, so only the new bitmap is returned.
 */
package com.ixtalor.qingkcloud.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * Picasso 圆形图片：取中间的正方形裁成圆
 */
public class CircleTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        // For a 200x120 source: size 120, x 40, y 0, so the middle 120x120 is kept.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap may return the source itself when the crop covers it whole; in that case it
        // is recycled later as squaredBitmap, after drawing.
        if (squaredBitmap != source) {
            source.recycle();
        }

        // 圆外需要透明，固定用 ARGB_8888
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squaredBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        squaredBitmap.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        // Fixed key, so every instance counts as the same transformation in Picasso's cache keys.
        return "circle";
    }
}
