/*
 * Koin definition that exposes SessionHandler through SessionHandlerImpl, built from nine
 * dependencies resolved out of the scope. These are the network errors container, account DAO,
 * basket and order-checkout repositories, OkHttp Cache, session tracking helper, authentication
 * factory, remote logger and network shared preferences.
 */
package com.obdalio

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.analytics.SessionTrackingHelper
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.network.client.error.NetworkErrorsContainer
import com.obdalio.services.authentication.factory.AuthenticationFactory
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.network.storage.NetworkSharedPreferences
import com.obdalio.services.order.OrderCheckoutRepository
import com.obdalio.services.session.SessionHandler
import okhttp3.Cache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionHandlerDefinition : Function2<Scope, ParametersHolder, SessionHandler> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SessionHandler {
        // SessionHandlerImpl has no import, so it sits in com.obdalio. Every argument is
        // positional and must follow its constructor order.
        return SessionHandlerImpl(
            scope.get<NetworkErrorsContainer>(),
            scope.get<AccountDao>(),
            scope.get<BasketRepository>(),
            scope.get<OrderCheckoutRepository>(),
            scope.get<Cache>(),
            scope.get<SessionTrackingHelper>(),
            scope.get<AuthenticationFactory>(),
            scope.get<RemoteLogger>(),
            scope.get<NetworkSharedPreferences>()
        )
    }
}
