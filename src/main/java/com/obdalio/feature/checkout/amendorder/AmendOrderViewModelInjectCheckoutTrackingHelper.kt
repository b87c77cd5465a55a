/*
 * Deferred supplier that asks the given Koin scope for a CheckoutTrackingHelper on every call,
 * passing along the stored qualifier and optional parameter factory.
 */
package com.obdalio.feature.checkout.amendorder

import com.obdalio.feature.checkout.CheckoutTrackingHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class AmendOrderViewModelInjectCheckoutTrackingHelper(
    private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> CheckoutTrackingHelper {
    override fun invoke(): CheckoutTrackingHelper {
        // Resolution only happens here, so building this object costs nothing until it is invoked.
        return scope.get(
            qualifier, parameters
        )
    }
}
