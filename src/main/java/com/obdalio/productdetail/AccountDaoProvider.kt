/*
 * Wraps a Koin lookup of AccountDao as a no-argument function, so the dependency is resolved from
 * the component's scope only when the function is invoked.
 */
package com.obdalio.productdetail

import android.content.ComponentCallbacks
import com.obdalio.account.domain.dao.AccountDao
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class AccountDaoProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AccountDao{

    /**
     * The scope is looked up again on every call.
     */
    override fun invoke(): AccountDao =
        callbacks.getKoinScope().get(AccountDao::class, qualifier, parameters)

}
