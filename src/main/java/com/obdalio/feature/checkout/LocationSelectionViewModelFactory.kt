/*
 * Creates the LocationSelectionViewModel for Koin from four scope-resolved dependencies: the saved
 * state handle, the checkout repository, the remote logger and the selection tracker. The object
 * is internal, so only this module can reference it directly.
 */
package com.obdalio.feature.checkout

import androidx.lifecycle.SavedStateHandle
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.feature.checkout.analytics.PupHdSelectionAnalyticsScreenTracking
import com.obdalio.feature.checkout.timeslotselection.puphdselection.LocationSelectionViewModel
import com.obdalio.services.checkout.CheckoutRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocationSelectionViewModelFactory {
    operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): LocationSelectionViewModel {
        val handle: SavedStateHandle = scope.get()
        return LocationSelectionViewModel(
            savedStateHandle = handle,
            checkoutRepository = scope.get<CheckoutRepository>(),
            remoteLogger = scope.get<RemoteLogger>(),
            analyticsTracker = scope.get<PupHdSelectionAnalyticsScreenTracking>(),
        )
    }
}
