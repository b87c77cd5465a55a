/*
 * Contract for requesting shopping-list autosuggest items, reported to a listener.
 */
package com.eldevex.jumboclient.modules.manager.autosuggest;

import com.eldevex.jumboclient.modules.AutosuggestListener;

public interface AutosuggestManager {

    public void getASforShoppingList(AutosuggestListener autosuggestListener);
}
