/*
 * Lazily builds one autosuggest manager on the first request and returns that same instance on
 * every later call, holding it in a static field.
 */
package com.eldevex.jumboclient.modules.ui.classwiring.autosuggest;

import com.eldevex.jumboclient.modules.manager.autosuggest.AutosuggestManager;
import com.eldevex.jumboclient.modules.manager.autosuggest.impl.AutosuggestManagerImpl;

/**
 * Responsible for serving required instances
 */
public class AsClassWiring {

    private static AutosuggestManager autosuggestListManager;

    public static AutosuggestManager getAutosuggestManager() {
        if(autosuggestListManager == null) {
            autosuggestListManager = new AutosuggestManagerImpl();
        }
        return autosuggestListManager;
    }
}
