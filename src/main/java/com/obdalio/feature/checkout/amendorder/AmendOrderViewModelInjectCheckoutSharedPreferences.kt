/*
 * Deferred supplier that asks the given Koin scope for CheckoutSharedPreferences on every call,
 * passing along the stored qualifier and optional parameter factory.
 */
package com.obdalio.feature.checkout.amendorder

import com.obdalio.basketlegacy.shoppinglist.CheckoutSharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class AmendOrderViewModelInjectCheckoutSharedPreferences(
    private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> CheckoutSharedPreferences {
    override fun invoke(): CheckoutSharedPreferences {
        // Resolution only happens here, so building this object costs nothing until it is invoked.
        return scope.get(
            qualifier, parameters
        )
    }
}
