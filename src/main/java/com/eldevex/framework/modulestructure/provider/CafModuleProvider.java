/*
 * Keeps registered modules in a map keyed by each module's name and serves them by name or as a
 * list, with every method locking on this instance.
 */
package com.eldevex.framework.modulestructure.provider;

import com.eldevex.framework.modulestructure.module.Module;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of {@link ModuleProvider}.
 */
public class CafModuleProvider implements ModuleProvider {

    /**
     * Insertion order is kept, so re-registering a name replaces its module but leaves its
     * original list position.
     */
    private final Map<String, Module> modules = new LinkedHashMap<String, Module>();

    private static final String TAG = "CafModuleProvider";


    @Override
    public synchronized Module getModule(final String moduleName) {
        return this.modules.get(moduleName);
    }

    @Override
    public synchronized List<Module> getAllModules() {
        // Returns a copy, so callers can change the list without touching the map.
        return new ArrayList<Module>(this.modules.values());
    }

    @Override
    public synchronized void registerModule(final Module module) {
        this.modules.put(module.getName(), module);
    }

    @Override
    public synchronized boolean hasModules() {
        return !this.modules.isEmpty();
    }

}
