/*
 * Callback interface with a single reset notification and no arguments.
 */
package com.eldevex.jumboclient.application.tabnavigation.activity.listeners;

public interface OnResetListener {
    void onReset();
}
