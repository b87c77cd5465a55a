/*
 * Supplies a Koin factory whose LogoutHandler looks up AccountDao from the given scope at each
 * logout call and logs that account out.
 */
package com.obdalio

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.services.network.interceptor.LogoutHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LogoutHandlerFactory : Function2<Scope, ParametersHolder, LogoutHandler> {
    override fun invoke(scope: Scope, holder: ParametersHolder): LogoutHandler {
        return object : LogoutHandler {
            override fun logout() {
                (scope.get<AccountDao>()).logout()
            }
        }
    }
}
