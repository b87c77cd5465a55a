/*
 * Creates a ChatbotDeeplinkProcessor for Koin from the MyJumboNavigation, feature toggle
 * repository and service chat helper found in the calling scope.
 */
package com.obdalio

import com.obdalio.deeplink.chatbot.ChatbotDeeplinkProcessor
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.services.service.ServiceChatHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChatbotDeeplinkProcessorFactory : Function2<Scope, ParametersHolder, ChatbotDeeplinkProcessor> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChatbotDeeplinkProcessor {
        // Koin resolves each type by its reified type argument, and each one must be resolvable
        // from this scope or the lookup throws.
        return ChatbotDeeplinkProcessor(
            navigator = scope.get<MyJumboNavigation>(),
            featureToggleRepository = scope.get<FeatureToggleRepository>(),
            serviceChatHelper = scope.get<ServiceChatHelper>(),
        )
    }
}
