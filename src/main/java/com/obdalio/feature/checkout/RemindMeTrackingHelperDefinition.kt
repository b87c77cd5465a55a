/*
 * Creates a RemindMeTrackingHelper for Koin, resolving its one constructor dependency from the
 * scope by its declared type; definition parameters are not read.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.remindme.RemindMeTrackingHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemindMeTrackingHelperDefinition :
    Function2<Scope, ParametersHolder, RemindMeTrackingHelper> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): RemindMeTrackingHelper {
        return RemindMeTrackingHelper(
            scope.get()
        )
    }
}
