/*
 * Abstraction for opening the SUP info screen on a given NavController.
 */
package com.obdalio.sup.navigation

import androidx.navigation.NavController

interface SupNavigation {
    fun navigateToSupInfo(navController: NavController)
}
