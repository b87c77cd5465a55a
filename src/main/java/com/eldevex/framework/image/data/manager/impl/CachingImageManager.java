package com.eldevex.framework.image.data.manager.impl;

import android.graphics.Bitmap;

import com.eldevex.framework.cache.CacheManager;
import com.eldevex.framework.image.data.ImageInfo;
import com.eldevex.framework.image.data.handler.OnGetImageResultHandler;
import com.eldevex.framework.image.data.manager.ImageManager;
import com.eldevex.framework.image.exception.GetImageException;

/**
 * Serves cached bitmaps and otherwise asks the backup manager, caching each success. A null
 * cacheManager disables caching.
 */
public class CachingImageManager extends ImageManager {

    private final ImageManager backupImageManager;
    private final CacheManager<ImageInfo,Bitmap> cacheManager;

    public CachingImageManager(ImageManager backupImageManager, CacheManager<ImageInfo, Bitmap> cacheManager) {
        this.backupImageManager = backupImageManager;
        this.cacheManager = cacheManager;
    }

    @Override
    public void getImage(ImageInfo imageInfo, OnGetImageResultHandler onGetImageResultHandler) {
        if (cacheManager != null && cacheManager.get(imageInfo) != null){
            // A cache hit calls the handler at once on the caller's thread, unlike the backup
            // path.
            onGetImageResultHandler.onGetImageSuccess(imageInfo,cacheManager.get(imageInfo));
            return;
        }
        backupImageManager.getImage(imageInfo,  new OnGetImageResultHandler() {
            @Override
            public void onGetImageSuccess(ImageInfo imageInfo,Bitmap bitmap) {
                if (cacheManager != null){
                    // Stored before the handler runs, so a request made from inside the handler
                    // hits the cache.
                    cacheManager.put(imageInfo,bitmap);
                }
                onGetImageResultHandler.onGetImageSuccess(imageInfo, bitmap);
            }

            @Override
            public void onGetImageFailed(ImageInfo imageInfo, GetImageException ex) {
                onGetImageResultHandler.onGetImageFailed(imageInfo, ex);
            }
        });
    }

    @Override
    public void cancelImage(ImageInfo imageInfo, OnGetImageResultHandler onImageDownloadHandler) {
        backupImageManager.cancelImage(imageInfo, onImageDownloadHandler);
    }
}
