/*
 * Koin factory lambda that builds a CategoryLocationBottomSheetViewModel with no constructor
 * arguments, reading nothing from the scope or params, so it resolves without parameters.
 */
package com.obdalio.feature.basket

import com.obdalio.feature.basket.instorebasket.bottomsheets.storelocation.CategoryLocationBottomSheetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Referenced in Koin module
@Suppress("unused")
val CategoryLocationBottomSheetViewModelDefinition =
    fun Scope.(params: ParametersHolder): CategoryLocationBottomSheetViewModel {
        return CategoryLocationBottomSheetViewModel()
    }
