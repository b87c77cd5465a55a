// Stand-in for the Notificare SDK v2 inbox manager (re.notifica.NotificareInboxManager); the inbox is kept on the device.
package re.notifica

import re.notifica.model.NotificareInboxItem
import java.util.Date

/**
 * The device inbox, newest first, kept in memory for the process. There is no Notificare backend
 * to sync with, so [refresh] only drops expired items.
 */
class NotificareInboxManager internal constructor() {

    private val items = mutableListOf<NotificareInboxItem>()

    /** The visible, unexpired items, newest first. */
    fun getItems(): List<NotificareInboxItem> = synchronized(items) {
        items.filter { it.visible && !it.isExpired }
    }

    fun getItem(itemId: String?): NotificareInboxItem? = synchronized(items) {
        items.firstOrNull { it.itemId != null && it.itemId == itemId }
    }

    /** Adds or replaces the item with the same id and tells the notification listeners. */
    fun addItem(item: NotificareInboxItem) {
        synchronized(items) {
            items.removeAll { it.itemId == item.itemId }
            items.add(item)
            items.sortByDescending { it.timestamp ?: Date(0) }
        }
        item.notification?.let { Notificare.notifyNotificationReceived(it) }
    }

    /** Marks the item as read. */
    fun markItem(item: NotificareInboxItem) {
        synchronized(items) {
            items.firstOrNull { it.itemId == item.itemId }?.status = true
        }
        item.status = true
    }

    fun removeItem(item: NotificareInboxItem) {
        synchronized(items) { items.removeAll { it.itemId == item.itemId } }
    }

    fun refresh() {
        synchronized(items) { items.removeAll { it.isExpired } }
    }

    /** Called when the expiry task of item [itemId] runs. */
    fun handleExpire(itemId: String?) {
        synchronized(items) { items.removeAll { it.itemId == itemId || it.isExpired } }
    }
}
