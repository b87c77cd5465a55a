/*
 * A Koin factory that returns a new SuggestionHeaderCellViewModel.
 */
package com.obdalio.feature.basket

import com.obdalio.feature.basket.instorebasket.SuggestionHeaderCellViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SuggestionHeaderCellViewModelDefinition : Function2<Scope, ParametersHolder, SuggestionHeaderCellViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SuggestionHeaderCellViewModel {
        // It needs no scope dependencies and reads no parameters, so every resolution gets a plain
        // new instance.
        return SuggestionHeaderCellViewModel()
    }
}
