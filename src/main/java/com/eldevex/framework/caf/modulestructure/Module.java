package com.eldevex.framework.caf.modulestructure;

import android.app.Activity;

import androidx.annotation.Nullable;

/**
 * Represents a module in the application.
 * A module is in charge of handling their data, continuously transacting
 * with both them backend and the app's local storage if needed.
 */
public interface Module {
    /**
     * Used as the key in CafModuleProvider, so a later module registered under the same name
     * replaces the earlier one. At startup, CafApplication runs onInitialize on every module in
     * registration order, then afterAllModulesInitialized on every module, then onUpgrade only
     * when a previous app version was stored and differs.
     */
    String getName();

    /**
     * Provide a boolean to indicate whether this module is enabled. A disabled module
     * can't be retrieved in any way from the application.
     *
     * @return if the module is enabled.
     */
    boolean isEnabled();

    /**
     * Even though the {@link Module} can be retrieved independently anywhere
     * in the app's lifetime, there are some actions which might necessarily need
     * to be done at the application's startup.
     */
    void onInitialize();

    /**
     * called after attempted to perform onInitialize on all modules. This method should be use to
     * perform any initialization that requires other modules to be properly initialized.
     */
    void afterAllModulesInitialized();

    /**
     * When there is a user session change in the environment, such as logging out, the module
     * has to consider its data to be kept only locally, with some exceptions. Everything not
     * stored in the local storage (i.e. everything stored in memory or file storage) has to be
     * reset to a non-user mode.
     */
    void onUserSessionReset();

    /**
     * When the module is (re-)started, the activity can be available to show modules
     * activated by deep-links.
     * An exception should be thrown when the activity is necessary in the view and not
     * provided
     *
     * @param activity the current activity
     */
    void start(@Nullable Activity activity);


    /**
     * Called when the module is stopped.
     */
    void stop();

    /**
     * @param oldVersion previous application version
     * @param newVersion current application version
     */
    void onUpgrade(int oldVersion, int newVersion);
}
