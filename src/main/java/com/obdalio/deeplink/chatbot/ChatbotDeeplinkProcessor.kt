/*
 * Handles the chatbot deeplink path inside the home activity: with customer chat enabled it opens
 * chat support and marks the chat as invoked, otherwise it opens the MyJumbo screen; other links
 * go to the next processor.
 */
package com.obdalio.deeplink.chatbot

import android.content.Context
import android.net.Uri
import com.obdalio.deeplink.DeeplinkProcessor
import com.obdalio.libraries.resources.R
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.services.service.ServiceChatHelper
import com.obdalio.view.NavigationHomeActivity

class ChatbotDeeplinkProcessor(
    private val navigator: MyJumboNavigation,
    private val featureToggleRepository: FeatureToggleRepository,
    private val serviceChatHelper: ServiceChatHelper
) : DeeplinkProcessor() {
    override fun execute(context: Context, uri: Uri): Boolean {
        // The smart cast to NavigationHomeActivity from this check is what lets navController be
        // used further down.
        if (!(context is NavigationHomeActivity &&
                    uri.path == context.getString(R.string.deeplink_chatbot_path))
        ) return executeNext(context, uri)

        if (featureToggleRepository.customerChatEnabled) {
            navigator.navigateToChatSupport(context)
            serviceChatHelper.setChatInvoked()
        } else {
            navigator.navigateToMyJumbo(context.navController)
        }

        return true
    }
}
