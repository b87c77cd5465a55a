/*
 * Builds a CheckoutViewModel for Koin by resolving each of its eight constructor arguments,
 * including the SavedStateHandle, from the given scope. No caller-supplied parameters are read.
 * Every type listed here must therefore be registered in, or reachable from, that scope, or
 * construction fails at resolution time.
 */
package com.obdalio.feature.checkout

import androidx.lifecycle.SavedStateHandle
import com.obdalio.agechecker.AgeCheckerTrackingHelper
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.feature.checkout.analytics.CheckoutAnalytics
import com.obdalio.feature.checkout.ui.CheckoutViewModel
import com.obdalio.libraries.checkout.statemachine.CheckoutStateMachine
import com.obdalio.services.checkout.CheckoutRepository
import com.obdalio.services.checkout.aftersales.AfterSalesRepository
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CheckoutViewModelFactory {
    operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): CheckoutViewModel {
        // The view model receives whichever SavedStateHandle this scope provides, so its saved
        // state is tied to that scope's lifecycle. It is resolved like any other dependency,
        // before the remaining lookups run.
        val handle: SavedStateHandle = scope.get()
        return CheckoutViewModel(
            checkoutStateMachine = scope.get<CheckoutStateMachine>(),
            ageCheckerTrackingHelper = scope.get<AgeCheckerTrackingHelper>(),
            shoppingListRepository = scope.get<ShoppingListRepository>(),
            checkoutRepository = scope.get<CheckoutRepository>(),
            afterSalesRepository = scope.get<AfterSalesRepository>(),
            checkoutAnalytics = scope.get<CheckoutAnalytics>(),
            jumboSharedPreferences = scope.get<JumboSharedPreferences>(),
            savedStateHandle = handle
        )
    }
}
