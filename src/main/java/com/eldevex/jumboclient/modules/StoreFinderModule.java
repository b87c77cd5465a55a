/*
 * An abstract module with no operations of its own; it only supplies the name StoreFinder through
 * getName, for subclasses to build on.
 */
package com.eldevex.jumboclient.modules;

import android.content.Context;

import com.eldevex.framework.caf.modulestructure.BaseModule;
import com.eldevex.framework.caf.modulestructure.ModuleProvider;

public abstract class StoreFinderModule extends BaseModule {

    public static final String MODULE_NAME = "StoreFinder";

    public StoreFinderModule(Context baseContext, ModuleProvider moduleProvider) {
        super(baseContext, moduleProvider);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }
}
