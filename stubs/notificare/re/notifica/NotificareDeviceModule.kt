// Stand-in for the Notificare SDK v3 device module (re.notifica.NotificareDeviceModule, re.notifica.ktx.device).
package re.notifica

import re.notifica.models.NotificareDevice

/** The registered device; null until the Notificare backend registers one, which the stand-in never reaches. */
class NotificareDeviceModule internal constructor() {

    val currentDevice: NotificareDevice?
        get() = null
}
