package com.obdalio.notification

import kotlinx.coroutines.flow.Flow

/**
 * The mutating calls suspend, so callers need a coroutine; notifications emits whole lists, not
 * single items.
 */
interface NotificationProvider {

    /**
     * Called when the provider is initialized.
     */
    fun onInit()

    /**
     * Called when the provider is no longer needed.
     */
    fun onDestroy()

    /**
     * Flow of notifications.
     */
    val notifications: Flow<List<JumboNotification>>

    /**
     * Called when a message is marked as read.
     */
    suspend fun onMarkAsRead(item: JumboNotification, callback: () -> Unit)

    /**
     * Called when a notification item is deleted.
     * @param item the notification to delete
     */
    suspend fun onDeleteItem(item: JumboNotification)

    /**
     * Called when all messages are deleted.
     */
    suspend fun deleteAllMessages()
}
