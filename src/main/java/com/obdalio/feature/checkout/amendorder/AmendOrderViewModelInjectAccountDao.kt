/*
 * Deferred supplier that asks the given Koin scope for an AccountDao on every call, using the
 * stored qualifier and parameters.
 */
package com.obdalio.feature.checkout.amendorder

import com.obdalio.account.domain.dao.AccountDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class AmendOrderViewModelInjectAccountDao(
    private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> AccountDao {
    override fun invoke(): AccountDao {
        // A null qualifier or parameter factory is passed through as given.
        return scope.get(
            qualifier, parameters
        )
    }
}
