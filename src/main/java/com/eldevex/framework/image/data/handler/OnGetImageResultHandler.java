/*
 * Callback for an image request, told either the loaded bitmap or the exception that stopped
 * loading, along with the image info it concerns.
 */
package com.eldevex.framework.image.data.handler;

import android.graphics.Bitmap;

import com.eldevex.framework.image.data.ImageInfo;
import com.eldevex.framework.image.exception.GetImageException;

public interface OnGetImageResultHandler {

    void onGetImageSuccess(ImageInfo imageInfo, Bitmap bitmap);

    void onGetImageFailed(ImageInfo imageInfo, GetImageException ex);

}
