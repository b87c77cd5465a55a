/*
 * Transforms a loaded bitmap before it reaches the result callback.
 */
package com.eldevex.framework.image.data.manager;

import android.graphics.Bitmap;

public interface ImagePostProcessor {

    Bitmap postProcess(Bitmap bitmap);
}
