/*
 * Answers requests from a bitmap cache when it can, and otherwise forwards them to a backup
 * manager through a wrapper callback that stores the loaded bitmap before passing it on. The
 * backup only ever sees the wrapper, so each wrapper is recorded under the caller's handler and
 * image info, letting cancelImage hand the backup the same object it was given. The record table
 * is only touched inside synchronized methods, which share the instance lock.
 */
package com.eldevex.framework.image.data.manager.impl;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

import com.eldevex.framework.cache.CacheManager;
import com.eldevex.framework.image.data.ImageInfo;
import com.eldevex.framework.image.data.handler.OnGetImageResultHandler;
import com.eldevex.framework.image.data.manager.ImageManager;
import com.eldevex.framework.image.exception.GetImageException;

public class CachingImageManager extends ImageManager {

    private final ImageManager backupImageManager;
    private final CacheManager<ImageInfo,Bitmap> cacheManager;
    /**
     * Caller handler to (image info to wrapper); one caller can have several images pending but
     * one wrapper per image, and a newer request for the same pair replaces the older entry.
     */
    private final Map<OnGetImageResultHandler, Map<ImageInfo, OnGetImageResultHandler>> pendingWrappers =
            new HashMap<OnGetImageResultHandler, Map<ImageInfo, OnGetImageResultHandler>>();

    public CachingImageManager(ImageManager backupImageManager, CacheManager<ImageInfo, Bitmap> cacheManager) {
        this.backupImageManager = backupImageManager;
        this.cacheManager = cacheManager;
    }

    @Override
    public void getImage(ImageInfo imageInfo, OnGetImageResultHandler onGetImageResultHandler) {
        // A cache hit calls the handler at once on the calling thread, with no wrapper recorded; a
        // null cache manager turns caching off and sends every request to the backup.
        if (cacheManager != null && cacheManager.get(imageInfo) != null){
            onGetImageResultHandler.onGetImageSuccess(imageInfo,cacheManager.get(imageInfo));
            return;
        }
        // Kept so the record is removed under the key it was stored with, whatever info the result
        // carries.
        final ImageInfo requestedImageInfo = imageInfo;
        OnGetImageResultHandler wrapper = new OnGetImageResultHandler() {
            @Override
            public void onGetImageSuccess(ImageInfo imageInfo,Bitmap bitmap) {
                // Passing this makes forgetWrapper remove the entry only while it still holds this
                // wrapper, so a newer request for the same pair keeps its record.
                forgetWrapper(requestedImageInfo, onGetImageResultHandler, this);
                if (cacheManager != null){
                    // Stored under the info the result reports.
                    cacheManager.put(imageInfo,bitmap);
                }
                onGetImageResultHandler.onGetImageSuccess(imageInfo, bitmap);
            }

            @Override
            public void onGetImageFailed(ImageInfo imageInfo, GetImageException ex) {
                forgetWrapper(requestedImageInfo, onGetImageResultHandler, this);
                onGetImageResultHandler.onGetImageFailed(imageInfo, ex);
            }
        };
        // Recorded before the backup call, so a result that arrives during that call still finds
        // an entry to forget instead of leaving one behind.
        rememberWrapper(imageInfo, onGetImageResultHandler, wrapper);
        backupImageManager.getImage(imageInfo, wrapper);
    }

    private synchronized void rememberWrapper(ImageInfo imageInfo, OnGetImageResultHandler handler,
                                              OnGetImageResultHandler wrapper) {
        Map<ImageInfo, OnGetImageResultHandler> byImage = pendingWrappers.get(handler);
        if (byImage == null) {
            byImage = new HashMap<ImageInfo, OnGetImageResultHandler>();
            pendingWrappers.put(handler, byImage);
        }
        byImage.put(imageInfo, wrapper);
    }

    private synchronized void forgetWrapper(ImageInfo imageInfo, OnGetImageResultHandler handler,
                                            OnGetImageResultHandler wrapper) {
        Map<ImageInfo, OnGetImageResultHandler> byImage = pendingWrappers.get(handler);
        if (byImage != null && byImage.get(imageInfo) == wrapper) {
            byImage.remove(imageInfo);
            // Empty inner maps are dropped so the outer map does not keep holding a handler after
            // all its requests end.
            if (byImage.isEmpty()) {
                pendingWrappers.remove(handler);
            }
        }
    }

    private synchronized OnGetImageResultHandler takeWrapper(ImageInfo imageInfo, OnGetImageResultHandler handler) {
        Map<ImageInfo, OnGetImageResultHandler> byImage = pendingWrappers.get(handler);
        if (byImage == null) {
            return null;
        }
        // Returns the wrapper, or null when this pair has no pending request.
        OnGetImageResultHandler wrapper = byImage.remove(imageInfo);
        if (byImage.isEmpty()) {
            pendingWrappers.remove(handler);
        }
        return wrapper;
    }

    @Override
    public void cancelImage(ImageInfo imageInfo, OnGetImageResultHandler onImageDownloadHandler) {
        OnGetImageResultHandler wrapper = takeWrapper(imageInfo, onImageDownloadHandler);
        // With no recorded wrapper, for example after a cache hit or a finished request, the
        // caller's handler is passed on unchanged.
        backupImageManager.cancelImage(imageInfo, wrapper != null ? wrapper : onImageDownloadHandler);
    }
}
