// Stand-in for the Notificare SDK v3 device accessor (re.notifica.ktx.device).
package re.notifica.ktx

import re.notifica.Notificare
import re.notifica.NotificareDeviceModule

fun Notificare.device(): NotificareDeviceModule = deviceModule
