// Stand-in for the Notificare SDK v2 system push (re.notifica.model.NotificareSystemNotification).
package re.notifica.model

/** A push that tells the SDK to refresh something rather than show a notification. */
class NotificareSystemNotification(message: NotificareRemoteMessage) {

    val id: String? = message.id

    val type: String? = message.systemType

    val extra: Map<String, String> = message.extra

    fun hasKnownType(): Boolean = type in KNOWN_TYPES

    companion object {
        const val TYPE_APPLICATION_INFO = "re.notifica.notification.system.Application"
        const val TYPE_PASSBOOK = "re.notifica.notification.system.Passbook"
        const val TYPE_INBOX = "re.notifica.notification.system.Inbox"

        private val KNOWN_TYPES = setOf(TYPE_APPLICATION_INFO, TYPE_PASSBOOK, TYPE_INBOX)
    }
}
