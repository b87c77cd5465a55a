/*
 * Supplies notification sources and push services as lists; each list holds only the Braze
 * implementation passed in, so callers iterate without knowing concrete types.
 */
package com.obdalio.notification

import com.obdalio.notification.braze.BrazeMessageServiceProvider

class NotificationFactory(
    private val brazeNotificationProvider: NotificationProvider, private val brazeMessageServiceProvider: BrazeMessageServiceProvider
) {

    fun getNotificationProviders(): List<NotificationProvider> {
        return listOf(brazeNotificationProvider)
    }

    fun getNotificationServices(): List<MessageServiceProvider> {
        return listOf(brazeMessageServiceProvider)
    }

}
