/*
 * Declares one callback asking the implementer to show the discover-lists tab.
 */
package com.obdalio.uicomponent.interfaces

interface GroceriesMainTabSelector {
    fun selectDiscoverListsTab()
}
