/*
 * Adapts the content card listener to the app's NotificationProvider interface, forwarding its
 * notification flow and routing delete, read and clear-all requests to it. Delete and mark-as-read
 * ignore items that are not JumboBrazeNotification.
 */
package com.obdalio.notification.braze

import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.obdalio.notification.JumboBrazeNotification
import com.obdalio.notification.JumboNotification
import com.obdalio.notification.NotificationProvider
import kotlinx.coroutines.flow.Flow

internal class BrazeNotificationProvider(
    private val braze: Braze,
    private val contentCardsUpdatedEventListener: ContentCardsEventListener
) : NotificationProvider {

    override val notifications: Flow<List<JumboNotification>> = contentCardsUpdatedEventListener.notifications


    override fun onInit() {
        // Removing any earlier subscription first keeps repeated onInit calls from registering the
        // listener twice. The refresh then asks Braze for cards, which arrive through the
        // listener's trigger.
        braze.removeSingleSubscription(
            contentCardsUpdatedEventListener, ContentCardsUpdatedEvent::class.java
        )
        braze.subscribeToContentCardsUpdates(contentCardsUpdatedEventListener)
        braze.requestContentCardsRefresh()
    }

    override fun onDestroy() {
        braze.removeSingleSubscription(
            contentCardsUpdatedEventListener, ContentCardsUpdatedEvent::class.java
        )
    }

    override suspend fun onDeleteItem(item: JumboNotification) {
        if (item is JumboBrazeNotification) {
            contentCardsUpdatedEventListener.onDeleteItem(item)
        }
    }

    /**
     * The callback runs only for Braze items, after the card click is logged and the item is
     * marked read.
     */
    override suspend fun onMarkAsRead(item: JumboNotification, callback: () -> Unit) {
        if (item is JumboBrazeNotification) {
            contentCardsUpdatedEventListener.onClickItem(item)
            item.isRead = true
            callback.invoke()
        }
    }

    override suspend fun deleteAllMessages() {
        contentCardsUpdatedEventListener.onDeleteAll()
    }
}
