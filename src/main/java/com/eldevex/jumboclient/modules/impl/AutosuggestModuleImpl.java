/*
 * Autosuggest module that exposes its latest constructed instance through a static accessor and
 * forwards shopping-list suggestion requests to the manager from AsClassWiring.
 */
package com.eldevex.jumboclient.modules.impl;

import android.content.Context;

import com.eldevex.framework.caf.modulestructure.ModuleProvider;
import com.eldevex.jumboclient.modules.AutosuggestListener;
import com.eldevex.jumboclient.modules.AutosuggestModule;
import com.eldevex.jumboclient.modules.ui.classwiring.autosuggest.AsClassWiring;

public class AutosuggestModuleImpl extends AutosuggestModule {

    private static AutosuggestModule mAutosuggestModule;


    public AutosuggestModuleImpl(Context context, ModuleProvider moduleProvider) {
        super(context, moduleProvider);
        // Each construction overwrites the static reference, so getModule returns the most recent
        // instance, or null before any is constructed.
        mAutosuggestModule = this;
    }

    public static AutosuggestModule getModule() {
        return mAutosuggestModule;
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
    }

    @Override
    public void onUpgrade(int oldVersion, int newVersion) {
        // nothing to do here
    }

    @Override
    public void getASforShoppingList(final AutosuggestListener autosuggestListener) {
        AsClassWiring.getAutosuggestManager().getASforShoppingList(autosuggestListener);
    }

}
