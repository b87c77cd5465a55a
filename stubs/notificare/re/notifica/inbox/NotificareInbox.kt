// Stand-in for the Notificare SDK v3 inbox module (re.notifica.inbox: NotificareInbox, NotificareInboxCompat).
package re.notifica.inbox

import re.notifica.Notificare
import re.notifica.NotificareCallback
import re.notifica.inbox.models.NotificareInboxItem
import re.notifica.models.NotificareNotification
import java.util.Collections

/**
 * Remembers, for the process, which inbox items were read. Items come from the Notificare backend,
 * which this stand-in does not reach, so an item opens with the notification it carries.
 */
class NotificareInbox internal constructor() {

    private val readItemIds: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    suspend fun open(item: NotificareInboxItem): NotificareNotification {
        markRead(item)
        return item.notification
    }

    suspend fun markAsRead(item: NotificareInboxItem) {
        markRead(item)
    }

    internal fun markRead(item: NotificareInboxItem) {
        readItemIds.add(item.id)
    }
}

/** Callback-style access for Java callers. */
object NotificareInboxCompat {

    @JvmStatic
    fun markAsRead(item: NotificareInboxItem, callback: NotificareCallback<Unit>) {
        Notificare.inboxModule.markRead(item)
        callback.onSuccess(Unit)
    }
}
