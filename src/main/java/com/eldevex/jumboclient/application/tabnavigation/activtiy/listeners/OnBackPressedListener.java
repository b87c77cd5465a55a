package com.eldevex.jumboclient.application.tabnavigation.activtiy.listeners;

/**
 * Implementations return true to consume the back press so that no later handler receives it.
 */
public interface OnBackPressedListener {

    /**
     * Is called whenever the back button is pressed.
     * If the back action will be handled in the implementing method we return true and no further handlers of the back press are called.
     * If the return is false other listeners are called to handled the back press.
     *
     * @return true if the back press is handled, false otherwise.
     */
    public boolean onBackPressed();
}
