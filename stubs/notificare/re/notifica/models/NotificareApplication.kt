// Stand-in for the Notificare SDK v3 application model (re.notifica.models.NotificareApplication).
package re.notifica.models

data class NotificareApplication(val id: String, val name: String)
