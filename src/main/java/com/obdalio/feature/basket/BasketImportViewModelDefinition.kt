/*
 * A Koin factory function that builds a BasketImportViewModel from the basket repository and the
 * import-screen tracking, both resolved from the scope that runs the definition.
 */
package com.obdalio.feature.basket

import com.obdalio.feature.basket.basket.importdialog.BasketImportScreenTracking
import com.obdalio.feature.basket.basket.importdialog.BasketImportViewModel
import com.obdalio.services.basket.BasketRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BasketImportViewModelDefinition : Function2<Scope, ParametersHolder, BasketImportViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BasketImportViewModel {
        // Parameters are ignored, so callers pass none; both dependencies must be resolvable from
        // this scope or its linked parents.
        return BasketImportViewModel(scope.get(BasketRepository::class), scope.get(BasketImportScreenTracking::class))
    }
}
