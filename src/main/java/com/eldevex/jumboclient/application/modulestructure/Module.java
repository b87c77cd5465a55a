/*
 * Declares a module's contract: a name used as its registry key, an enabled flag, and lifecycle
 * callbacks.
 */
package com.eldevex.jumboclient.application.modulestructure;

import android.app.Activity;

public interface Module {
    String getName();

    void stop();

    void start(Activity activity);

    boolean isEnabled();

    void onInitialize();

    void afterAllModulesInitialized();

    void onUserSessionReset();

    void onUpgrade(int oldVersion, int newVersion);
}
