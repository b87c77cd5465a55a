/*
 * Constructs a RemindMeViewModel for Koin. Its repository, basket repository and remote logger are
 * resolved from the scope by their constructor parameter types.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.remindme.RemindMeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RemindMeViewModelFactory {
    operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): RemindMeViewModel {
        return RemindMeViewModel(
            repository = scope.get(),
            basketRepository = scope.get(),
            remoteLogger = scope.get()
        )
    }
}
