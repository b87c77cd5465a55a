// Stand-in for the Notificare SDK v3 device model (re.notifica.models.NotificareDevice).
package re.notifica.models

data class NotificareDevice(val id: String, val userId: String?, val userName: String?)
