// Stand-in for the Notificare SDK v2 pending action result (re.notifica.model.NotificarePendingResult).
package re.notifica.model

import android.net.Uri

/** An action waiting for user input (a photo and/or a text) before it is sent back. */
class NotificarePendingResult(
    val notification: NotificareNotification,
    val action: NotificareAction,
    val requestCode: Int,
    val imageUri: Uri?
)
