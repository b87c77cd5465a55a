package com.eldevex.framework.image.data.manager;

import android.graphics.Bitmap;

import com.eldevex.framework.image.data.ImageInfo;
import com.eldevex.framework.image.data.handler.OnGetImageResultHandler;
import com.eldevex.framework.image.exception.GetImageException;

import java.util.ArrayList;
import java.util.List;

/**
 * This class implements {@link ImageManager}. This manager class fetches image from web server.
 * It also stores each incoming image request in a callback list, grouping the handlers per image.
 * When the image is retrieved from the web server all the handlers that requested
 * that image get notified.
 */
public class HttpCallbackListImageManager extends ImageManager implements OnGetImageResultHandler {

    /**
     * One entry per distinct image, each holding every handler still waiting for that image.
     */
    private final List<CallBackHandlers> callBackHandlers = new ArrayList<CallBackHandlers>();

    private final HttpImageManager httpImageManager;

    public HttpCallbackListImageManager(HttpImageManager httpImageManager) {
        this.httpImageManager = httpImageManager;
    }

    /**
     * Retrieve the image represented by the imagInfo instance from the web server. If
     * the same image was previously requested then create one single callback list of various requestors
     * who requested the image. This is to optimize multiple requests for the same image. Notify each and every
     * listener once the image is retrieved.
     * {@inheritDoc}
     */
    @Override
    public void getImage(ImageInfo imageInfo, OnGetImageResultHandler onGetImageResultHandler) {

        // A null imageInfo never matches an entry, so each such request gets its own entry and its
        // own fetch. Adding the same handler twice means it is notified twice.
        boolean found = false;
        for (CallBackHandlers handlers : callBackHandlers) {
            if (imageInfo != null
                    && imageInfo.equals(handlers.imageInfo)) {
                handlers.callBackHandlers.add(onGetImageResultHandler);
                found = true;
                break;
            }
        }

        if (!found) {
            CallBackHandlers cbh = new CallBackHandlers();
            cbh.callBackHandlers.add(onGetImageResultHandler);
            cbh.imageInfo = imageInfo;
            callBackHandlers.add(cbh);
            // Only the first request for an image starts a download, with this manager as the
            // handler so it can pass the result to every waiting handler.
            httpImageManager.getImage(imageInfo, this);
        }
    }

    /**
     * Cancels the request of the given handler for the image and removes the
     * image's callback list once it holds no more handlers.
     * {@inheritDoc}
     */
    @Override
    public void cancelImage(ImageInfo imageInfo, OnGetImageResultHandler onGetImageResultHandler) {

        httpImageManager.cancelImage(imageInfo, onGetImageResultHandler);


        for (CallBackHandlers handlers : callBackHandlers) {

            if (imageInfo != null
                    && imageInfo.equals(handlers.imageInfo)) {
                handlers.callBackHandlers.remove(onGetImageResultHandler);
                // Once the last handler leaves, the entry is removed. A result that arrives
                // afterwards finds no entry and is dropped, and the next request for that image
                // starts a new fetch.
                if (handlers.callBackHandlers.size() == 0) {
                    callBackHandlers.remove(handlers);
                }
                break;
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onGetImageSuccess(ImageInfo imageInfo, Bitmap bitmap) {

        for (CallBackHandlers handlers : callBackHandlers) {
            if (imageInfo.equals(handlers.imageInfo)) {
                // The entry is removed first, so a later request fetches the image again, and a
                // handler that cancels or asks again changes no list that is being walked.
                // Removing from the list inside the loop is only safe because the loop breaks
                // right after. Handlers are called in the order they asked.
                callBackHandlers.remove(handlers);
                for (OnGetImageResultHandler handler : handlers.callBackHandlers) {
                    handler.onGetImageSuccess(imageInfo, bitmap);
                }
                break;
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onGetImageFailed(ImageInfo imageInfo, GetImageException e) {

        for (CallBackHandlers handlers : callBackHandlers) {
            if (imageInfo.equals(handlers.imageInfo)) {
                callBackHandlers.remove(handlers);
                for (OnGetImageResultHandler handler : handlers.callBackHandlers) {
                    handler.onGetImageFailed(imageInfo, e);
                }
                break;
            }
        }
    }

    private class CallBackHandlers {

        ImageInfo imageInfo;
        final List<OnGetImageResultHandler> callBackHandlers = new ArrayList<OnGetImageResultHandler>();
    }
}
