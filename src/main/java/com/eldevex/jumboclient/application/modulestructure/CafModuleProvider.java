/*
 * Keeps modules by name in registration order. Every public method is synchronized on the
 * provider. Lookup by name hides disabled modules and logs a warning, while getAllModules returns
 * a copied list that includes disabled ones.
 */
package com.eldevex.jumboclient.application.modulestructure;

import com.eldevex.framework.logger.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CafModuleProvider implements ModuleProvider {
    private static final String TAG = "CafModuleProvider";


    private final Map<String, Module> 	modules = new LinkedHashMap<>();


    @Override
    public synchronized Module getModule(String name) {
        Module result = modules.get(name);
        if (result == null || !result.isEnabled()) {
            result = null;
            Log.w(TAG, "Trying to retrieve not registered / disabled module: " + name);
        }
        return result;
    }

    @Override
    public synchronized List<Module> getAllModules() {
        return new ArrayList<>(modules.values());
    }

    public synchronized void registerModule(Module module) {
        // A second module with the same name replaces the first but keeps its original place in
        // the order.
        modules.put(module.getName(), module);
    }


    public synchronized boolean hasModules() {
        return !modules.isEmpty();
    }

}
