/*
 * A Koin factory that wraps a caller-supplied EventBus in a new SubscriptionManager, reading
 * nothing from the scope.
 */
package com.obdalio.feature.basket

import com.obdalio.base.eventbus.EventBus
import com.obdalio.base.eventbus.SubscriptionManager
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubscriptionManagerDefinition: Function2<Scope, ParametersHolder, SubscriptionManager> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SubscriptionManager {
        // The bus must be passed as parameter zero, so whoever resolves this decides which
        // EventBus the manager uses.
        return SubscriptionManager(holder.elementAt(0, EventBus::class))
    }
}
