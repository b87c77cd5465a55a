/*
 * Koin factory for MyJumboRelevantOrderCellViewModel that resolves every constructor dependency
 * from the scope and reads no call-site parameters.
 */
package com.obdalio.myjumbo

import com.obdalio.myjumbo.cells.relevantordercell.MyJumboRelevantOrderCellViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object MyJumboRelevantOrderCellViewModelProvider : (Scope, ParametersHolder) -> MyJumboRelevantOrderCellViewModel {
    override fun invoke(scope: Scope, it: ParametersHolder) =
        MyJumboRelevantOrderCellViewModel(
            orderRepository = scope.get(),
            myJumboStateTracking = scope.get(),
            relevantOrderCellFactory = scope.get(),
            orderCheckoutRepository = scope.get(),
            firebaseCrashlytics = scope.get(),
            accountDao = scope.get(),
            configurationDao = scope.get(),
            timeProvider = scope.get(),
            relevantRepository = scope.get(),
            preCheckoutChecks = scope.get(),
            jobManager = scope.get(named("my_jumbo_job_manager"))
        )
}
