// Stand-in for Notificare SDK v2 error (re.notifica.NotificareError).
package re.notifica

/** A failed Notificare request or an invalid model; thrown and passed to callbacks. */
open class NotificareError(message: String?) : Exception(message)
