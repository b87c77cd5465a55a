/*
 * Blurs a downloaded bitmap by passing it and 90 to ImageUtil.applyFullSizeBlur, then recycles the
 * input, so only the returned bitmap may be used afterwards.
 */
package com.eldevex.jumboclient.application.httpnetwork;

import android.graphics.Bitmap;

import com.eldevex.framework.image.ImageUtil;
import com.eldevex.framework.image.data.manager.ImagePostProcessor;

public class JumboImageBlurPostProcessor implements ImagePostProcessor {

    public static final String IMAGE_BLUR = "BLUR_EFFECT";

    @Override
    public Bitmap postProcess(Bitmap bitmap) {
        Bitmap applyBlur = ImageUtil.applyFullSizeBlur(bitmap, 90);
        bitmap.recycle();
        return applyBlur;
    }

}
