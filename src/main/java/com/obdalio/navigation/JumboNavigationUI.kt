package com.obdalio.navigation

import android.view.Menu
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions

/**
 * Bottom navigation selection for the home shell. Unlike NavigationUI.onNavDestinationSelected no
 * back stack state is saved or restored, so selecting a tab (also from a nested screen of that
 * tab) always opens the tab's root destination.
 */
object JumboNavigationUI {

    fun onNavDestinationSelected(item: MenuItem, navController: NavController): Boolean {
        val builder = NavOptions.Builder().setLaunchSingleTop(true)
        // Secondary menu items are stacked on top of the current screen instead of replacing it.
        if (item.order and Menu.CATEGORY_SECONDARY == 0) {
            builder.setPopUpTo(navController.graph.findStartDestination().id, inclusive = false)
        }
        return try {
            navController.navigate(item.itemId, null, builder.build())
            navController.currentDestination?.hierarchy?.any { it.id == item.itemId } == true
        } catch (e: IllegalArgumentException) {
            // The item does not lead to a destination reachable from the current one.
            false
        }
    }
}
