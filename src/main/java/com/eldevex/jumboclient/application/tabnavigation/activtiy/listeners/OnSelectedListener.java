package com.eldevex.jumboclient.application.tabnavigation.activtiy.listeners;

/**
 * Fragments use these callbacks to track whether they are the visible, selected one.
 */
public interface OnSelectedListener {

    /**
     * Is called whenever the fragment is selected and visible.
     */
    void onSelected();

    /**
     * Is called whenever the fragment is no longer visible.
     */
    void onUnselected();
}
