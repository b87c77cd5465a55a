/*
 * Base type for image sources that deliver results through a callback; the shared instance comes
 * from the Koin container, and the implementations wrap one another to add caching, request
 * sharing and background loading.
 */
package com.eldevex.framework.image.data.manager;

import com.eldevex.framework.image.data.ImageInfo;
import com.eldevex.framework.image.data.handler.OnGetImageResultHandler;

import org.koin.java.KoinJavaComponent;

public abstract class ImageManager {

    public static ImageManager getImageManager() {
        return (ImageManager) KoinJavaComponent.get(ImageManager.class);
    }

    public abstract void getImage(ImageInfo imageInfo,
                                  OnGetImageResultHandler onGetImageResultHandler);

    public abstract void cancelImage(ImageInfo imageInfo, OnGetImageResultHandler onGetImageResultHandler);

}
