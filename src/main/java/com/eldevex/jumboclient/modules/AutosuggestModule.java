/*
 * An abstract module that reports the name AutosuggestModule. A subclass fetches the shopping list
 * suggestions and hands the terms, or a CafException on failure, to the given AutosuggestListener.
 */
package com.eldevex.jumboclient.modules;

import android.content.Context;

import com.eldevex.framework.caf.modulestructure.BaseModule;
import com.eldevex.framework.caf.modulestructure.ModuleProvider;

public abstract class AutosuggestModule extends BaseModule {

    public static final String MODULE_NAME = "AutosuggestModule";

    public AutosuggestModule(Context baseContext, ModuleProvider moduleProvider) {
        super(baseContext, moduleProvider);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    /**
     * Fetches the suggested terms for adding items to the shopping list.
     */
    public abstract void getASforShoppingList(AutosuggestListener autosuggestListener);
}
