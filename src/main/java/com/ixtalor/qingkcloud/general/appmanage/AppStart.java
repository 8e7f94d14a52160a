/*
 * Shows a splash screen that fades the inflated app_start layout from half to full opacity over
 * 800 ms. When the animation ends, onAnimationEnd calls redirectTo, which opens HomePageActivity
 * and finishes this activity.
 */
package com.ixtalor.qingkcloud.general.appmanage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.mvc.homepage.HomePageActivity;

/**
 * 启动画面
 */
public class AppStart extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The translucent status bar flag is added only on API 19 and above, where that flag
		// exists.
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		View view = View.inflate(this, R.layout.app_start, null);
		setContentView(view);

		AlphaAnimation aa = new AlphaAnimation(0.5f, 1.0f);
		aa.setDuration(800);
		view.startAnimation(aa);
		aa.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				redirectTo();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	final void redirectTo() {
		Intent intent=new Intent(this, HomePageActivity.class);
		startActivity(intent);
		// Finishing takes the splash off the back stack, so pressing Back on the home page does
		// not return here.
		this.finish();
	}

}
