package com.eldevex.framework.caf.modulestructure;

import androidx.annotation.NonNull;

import com.obdalio.base.logger.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of {@link ModuleProvider}
 */
public class CafModuleProvider implements ModuleProvider {

    private static final String TAG = "CafModuleProvider";

    // Synchronize all access to this map
    private final Map<String, Module> modules;

    public CafModuleProvider() {
        // LinkedHashMap keeps registration order, which becomes the order of getAllModules and so
        // of module initialization.
        this.modules = new LinkedHashMap<>();
    }

    @Override
    public synchronized Module getModule(String moduleKey) {
        Module module = modules.get(moduleKey);

        // Retrieving a non-existing module is a programmatic error
        // But we don't break the application, just ignore it
        if (module == null || !module.isEnabled()) {
            Log.w(TAG, "Trying to retrieve not registered / disabled module: " + moduleKey);
            return null;
        }

        return module;
    }

    @Override
    public synchronized List<Module> getAllModules() {
        // A copy, so callers can iterate while other threads register modules; disabled modules
        // are included here.
        return new ArrayList<>(modules.values());
    }

    /**
     * Registers a module, making it available
     *
     * @param module The module to register
     */
    @Override
    public synchronized void registerModule(@NonNull Module module) {
        // Keyed by name: a second module with the same name replaces the first but keeps its
        // original position.
        modules.put(module.getName(), module);
    }

    @Override
    public synchronized boolean hasModules() {
        return !modules.isEmpty();
    }
}
