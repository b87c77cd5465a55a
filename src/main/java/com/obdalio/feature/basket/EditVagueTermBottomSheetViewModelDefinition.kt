/*
 * Koin factory lambda that builds an EditVagueTermBottomSheetViewModel only from caller-supplied
 * parameters, taking nothing from the scope.
 */
package com.obdalio.feature.basket

import com.obdalio.feature.basket.instorebasket.EditVagueTermBottomSheetViewModel
import com.obdalio.feature.basket.instorebasket.VagueTermEditor
import com.obdalio.services.instorebakset.dto.InStoreBasketCategories
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Referenced in Koin module
@Suppress("unused")
val EditVagueTermBottomSheetViewModelDefinition =
    fun Scope.(params: ParametersHolder): EditVagueTermBottomSheetViewModel {
        // Parameters are read by position, so callers must pass a VagueTermEditor, a String and an
        // InStoreBasketCategories in that order. A missing or misordered entry makes creation
        // fail.
        return EditVagueTermBottomSheetViewModel(
            params.elementAt<VagueTermEditor>(0, VagueTermEditor::class),
            params.elementAt<String>(1, String::class),
            params.elementAt<InStoreBasketCategories>(2, InStoreBasketCategories::class),
        )
    }
