/*
 * Builds navigation commands for the service code confirmation screen, where the order id is a
 * path segment. The route template and argument list describe the {orderId} pattern, with the
 * argument typed as a nullable string. build fills the same base route with a concrete id.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

internal const val destinationOrderIdArg = "orderId"

/**
 * The service code confirmation screen of an order; the order id travels in the path.
 */
object ServiceCodeConfirmationDestination {
    private const val serviceCodeBaseRoute = "service-code-confirmation"
    const val route = "$serviceCodeBaseRoute/{$destinationOrderIdArg}"

    val arguments = listOf(
        navArgument(destinationOrderIdArg) {
            type = NavType.StringType
            nullable = true
        }
    )

    /**
     * Each call returns a new object; build("A1") gives destination service-code-confirmation/A1
     * with base route service-code-confirmation.
     */
    fun build(orderId: String?): CheckoutNavigationCommand = object : CheckoutNavigationCommand {
        override val destination = "$serviceCodeBaseRoute/$orderId"
        override val baseRoute = serviceCodeBaseRoute
        override val bundle: Bundle? = null
    }
}
