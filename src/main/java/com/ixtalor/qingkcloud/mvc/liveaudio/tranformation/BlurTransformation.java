/*
 * transform returns the source untouched when there is nothing to blur. Otherwise it returns a new
 * bitmap and recycles both the input and the shrunken copy, as Picasso requires when a
 * transformation returns a different bitmap. key includes the radius so cached results for
 * different radii never mix.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio.tranformation;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Picasso 模糊效果：先按半径 radius 缩小再用双线性过滤放大回原尺寸，用于播放器和音频页的背景图
 */
public class BlurTransformation implements Transformation {

    private final int radius;

    public BlurTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // The source is returned as is, so it must not be recycled on this path.
        if (radius <= 1 || width <= 1 || height <= 1) {
            return source;
        }
        // Example: 400x300 with radius 10 shrinks to 40x30 and is scaled back up. Math.max keeps
        // each side at least 1 px when the radius exceeds it.
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, width / radius), Math.max(1, height / radius), true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, width, height, true);
        // createScaledBitmap may return its input when the sizes already match, so only distinct
        // bitmaps are recycled.
        if (small != source && small != blurred) {
            small.recycle();
        }
        if (blurred != source) {
            source.recycle();
        }
        return blurred;
    }

    @Override
    public String key() {
        return "blur" + radius;
    }
}
