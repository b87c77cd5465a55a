/*
 * Builds the after-sales navigation target from five path arguments. route is the pattern with
 * placeholders, and build fills the same five segments in the same order. The Bundle is always
 * null.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle

import androidx.compose.animation.AnimatedContentTransitionScope

import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

object AfterSalesDestination {
    private const val afterSalesBaseRoute = "after-sales"
    const val idArg = "id"
    const val typeArg = "type"
    const val cutoffTimeArg = "cutoffTime"
    const val dateArg = "date"
    const val timeSlotArg = "timeSlot"
    /**
     * The order here must match the path assembled in build. For example, build("c", "t", "1",
     * "d", "s") gives "after-sales/c/t/1/d/s", and each segment lines up with cutoffTime, type,
     * id, date and timeSlot.
     */
    const val route = "$afterSalesBaseRoute/{$cutoffTimeArg}/{$typeArg}/{$idArg}/{$dateArg}/{$timeSlotArg}"

    /**
     * This is not an override of the interface hook; callers read it directly and always get
     * Start.
     */
    fun getEnterTransitionDirection(): AnimatedContentTransitionScope.SlideDirection {
        return AnimatedContentTransitionScope.SlideDirection.Start
    }

    fun build(
        cutoffTime: String,
        orderType: String,
        orderId: String,
        orderDate: String,
        timeSlot: String,
    ): CheckoutNavigationCommand {
        return object : CheckoutNavigationCommand {
            override val destination = "$afterSalesBaseRoute/$cutoffTime/$orderType/$orderId/$orderDate/$timeSlot"
            override val baseRoute = afterSalesBaseRoute
            override val bundle: Bundle?
                get() = null
        }
    }
}
