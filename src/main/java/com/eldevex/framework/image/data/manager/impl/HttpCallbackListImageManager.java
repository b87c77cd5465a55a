/*
 * Merges requests for equal image info into a single call to the wrapped manager, registering
 * itself as that call's handler. The callers for one image share one entry in a list. The first
 * result for that image removes the entry and hands the success or failure to each of its handlers
 * in the order they asked. The list is a plain unlocked ArrayList that every method here reads and
 * changes.
 */
package com.eldevex.framework.image.data.manager.impl;

import android.graphics.Bitmap;

import com.eldevex.framework.image.data.ImageInfo;
import com.eldevex.framework.image.data.handler.OnGetImageResultHandler;
import com.eldevex.framework.image.data.manager.ImageManager;
import com.eldevex.framework.image.exception.GetImageException;

import java.util.ArrayList;
import java.util.List;

public class HttpCallbackListImageManager extends ImageManager implements OnGetImageResultHandler {

    private final ImageManager httpImageManager;
    /**
     * One entry per image that still has callers waiting; lookups are linear scans using equals.
     */
    private final List<CallBackHandlers> callBackHandlers = new ArrayList<CallBackHandlers>();

    public HttpCallbackListImageManager(ImageManager httpImageManager) {
        this.httpImageManager = httpImageManager;
    }

    @Override
    public void getImage(ImageInfo imageInfo, OnGetImageResultHandler onGetImageResultHandler) {
        // requests for an image that is already pending share the same download
        boolean found= false;
        for (CallBackHandlers callBackHandlers:this.callBackHandlers){
            // A null imageInfo never matches, so each null request gets its own entry and its own
            // download.
            if (imageInfo != null && imageInfo.equals(callBackHandlers.imageInfo)){
                callBackHandlers.callBackHandlers.add(onGetImageResultHandler);
                found = true;
                break;
            }
        }
        if (!found){
            CallBackHandlers callBackHandlers = new CallBackHandlers();
            callBackHandlers.callBackHandlers.add(onGetImageResultHandler);
            callBackHandlers.imageInfo = imageInfo;
            this.callBackHandlers.add(callBackHandlers);
            // Only the first request for an image reaches the wrapped manager, with this object as
            // its handler.
            httpImageManager.getImage(imageInfo, this);
        }
    }

    @Override
    public void cancelImage(ImageInfo imageInfo, OnGetImageResultHandler onGetImageResultHandler) {
        this.httpImageManager.cancelImage(imageInfo,onGetImageResultHandler);
        for (CallBackHandlers callBackHandlers:this.callBackHandlers){
            if (imageInfo != null && imageInfo.equals(callBackHandlers.imageInfo)){
                // List.remove drops only the first occurrence, so a handler added twice stays
                // once.
                callBackHandlers.callBackHandlers.remove(onGetImageResultHandler);
                // Once the last caller leaves, the entry goes; a later result for that image then
                // finds nothing and is ignored, and a new request starts a fresh download.
                if (callBackHandlers.callBackHandlers.size() == 0){
                    this.callBackHandlers.remove(callBackHandlers);
                }
                break;
            }
        }
    }

    @Override
    public void onGetImageSuccess(ImageInfo imageInfo,Bitmap bitmap) {
        for (CallBackHandlers callBackHandlers:this.callBackHandlers){
            // A result whose info matches no entry, for example after every caller cancelled,
            // reaches no handler.
            if (imageInfo.equals(callBackHandlers.imageInfo)) {
                // The entry goes before its handlers run, so a handler that cancels or asks for the
                // same image again changes no list that is being walked. Removing while iterating
                // works only because the loop breaks right after.
                this.callBackHandlers.remove(callBackHandlers);
                for (OnGetImageResultHandler onGetImageResultHandler : callBackHandlers.callBackHandlers) {
                    onGetImageResultHandler.onGetImageSuccess(imageInfo, bitmap);
                }
                break;
            }
        }
}

    @Override
    public void onGetImageFailed(ImageInfo imageInfo, GetImageException ex) {
        for (CallBackHandlers callBackHandlers:this.callBackHandlers){
            if (imageInfo.equals(callBackHandlers.imageInfo)) {
                // Same order as for success: the entry goes before its handlers run, and the loop
                // breaks right after.
                this.callBackHandlers.remove(callBackHandlers);
                for (OnGetImageResultHandler onGetImageResultHandler : callBackHandlers.callBackHandlers) {
                    onGetImageResultHandler.onGetImageFailed(imageInfo, ex);
                }
                break;
            }
        }
    }

    private static class CallBackHandlers{
        /**
         * Handlers in request order; the same handler added twice is called twice.
         */
        final List<OnGetImageResultHandler> callBackHandlers = new ArrayList<OnGetImageResultHandler>();
        ImageInfo imageInfo;
    }
}
