/*
 * Koin definition that builds an AmendOrderErrorsActivityLifecycleHandler when the container
 * resolves it, taking its one dependency from the resolving scope and ignoring the parameters.
 */
package com.obdalio

import com.obdalio.services.order.amendorder.analytics.AmendOrderTrackingHelper
import com.obdalio.shoppingmode.cancellation.amendorder.AmendOrderErrorsActivityLifecycleHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AmendOrderErrorsHandlerDefinition : Function2<Scope, ParametersHolder, AmendOrderErrorsActivityLifecycleHandler> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): AmendOrderErrorsActivityLifecycleHandler {
            // scope.get throws if no AmendOrderTrackingHelper is registered in the container.
            return AmendOrderErrorsActivityLifecycleHandler(scope.get<AmendOrderTrackingHelper>())
        }
    }
