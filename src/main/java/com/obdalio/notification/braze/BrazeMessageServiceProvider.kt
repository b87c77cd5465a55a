/*
 * Receives Firebase tokens and messages through Braze's messaging service and exposes them through
 * the app's MessageServiceProvider contract. A new token goes to Braze only when an API key is
 * configured and automatic token registration is enabled; otherwise it is only logged. Incoming
 * messages go to Braze's handler, and canHandleMessage lets other code ask first whether a message
 * is a Braze push.
 */
package com.obdalio.notification.braze

import android.content.Context
import com.braze.Braze
import com.braze.BrazeInternal
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.push.BrazeFirebaseMessagingService
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import com.google.firebase.messaging.RemoteMessage
import com.obdalio.notification.MessageServiceProvider

class BrazeMessageServiceProvider : BrazeFirebaseMessagingService(), MessageServiceProvider {

    override fun onNewToken(context: Context, newToken: String) {
        // Applied before the configuration provider is built, so that values set at runtime are
        // visible to the API key and registration checks below.
        BrazeInternal.applyPendingRuntimeConfiguration(context)

        val brazeConfigurationProvider = BrazeConfigurationProvider(context)

        if (Braze.getConfiguredApiKey(brazeConfigurationProvider).isNullOrEmpty()) {
            brazelog(BrazeLogger.Priority.V) {
                "No configured API key, not registering token in onNewToken. Token: $newToken"
            }
        } else {
            if (!brazeConfigurationProvider.isFirebaseMessagingServiceOnNewTokenRegistrationEnabled) {
                brazelog(BrazeLogger.Priority.V) {
                    "Automatic FirebaseMessagingService.OnNewToken() registration disabled, not " +
                            "registering token: $newToken"
                }
            } else {
                brazelog(BrazeLogger.Priority.V) { "Registering Firebase push token in onNewToken. Token: $newToken" }
                val brazeInstance = Braze.getInstance(context)
                brazeInstance.registeredPushToken = newToken
            }
        }
    }

    override fun onMessageReceived(context: Context, remoteMessage: RemoteMessage) {
        handleBrazeRemoteMessage(context, remoteMessage)
    }

    override fun canHandleMessage(message: RemoteMessage): Boolean {
        return isBrazePushNotification(message)
    }
}
