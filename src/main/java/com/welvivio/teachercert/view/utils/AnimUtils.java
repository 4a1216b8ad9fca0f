/*
 * Shows or hides a view with a fade or a vertical slide. Both public methods build the matching
 * Animation and hand it to run. run makes a shown view visible before animating it, and sets a
 * hidden view to GONE only once the hide animation ends. Any earlier animation on the view is
 * detached and cleared first, so calls can follow each other quickly.
 */
package com.welvivio.teachercert.view.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 控件显示/隐藏动画：淡入淡出、上下滑入滑出
 */
public class AnimUtils {

    public enum AnimState {
        STATE_SHOW, STATE_HIDDEN
    }

    /**
     * 淡入显示或淡出隐藏，隐藏在动画结束后设为 GONE
     */
    public static void animate(View view, AnimState state, long duration) {
        boolean show = state == AnimState.STATE_SHOW;
        Animation animation = show ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
        run(view, animation, show, duration);
    }

    /**
     * 滑入显示或滑出隐藏；fromTop 为 true 时从顶部进出，否则从底部
     */
    public static void slide(View view, AnimState state, long duration, boolean fromTop) {
        boolean show = state == AnimState.STATE_SHOW;
        // With RELATIVE_TO_SELF, -1 places the view one full height above its resting spot and 1
        // places it one height below. A show moves from that edge to 0, and a hide moves from 0 to
        // the edge.
        float edge = fromTop ? -1f : 1f;
        Animation animation = show
                ? new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, edge, Animation.RELATIVE_TO_SELF, 0f)
                : new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, edge);
        run(view, animation, show, duration);
    }

    /**
     * A null view makes the whole call a no-op, whichever animation was built.
     */
    private static void run(final View view, Animation animation, final boolean show, long duration) {
        if (view == null) {
            return;
        }
        animation.setDuration(duration);
        Animation previous = view.getAnimation();
        // The listener is cleared before clearAnimation so that an interrupted hide cannot fire
        // onAnimationEnd and set GONE after a later show has made the view visible.
        if (previous != null) {
            previous.setAnimationListener(null);
        }
        view.clearAnimation();
        if (show) {
            view.setVisibility(View.VISIBLE);
        } else {
            // 动画结束后再隐藏
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
        }
        view.startAnimation(animation);
    }
}
