/*
 * Creates a MyProfileDeeplinkProcessor for Koin, handing it the MyJumboNavigation and
 * shopping-list config factory resolved from the calling scope.
 */
package com.obdalio

import com.obdalio.deeplink.profile.MyProfileDeeplinkProcessor
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.shoppingmode.config.ShoppingListConfigFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyProfileDeeplinkProcessorFactory : Function2<Scope, ParametersHolder, MyProfileDeeplinkProcessor> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MyProfileDeeplinkProcessor {
        // The scope's MyJumboNavigation binding is passed under the parameter name navigator.
        return MyProfileDeeplinkProcessor(
            navigator = scope.get<MyJumboNavigation>(),
            shoppingListConfigFactory = scope.get<ShoppingListConfigFactory>(),
        )
    }
}
