package com.obdalio.feature.basket

import com.obdalio.feature.basket.instorebasket.bottomsheets.InStoreBasketBottomSheetsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Referenced in Koin module
@Suppress("unused")
val InStoreBasketBottomSheetsViewModelDefinition =
    fun Scope.(params: ParametersHolder): InStoreBasketBottomSheetsViewModel {
        // Uses no dependencies and no parameters, so params may be empty.
        return InStoreBasketBottomSheetsViewModel()
    }
