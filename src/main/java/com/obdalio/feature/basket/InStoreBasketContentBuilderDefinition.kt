package com.obdalio.feature.basket

import com.obdalio.feature.basket.instorebasket.InStoreBasketContentBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Referenced in Koin module
@Suppress("unused")
val InStoreBasketContentBuilderDefinition =
    fun Scope.(params: ParametersHolder): InStoreBasketContentBuilder {
        // Needs no dependencies and ignores params, so it resolves without parameters.
        return InStoreBasketContentBuilder()
    }
