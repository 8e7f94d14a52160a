/*
 * Loads the icon font from assets the first time it is needed and hands the same Typeface to every
 * caller.
 */
package com.ixtalor.qingkcloud.helper;

import android.content.Context;
import android.graphics.Typeface;

/**
 * 图标字体：assets/iconfont.ttf，只加载一次
 */
public class TypeFaceFont {

    private static TypeFaceFont instance;
    private final Typeface iconfont;

    private TypeFaceFont(Context context) {
        // Reads the assets through the application context, so the stored instance does not depend
        // on the caller's lifetime.
        iconfont = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "iconfont.ttf");
    }

    /**
     * synchronized makes concurrent first calls create just one instance. The context passed in
     * later calls is ignored.
     */
    public static synchronized TypeFaceFont getInstance(Context context) {
        if (instance == null) {
            instance = new TypeFaceFont(context);
        }
        return instance;
    }

    public Typeface getIconfont() {
        return iconfont;
    }
}
