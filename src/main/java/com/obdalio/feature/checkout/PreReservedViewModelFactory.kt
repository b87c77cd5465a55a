/*
 * Builds a PreReservedViewModel for Koin, with all six dependencies resolved from the given scope.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.timeslotselection.prereservedslot.PreReservedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PreReservedViewModelFactory {
    operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): PreReservedViewModel {
        // Each get() call infers its type from the matching constructor parameter. Every one of
        // those types must be registered, or construction fails.
        return PreReservedViewModel(
            checkoutRepository = scope.get(),
            analytics = scope.get(),
            storeIdProvider = scope.get(),
            checkoutSharedPreferences = scope.get(),
            accountDao = scope.get(),
            remoteLogger = scope.get()
        )
    }
}
