/*
 * Shows a message through BaseActivity.showToast when the given context is that activity type; any
 * other context, or any exception, shows nothing.
 */
package com.ixtalor.qingkcloud.helper;

import android.content.Context;
import android.widget.Toast;

import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;

public class ToaskShow {
    private static Toast mToast=null;

    public static void showToast(Context context,String text,int duration){
  try {
      BaseActivity activity= (BaseActivity) context;
      activity.showToast(text);
  }catch (Exception e){

  }

    }
}
