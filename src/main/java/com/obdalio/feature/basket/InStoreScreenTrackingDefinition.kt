package com.obdalio.feature.basket

import com.obdalio.feature.basket.instorebasket.InStoreScreenTracking
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Referenced in Koin module
@Suppress("unused")
val InStoreScreenTrackingDefinition =
    fun Scope.(params: ParametersHolder): InStoreScreenTracking {
        // Uses nothing from the scope or params, so no other binding can be missing.
        return InStoreScreenTracking()
    }
