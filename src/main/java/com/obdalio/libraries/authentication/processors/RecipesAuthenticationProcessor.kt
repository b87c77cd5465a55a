/*
 * Answers DEFAULT when the destination just below the current one carries the recipes main label,
 * and otherwise defers to the next processor.
 */
package com.obdalio.libraries.authentication.processors

import androidx.navigation.NavController

class RecipesAuthenticationProcessor : AuthenticationEventProcessor() {

    override fun handleEvent(navController: NavController): AuthenticationEventResult? {
        // Label of the destination below the current one in the back stack
        val previousBackStackDestinationId = navController
            .previousBackStackEntry
            ?.destination
            ?.label

        // toString on a null label gives "null", so a missing previous entry, destination or label
        // falls through to the next processor instead of throwing.
        return if (previousBackStackDestinationId.toString() == recipesMainFragment)
            AuthenticationEventResult.DEFAULT
        else {
            executeNext(navController)
        }
    }

    companion object {
        /**
         * Matched against the destination's label, not its id, so it must equal the label text
         * given to that destination.
         */
        const val recipesMainFragment = "RecipesMainFragment"
    }
}
