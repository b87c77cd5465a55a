// Stand-in for the Notificare SDK intent receiver base (re.notifica.NotificareIntentReceiver), joined with the vendored v2 BaseIntentReceiver.
package re.notifica

import re.notifica.app.BaseIntentReceiver

/** The receiver class Notificare sends its broadcasts to (see [Notificare.setIntentReceiver]). */
open class NotificareIntentReceiver : BaseIntentReceiver()
