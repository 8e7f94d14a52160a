// Stand-in for the SlidingMenu library: a replacement written for this project, called members only.
// A frame that takes over an activity's content and lays a menu view over one side of it:
// showMenu/showContent/toggle open and close it; tapping the uncovered content closes it.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;
    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;

    private final FrameLayout contentHolder;
    private final View dimmer;
    private final FrameLayout menuHolder;
    private View menu;
    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int shadowWidth;
    private int behindOffset;
    private float fadeDegree = 0.33f;
    private boolean menuShowing;
    private float downX;
    private boolean edgeDown;

    public SlidingMenu(Context context) {
        super(context);
        contentHolder = new FrameLayout(context);
        addView(contentHolder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dimmer = new View(context);
        dimmer.setBackgroundColor(Color.BLACK);
        dimmer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showContent();
            }
        });
        addView(dimmer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        menuHolder = new FrameLayout(context);
        menuHolder.setClickable(true);
        addView(menuHolder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        applyState();
    }

    public void setMode(int mode) {
        this.mode = mode;
        applyState();
    }

    public void setTouchModeAbove(int touchMode) {
        touchModeAbove = touchMode;
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
        // The shadow is only the menu frame's elevation here; the library uses this width for a
        // shadow drawable drawn at the content's edge.
        menuHolder.setElevation(shadowWidth);
    }

    /** How much of the content stays uncovered beside the open menu. */
    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        applyState();
    }

    public void setFadeDegree(float degree) {
        fadeDegree = degree;
        applyState();
    }

    /** Moves the activity's content (or whole window content for SLIDING_WINDOW) into this frame. */
    public void attachToActivity(Activity activity, int slideStyle, boolean actionbarOverlay) {
        ViewGroup host = slideStyle == SLIDING_WINDOW
                ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        while (host.getChildCount() > 0) {
            View child = host.getChildAt(0);
            host.removeViewAt(0);
            contentHolder.addView(child);
        }
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutResId) {
        menuHolder.removeAllViews();
        menu = LayoutInflater.from(getContext()).inflate(layoutResId, menuHolder, false);
        menuHolder.addView(menu);
    }

    public View getMenu() {
        return menu;
    }

    /**
     * Opens at once with no slide animation; the library's showMenu slides the content aside by
     * default. showContent and toggle likewise switch instantly here.
     */
    public void showMenu() {
        menuShowing = true;
        applyState();
    }

    public void showContent() {
        menuShowing = false;
        applyState();
    }

    public void toggle() {
        menuShowing = !menuShowing;
        applyState();
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    /** A swipe from the menu's side (its edge for TOUCHMODE_MARGIN) toward the middle opens the menu. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Unlike the library, the content never follows the finger and a swipe cannot close the
        // menu. Once a drag passes the 24 dp margin, the menu simply opens, and every event still
        // goes on to the children.
        if (menuShowing || touchModeAbove == TOUCHMODE_NONE) {
            return false;
        }
        int width = getWidth();
        float margin = 24 * getResources().getDisplayMetrics().density;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            edgeDown = touchModeAbove == TOUCHMODE_FULLSCREEN
                    || (mode == RIGHT ? downX >= width - margin : downX <= margin);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && edgeDown) {
            float dx = ev.getX() - downX;
            if (mode == RIGHT ? dx < -margin : dx > margin) {
                edgeDown = false;
                showMenu();
            }
        }
        return false;
    }

    private void applyState() {
        LayoutParams lp = (LayoutParams) menuHolder.getLayoutParams();
        lp.gravity = (mode == RIGHT ? Gravity.END : Gravity.START) | Gravity.FILL_VERTICAL;
        int width = getResources().getDisplayMetrics().widthPixels - behindOffset;
        lp.width = width > 0 ? width : LayoutParams.MATCH_PARENT;
        menuHolder.setLayoutParams(lp);
        menuHolder.setVisibility(menuShowing ? VISIBLE : GONE);
        dimmer.setAlpha(Math.max(0f, Math.min(1f, fadeDegree)));
        dimmer.setVisibility(menuShowing ? VISIBLE : GONE);
    }
}
