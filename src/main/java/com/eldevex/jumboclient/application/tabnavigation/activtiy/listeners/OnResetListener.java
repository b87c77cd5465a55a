package com.eldevex.jumboclient.application.tabnavigation.activtiy.listeners;

/**
 * Listener for fragments that can be resetted.
 */
public interface OnResetListener {

    /**
     * Callback when a reset is requested.
     */
    public void onReset();
}
