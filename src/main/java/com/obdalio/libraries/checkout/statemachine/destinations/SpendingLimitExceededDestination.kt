package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

/**
 * The dialog shown when a B2B order exceeds the spending limit. The excess and the master email
 * (null for a main account, sent as the text "null") travel in the path.
 */
object SpendingLimitExceededDestination {
    private const val spendingLimitExceededBaseRoute = "spending-limit-exceeded"
    private const val spendingLimitExcessArg = "spendingLimitExcess"
    private const val masterEmailArg = "masterEmail"
    const val route = "$spendingLimitExceededBaseRoute/{$spendingLimitExcessArg}/{$masterEmailArg}"

    val arguments = listOf(
        navArgument(spendingLimitExcessArg) { type = NavType.StringType },
        navArgument(masterEmailArg) {
            type = NavType.StringType
            nullable = true
        },
    )

    fun build(spendingLimitExcess: String, masterEmail: String?): CheckoutNavigationCommand =
        object : CheckoutNavigationCommand {
            override val destination = "$spendingLimitExceededBaseRoute/$spendingLimitExcess/$masterEmail"
            override val baseRoute = spendingLimitExceededBaseRoute
            override val bundle: Bundle? = null
        }
}
