// Stand-in for the Notificare SDK v2 default intent receiver (re.notifica.app.DefaultIntentReceiver).
package re.notifica.app

import re.notifica.NotificareIntentReceiver
import re.notifica.model.NotificareAction
import re.notifica.model.NotificareNotification
import re.notifica.model.NotificareRemoteMessage
import re.notifica.util.Log

/**
 * Shows each received push as a system notification and reports an opened one to
 * [onNotificationOpened]; subclasses override the callbacks they need.
 */
open class DefaultIntentReceiver : NotificareIntentReceiver() {

    override fun onNotificationReceived(message: NotificareRemoteMessage) {
        generateNotification(null, message)
    }

    override fun onRemoteMessageOpened(
        notification: NotificareNotification,
        inboxItemId: String?,
        action: NotificareAction?,
        replyText: CharSequence?
    ) {
        onNotificationOpened(notification, inboxItemId, action, replyText)
    }

    /** A notification the user opened, with its inbox item id and the action or reply chosen, if any. */
    open fun onNotificationOpened(
        notification: NotificareNotification,
        inboxItemId: String?,
        action: NotificareAction?,
        replyText: CharSequence?
    ) {
        Log.i(TAG, "Notification ${notification.notificationId} opened, override onNotificationOpened to handle it")
    }

    private companion object {
        const val TAG = "DefaultIntentReceiver"
    }
}
