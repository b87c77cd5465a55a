package com.eldevex.jumboclient.application.ui.views.contentstate;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;

/**
 * An interface that allows the content state to be swapped out.
 */
public interface JumboContentStateInterface {

    /**
     * Set the empty state.
     *
     * @param message   The message to the user describing the reason for empty state.
     */
    void setEmptyState(String message);

    /**
     * Set the empty state.
     *
     * @param message         The message to the user describing the reason for empty state.
     * @param drawableResId   The drawable resource ID to set in the empty state image view.
     */
    void setEmptyState(String message, int drawableResId);

    /**
     * Set the error state.
     *
     * @param err   An error that occurred.
     */
    void setErrorState(CafException err);

    /**
     * Set the busy state.
     */
    void setBusyState();

    /**
     * Set the actual content state to be shown to the user.
     */
    void setContentState();

    /**
     * The ContentStateListener for communication between content state and the content.
     *
     * @param contentStateListener  The content state listener.
     */
    void setContentListener(ContentStateListener contentStateListener);

    /**
     * An interface that allows the content to listen for the content state.
     */
    interface ContentStateListener {

        /**
         * Called when the user asks to retry from the content state.
         */
        void onRetry();
    }
}
