// Stand-in for the Notificare SDK v3 push accessor (re.notifica.push.ktx.push).
package re.notifica.push.ktx

import re.notifica.Notificare
import re.notifica.push.NotificarePush

fun Notificare.push(): NotificarePush = pushModule
