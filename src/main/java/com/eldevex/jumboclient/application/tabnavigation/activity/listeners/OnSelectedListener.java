package com.eldevex.jumboclient.application.tabnavigation.activity.listeners;

/**
 * Receives selection changes for the tab it belongs to.
 */
public interface OnSelectedListener {
    /**
     * Called when this tab becomes the selected tab
     */
    void onSelected();

    /**
     * Called when this tab is no longer the selected tab.
     */
    void onUnselected();
}
