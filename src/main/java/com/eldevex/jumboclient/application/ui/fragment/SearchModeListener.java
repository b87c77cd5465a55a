package com.eldevex.jumboclient.application.ui.fragment;

public interface SearchModeListener {

    /**
     * Called when the search mode toggles
     * @param isSearchModeEnabled a boolean indicating the current state of search mode
     */
    void searchModeEnabled(boolean isSearchModeEnabled);
}
