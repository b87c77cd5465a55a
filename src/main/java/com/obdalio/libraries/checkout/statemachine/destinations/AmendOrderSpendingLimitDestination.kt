package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

/**
 * The dialog shown when an amended order exceeds the spending limit; the formatted excess amount
 * travels in the path.
 */
object AmendOrderSpendingLimitDestination {
    private const val spendingLimitBaseRoute = "order-spending-limit"
    private const val amountArg = "amount"
    const val route = "$spendingLimitBaseRoute/{$amountArg}"

    val arguments = listOf(
        navArgument(amountArg) { type = NavType.StringType },
    )

    fun build(amount: String): CheckoutNavigationCommand = object : CheckoutNavigationCommand {
        override val destination = "$spendingLimitBaseRoute/$amount"
        override val baseRoute = spendingLimitBaseRoute
        override val bundle: Bundle? = null
    }
}
