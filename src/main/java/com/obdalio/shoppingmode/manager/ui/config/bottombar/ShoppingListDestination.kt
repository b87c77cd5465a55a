package com.obdalio.shoppingmode.manager.ui.config.bottombar

import androidx.navigation.NavController

import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.shoppingmode.manager.ShoppingListNavigation

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Provides a [NavController] navigation action to be executed when the shopping list panel is expanded.
 *
 * TODO: Find a better name for this?
 */
interface ShoppingListDestination : KoinComponent {
    /**
     * Resolved through Koin on every read rather than held in a field, so implementing objects
     * need no constructor injection.
     */
    val jumboSharedPreferences: JumboSharedPreferences
        get() = get()

    /**
     * Resolved through Koin on each access, like the preferences above.
     */
    val shoppingListNavigation: ShoppingListNavigation
        get() = get()

    /**
     * Provides a [NavController] lambda function to be executed when the shopping list panel is expanded.
     *
     * @return A lambda function that takes a [NavController] and performs navigation actions.
     */
    val navigationAction: (NavController) -> Unit
}
