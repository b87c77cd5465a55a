// Stand-in for the Notificare SDK v2 event logger (returned by re.notifica.Notificare.getEventLogger()).
package re.notifica

import re.notifica.util.Log

/** Records notification events; with no Notificare service they are only written to the log. */
class NotificareEventLogger internal constructor() {

    fun logOpenNotification(notificationId: String?) = log("re.notifica.event.notification.Open", notificationId)

    fun logOpenNotificationInfluenced(notificationId: String?) = log("re.notifica.event.notification.Influenced", notificationId)

    private fun log(type: String, notificationId: String?) {
        Log.d(TAG, "$type $notificationId (not sent: no Notificare service)")
    }

    private companion object {
        const val TAG = "EventLogger"
    }
}
