/*
 * Koin definition that builds the Navigator from the Android context and the AccountDao, both
 * taken from the resolving scope.
 */
package com.obdalio

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.navigation.Navigator
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NavigatorDefinition : Function2<Scope, ParametersHolder, Navigator> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Navigator {
        // androidContext() throws unless Koin was started with an Android context.
        return Navigator(scope.androidContext(), scope.get<AccountDao>())
    }
}
