package com.eldevex.jumboclient.application.tabnavigation.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Interface used by fragments to provide toolbar content.
 */
public interface DetailToolbarProvider {
    /**
     * Implementing fragments get the same context, container and current content view for both
     * kinds of content.
     */
    View getToolBarContent(Context context, ViewGroup container, View currContentView);
    /**
     * @return the view laid over the content, or null (the default) when there is none
     */
    default View getOverlayContent(Context context, ViewGroup container, View currContentView) {
        return null;
    }
}
