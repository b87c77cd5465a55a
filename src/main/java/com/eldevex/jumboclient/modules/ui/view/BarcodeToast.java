/*
 * Shows a short toast built from the toast_barcode layout and slides its anim block horizontally
 * into place. The view is inflated on the first call and reused afterwards. The slide starts from
 * a pre-draw listener, because the image's width and x are only known after layout.
 */
package com.eldevex.jumboclient.modules.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.obdalio.legacy.ui.R;

public class BarcodeToast extends Toast {

    /**
     * Both values are in milliseconds: the delay before the slide and how long it runs.
     */
    public static final int TOAST_START_DELAY = 10;
    public static final int TOAST_DURATION = 500;

    private View toastView;

    public BarcodeToast(Context context) {
        super(context);
    }

    public void showToast(final Context context) {
        if (toastView == null) {
            toastView = LayoutInflater.from(context).inflate(R.layout.toast_barcode, null);
        }

        setDuration(Toast.LENGTH_SHORT);
        setView(toastView);
        show();

        final View animBlock = toastView.findViewById(R.id.toast_anim_block);
        final ImageView toastImage = toastView.findViewById(R.id.toast_image);

        toastView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener is removed first, so the slide starts on the first pre-draw after
                // this call only, not on every frame.
                toastView.getViewTreeObserver().removeOnPreDrawListener(this);

                float imageHalf = toastImage.getWidth();
                float centerPointX = toastImage.getX();

                // The block starts at the image's x minus its full width and moves to its resting
                // place. For example, x 120 and width 80 start it 40 pixels to the right.
                TranslateAnimation transAnim = new TranslateAnimation(centerPointX - imageHalf, 0, 0, 0);
                transAnim.setDuration(TOAST_DURATION);
                transAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                // Fill-after keeps the block at its end position once the slide finishes.
                transAnim.setFillAfter(true);
                transAnim.setStartOffset(TOAST_START_DELAY);
                animBlock.startAnimation(transAnim);
                return true;
            }
        });
    }
}
