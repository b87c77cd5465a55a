/*
 * Receives push token updates and incoming messages from Firebase messaging and passes each one to
 * the message service providers supplied by the notification factory.
 */
package com.obdalio.notification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.getKoin

class JumboMessagingService : FirebaseMessagingService() {

    /**
     * Resolved lazily from the Koin root scope on first use, because the system creates this
     * service rather than injection.
     */
    private val messagingServices: List<MessageServiceProvider> by lazy {
        getKoin().scopeRegistry.rootScope.get<NotificationFactory>().getNotificationServices()
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        messagingServices.forEach {
            it.onNewToken(this, newToken)
        }
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        messagingServices.forEach {
            // Each provider decides for itself, so one message may reach several providers.
            if (it.canHandleMessage(remoteMessage)) {
                it.onMessageReceived(this, remoteMessage)
            }
        }
    }
}
