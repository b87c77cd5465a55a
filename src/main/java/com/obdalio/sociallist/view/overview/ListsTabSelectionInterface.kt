package com.obdalio.sociallist.view.overview

/**
 * Allows other views (fragments/activities) to select a specific tab in the list overview screen.
 */
interface ListsTabSelectionInterface {
    /**
     * Callers use this to switch the list overview to its discover lists tab.
     */
    fun selectDiscoverListsTab()
}
