/*
 * Builds a ThankYouViewModel for Koin. The saved state handle, after-sales repository and
 * analytics are all resolved from the scope through the constructor's declared parameter types.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.aftersales.thankyou.ThankYouViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ThankYouViewModelFactory {
    operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): ThankYouViewModel {
        return ThankYouViewModel(
            savedStateHandle = scope.get(),
            afterSalesRepository = scope.get(),
            analytics = scope.get()
        )
    }
}
