/*
 * Creates a CheckoutTrackingHelper from one dependency resolved by type from the Koin scope,
 * ignoring any definition parameters.
 */
package com.obdalio.feature.checkout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckoutTrackingHelperDefinition : Function2<Scope, ParametersHolder, CheckoutTrackingHelper> {
    override fun invoke(scope: Scope, it: ParametersHolder): CheckoutTrackingHelper =
        CheckoutTrackingHelper(
            scope.get()
        )
}
