/*
 * Loads the bitmap an image info describes, signalling failure with GetImageException;
 * AsyncImageManager calls it on its worker threads.
 */
package com.eldevex.framework.image.data.manager;

import android.graphics.Bitmap;

import com.eldevex.framework.image.data.ImageInfo;
import com.eldevex.framework.image.exception.GetImageException;

public interface ImageDownloadService {

    Bitmap fetchImage(ImageInfo imageInfo) throws GetImageException;
}
