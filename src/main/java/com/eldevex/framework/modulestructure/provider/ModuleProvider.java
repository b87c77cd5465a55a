/*
 * Declares module lookup by name, listing of all modules, registration and an emptiness check.
 */
package com.eldevex.framework.modulestructure.provider;

import com.eldevex.framework.modulestructure.module.Module;

import java.util.List;

/**
 * Give access to module instances.
 */
public interface ModuleProvider {
    Module getModule( String name );

    List<Module> getAllModules();

    void registerModule( Module module );

    boolean hasModules();
}
