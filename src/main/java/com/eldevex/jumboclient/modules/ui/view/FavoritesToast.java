/*
 * Shows a centred toast built from the favorites_toast layout, with its text set on each call.
 * Once the toast has been laid out, it slides an inner block in from below or down out of view.
 * While that slide runs, the passed favourite button is made unclickable. The inflated view is
 * kept in toastView and reused by later calls on the same instance.
 */
package com.eldevex.jumboclient.modules.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obdalio.legacy.ui.R;

public class FavoritesToast extends Toast {

    /**
     * Length of the slide in milliseconds, used by addTranslateAnimation.
     */
    private static final int TOAST_DURATION = 900;
    private static final int TOAST_START_DELAY = 10;

    private View toastView;

    public FavoritesToast(Context context) {
        super(context);
    }

    public void showToast(Context context, final boolean in, String toastCopy, final CheckableImageView favouriteButton) {

        // Inflated only on the first call; later calls reuse the view and only replace its text.
        if (toastView == null)
            toastView = LayoutInflater.from(context).inflate(R.layout.favorites_toast, null);

        ((TextView) toastView.findViewById(R.id.txt_toast)).setText(toastCopy);

        setDuration(Toast.LENGTH_SHORT);
        setGravity(Gravity.CENTER, 0, 0);
        setView(toastView);
        show();

        final View animBlock = toastView.findViewById(R.id.toast_anim_block);
        final ImageView toastImage = (ImageView) toastView.findViewById(R.id.toast_image);
        // Sizes and positions are known only after layout, so the slide distances are read just
        // before the first draw.
        toastView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes each showToast call run its animation once,
                // not on every redraw.
                toastView.getViewTreeObserver().removeOnPreDrawListener(this);
                float yTo = toastImage.getHeight();
                float yFrom = toastImage.getY();
                if (in) {
                    // Slide in: the block starts below by the image height plus its y and ends in
                    // place. For example, a height of 40 and a y of 10 start it 50 pixels lower.
                    addTranslateAnimation(new TranslateAnimation(0, 0, yTo + yFrom, 0), favouriteButton, animBlock);
                } else {
                    // Slide out: the block moves down by the image height from its laid-out place.
                    addTranslateAnimation(new TranslateAnimation(0, 0, 0, yTo), favouriteButton, animBlock);
                }

                return true;
            }

        });
    }

    private void addTranslateAnimation(TranslateAnimation animation, final CheckableImageView favouriteButton, View animBlock) {
        animation.setDuration(TOAST_DURATION);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        // Keeps the block at its end position after the slide, so a block slid out stays hidden.
        animation.setFillAfter(true);
        animation.setStartOffset(TOAST_START_DELAY);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation anim) {
                // Blocks taps on the button while the slide runs; onAnimationEnd turns them back
                // on.
                favouriteButton.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animation anim) {
                favouriteButton.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Do nothing for now
            }
        });
        animBlock.startAnimation(animation);
    }
}
