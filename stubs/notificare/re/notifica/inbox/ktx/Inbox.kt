// Stand-in for the Notificare SDK v3 inbox accessor (re.notifica.inbox.ktx.inbox).
package re.notifica.inbox.ktx

import re.notifica.Notificare
import re.notifica.inbox.NotificareInbox

fun Notificare.inbox(): NotificareInbox = inboxModule
