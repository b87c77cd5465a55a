/*
 * Plays a short pop on a checkmark view. When the view is about to draw, both axes scale from 1 up
 * to 1.4 and back over 200 ms around the view's centre. An optional listener is told when the set
 * starts and ends, along with the caller's position. It also gets onAnimationEnd when the set is
 * cancelled, so callers that wait for the end are released on either path.
 */
package com.eldevex.jumboclient.modules.ui.view.products.helper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

public class AnimationHelper {

    /**
     * The callbacks carry the position passed to overshootCheckmark, so one listener can serve
     * many rows.
     */
    public interface AnimationListener {
        void onAnimationStart(int position);

        void onAnimationEnd(int position);
    }

    public static void overshootCheckmark(final View checkmark, final int position, final AnimationListener listener) {
        checkmark.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener is removed before any work, so the pop runs once per call, on the
                // first pre-draw.
                checkmark.getViewTreeObserver().removeOnPreDrawListener(this);

                // The pivot is set here because width and height exist only after measuring. A
                // centre pivot keeps the pop from shifting the checkmark.
                checkmark.setPivotX(checkmark.getWidth() / 2.0f);
                checkmark.setPivotY(checkmark.getHeight() / 2.0f);

                ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(checkmark, "scaleX", 1, 1.4f, 1)
                        .setDuration(200);

                ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(checkmark, "scaleY", 1, 1.4f, 1)
                        .setDuration(200);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(scaleXAnim, scaleYAnim);
                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (listener != null) {
                            listener.onAnimationStart(position);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (listener != null) {
                            listener.onAnimationEnd(position);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        if (listener != null) {
                            listener.onAnimationEnd(position);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                animatorSet.start();
                // Returning false cancels this draw pass, and the next frame is drawn with the
                // animation already running.
                return false;
            }

        });
    }

}
