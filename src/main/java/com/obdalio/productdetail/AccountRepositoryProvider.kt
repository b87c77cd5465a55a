/*
 * Defers resolving AccountRepository until invocation, then fetches it from the Koin scope of the
 * supplied component using the optional qualifier and parameters producer.
 */
package com.obdalio.productdetail

import android.content.ComponentCallbacks
import com.obdalio.services.account.AccountRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class AccountRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AccountRepository {

    /**
     * A null qualifier selects the unqualified definition.
     */
    override fun invoke(): AccountRepository =
        callbacks.getKoinScope().get(AccountRepository::class, qualifier, parameters)

}
