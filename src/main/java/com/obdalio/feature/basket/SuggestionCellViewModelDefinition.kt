/*
 * A Koin factory that builds a SuggestionCellViewModel around the SuggestionCarouselViewModel
 * resolved from the current scope.
 */
package com.obdalio.feature.basket

import com.obdalio.feature.basket.instorebasket.SuggestionCellViewModel
import com.obdalio.uicomponent.views.listcarousel.SuggestionCarouselViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SuggestionCellViewModelDefinition : Function2<Scope, ParametersHolder, SuggestionCellViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SuggestionCellViewModel {
        // Parameters are ignored; the carousel view model must be registered in this scope or a
        // linked parent.
        return SuggestionCellViewModel(scope.get(SuggestionCarouselViewModel::class))
    }
}
