package com.eldevex.framework.image.data.handler;

/**
 * The interface <code>OnImageSetHandler</code> provides callback methods that Callers can implement to
 * notify them about events occurred during the process of setting images to imageViews
 */
public interface OnImageSetHandler {
    /**
     * Called to notify callers that the image associated with the imageView has
     * been set.
     */
    void onImageSetFinished();
}
