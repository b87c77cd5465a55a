package com.eldevex.framework.caf.modulestructure;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Provides access to all modules currently registered in an application.
 *
 * A module should be registered in the provider on the Application's startup, so that all of them
 * are accessible from anywhere.
 * Modules must be registered before any module gets started
 */
public interface ModuleProvider {

    /**
     * Gets the module with the key provided. If the module is not registered or not enabled, it
     * returns null
     *
     * @param moduleKey the module to retrieve
     * @return the module, or null if not registered previously or not enabled
     */
    Module getModule(String moduleKey);

    /**
     * Returns the list of modules registered
     *
     * @return a list (new copy) of the modules
     */
    List<Module> getAllModules();

    /**
     * Registers a {@link Module}, making it available in future calls to
     * {@link ModuleProvider#getModule(String)}
     *
     * @param module The module to register
     */
    void registerModule(@NonNull Module module);

    /**
     * Determines if any module has been registered
     *
     * @return if there are any registered modules
     */
    boolean hasModules();

}
