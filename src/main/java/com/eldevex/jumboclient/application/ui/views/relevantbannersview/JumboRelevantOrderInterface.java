package com.eldevex.jumboclient.application.ui.views.relevantbannersview;

/**
 * handles the busy and clickable state of a container view
 */
public interface JumboRelevantOrderInterface {

    /**
     * Implementations show a busy state and stop accepting clicks.
     */
    void setBusyState();

    void setClickableState();

}
