package com.obdalio.feature.basket

import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.feature.basket.basket.importdialog.BasketImportScreenTracking
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Referenced in Koin module
@Suppress("unused")
val BasketImportScreenTrackingDefinition =
    fun Scope.(params: ParametersHolder): BasketImportScreenTracking {
        // Only FirebaseAnalyticsAdapter is resolved from the scope, and any parameters passed in params
        // are ignored.
        return BasketImportScreenTracking(
            get<FirebaseAnalyticsAdapter>()
        )
    }
