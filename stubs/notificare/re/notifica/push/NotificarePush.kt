// Stand-in for the Notificare SDK v3 push module (re.notifica.push.NotificarePush).
package re.notifica.push

import re.notifica.Notificare

class NotificarePush internal constructor() {

    /** Whether the app asked for remote notifications (see Notificare.enableNotifications()). */
    val hasRemoteNotificationsEnabled: Boolean
        get() = Notificare.notificationsEnabled
}
