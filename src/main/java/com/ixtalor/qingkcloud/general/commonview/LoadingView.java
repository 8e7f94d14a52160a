/*
 * Shows a looping frame animation as a loading indicator. getInstance lazily creates one shared
 * view under a class lock, while the public constructor still allows separate instances. initView
 * inflates the layout into this view, then starts the animation that is drawn as the image's
 * background.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.zhy.autolayout.utils.AutoUtils;

public class LoadingView extends RelativeLayout {
    private LayoutInflater inflater;

    private Context myContext;
    /**
     * One instance is kept for the whole process and is built with the application Context;
     * later calls ignore their argument.
     */
    private static LoadingView instance;
    public static synchronized LoadingView getInstance(Context myContext) {
        if(instance == null){
            instance = new LoadingView(myContext.getApplicationContext());
        }
        return instance;
    }

    public LoadingView(Context context) {
        super(context);
        myContext = context;
        initView();
    }

    private void initView(){
        inflater = LayoutInflater.from(myContext);
        inflater.inflate(R.layout.loadingview,this);
        ButterKnife.bind(this);
        /** 处理加载动画 */
        ImageView image = (ImageView) findViewById(R.id.sdmtv_loading_image);
        // The cast assumes the layout gives the image an AnimationDrawable background, and any
        // other drawable throws ClassCastException here.
        AnimationDrawable ad = (AnimationDrawable) image.getBackground();
        // setOneShot(false) makes the frames repeat until the animation is stopped.
        ad.setOneShot(false);
        ad.start();
        AutoUtils.auto(this);
    }
}
